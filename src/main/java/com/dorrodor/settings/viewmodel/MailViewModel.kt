package com.dorrodor.settings.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.dorrodor.common.viewmodel.SCViewModel
import com.dorrodor.settings.listener.EnterMailActionListener

/**
 * A screen where an e-mail address is typed: its message, its "continue" label, the address.
 */
open class MailViewModel(context: Context, actionListener: EnterMailActionListener) :
    SCViewModel<EnterMailActionListener>(context, actionListener) {

    @get:Bindable
    var email: String? = null

    @Bindable
    open fun getEmailMessage(): String = ""

    @Bindable
    open fun getNextButtonText(): String = ""

    fun onNextPressed() = actionListener.onNextPressed(email)
}
