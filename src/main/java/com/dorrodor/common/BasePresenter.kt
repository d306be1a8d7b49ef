package com.dorrodor.common

/**
 * A presenter follows its screen: started when shown, stopped when hidden.
 */
interface BasePresenter {
    fun start()

    fun stop()
}
