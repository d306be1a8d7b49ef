package com.dorrodor.settings.listener

import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * The "continue" of the screen where an e-mail address is typed.
 */
interface EnterMailActionListener : ViewModelActionListener {
    fun onNextPressed(email: String?)
}
