/*
 * Adapts the shared mail entry screen to adding a secondary email in settings, supplying its own
 * localized message and continue button text.
 */
package com.dorrodor.settings.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.settings.listener.EnterMailActionListener

class SettingsEnterMailViewModel(context: Context, actionListener: EnterMailActionListener): MailViewModel(context, actionListener) {

    init {
        // Clears the email so the field starts empty.
        email = null
    }

    @Bindable
    override fun getEmailMessage(): String {
        return JWLocalizer.get(R.string.user_settings_emails_addSecondary_message, context)
    }

    @Bindable
    override fun getNextButtonText(): String {
        return JWLocalizer.get(R.string.generic_continue, context)
    }
}
