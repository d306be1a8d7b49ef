package com.dorrodor.common.view.listener

/**
 * What a loading screen's buttons ask of it.
 */
interface LoadingActionListener {
    fun onClosePressed()
}
