/*
 * Edits the stored user's smart-home validation settings: whether validation is active and its
 * PIN. The starting values are read once at construction and kept as the baseline, so canSave
 * reports true only while the switch or PIN differs from them, and the listener's save button
 * follows that. doSaveCall sends both current values to the user service and reports the outcome
 * through the listener's loader and dialog methods.
 */
package com.dorrodor.settings.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.user.SmartHomeValidationSettings
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import java.util.regex.Pattern

class HomeAssistantSettingsViewModel(val listener: Listener, val context: Context?) : BaseObservable() {

    private val originalHomeAssistantEnable = getCurrentSmartHomeSettings()?.isActive ?: false
    var homeAssistantEnable = originalHomeAssistantEnable

    /**
     * Defaults to an empty string when the user or PIN is missing, so setting the PIN to an empty
     * string does not count as a change.
     */
    private val originalPin: String = getCurrentSmartHomeSettings()?.pin ?: ""
    var currentPin: String? = originalPin
        set(value) {
            field = value
            // Runs on every assignment, even with the same value, keeping the save button in step.
            listener.notifySaveToolbar(canSave())
        }

    var homeAssistantEnableSwitchListener = View.OnClickListener {
        notifyChange()
        listener.notifySaveToolbar(canSave())

        // Only turning validation off raises the security warning; turning it on just refreshes
        // the bindings.
        if (!homeAssistantEnable)
            listener.showWarningDialog(JWLocalizer.get(R.string.settings_smartHomeValidation_securityWarning, context))

    }

    @get:Bindable
    val homeAssistantEnableSwitchLabel: String?
        get() = JWLocalizer.get(R.string.common_label_ACTIVE, context)

    @get:Bindable
    val currentPinVisible: Boolean
        get() = homeAssistantEnable


    private fun getCurrentSmartHomeSettings(): SmartHomeValidationSettings? {
        val user = SCApplication.getStaticInstance().settings.user
        return user?.smartHomeValidationSettings
    }

    fun canSave(): Boolean {
        // Example: the stored settings are active with PIN 1234; switching off gives true, and
        // switching back on with 1234 gives false again.
        return (originalHomeAssistantEnable != homeAssistantEnable
                || originalPin != currentPin)
    }

    fun isPinValid(value: String?): Boolean {

        if (TextUtils.isEmpty(value))
            return false

        // Matches exactly four digits across the whole value, so 1234 passes while 123 or 12345
        // fail.
        val pattern = "(\\d{4})"
        val matcher = Pattern.compile(pattern).matcher(value ?: "")
        return matcher.matches()
    }

    fun doSaveCall() {
        if (SCUtils.isNetworkAvailable()) {
            listener.showLoader()

            val user = JWServicesFactory.getUserService()
            // Sends the PIN even when validation is being turned off.
            handleCall(user.pinValidation(currentPin, homeAssistantEnable),
                           onSuccess = { _ ->
                               listener.hideLoader()
                               listener.showAlertOKDialog(true, true, JWLocalizer.get(R.string.settings_smartHomeValidation_success, context))
                           },
                           onError = { error ->
                               listener.hideLoader()
                               if (error is ResponseException) {
                                   // A server message takes priority; an empty one falls back to
                                   // the generic error text.
                                   val errorMessage = error.jwErrorMessage
                                   if (errorMessage.isNullOrEmpty()) {
                                       listener.showAlertOKDialog(false, false, JWLocalizer.get(R.string.error_generic_message, context))
                                   } else {
                                       listener.showAlertOKDialog(false, false, errorMessage)
                                   }
                               } else {
                                   listener.showAlertOKDialog(false, false, JWLocalizer.get(R.string.error_generic_message, context))
                               }
                           }
            )

        } else {
            listener.showAlertOKDialog(false, false, JWLocalizer.get(R.string.generic_noConnectionAvailable, context))
        }
    }

    interface Listener {
        fun notifySaveToolbar(canSave: Boolean)
        fun showLoader()
        fun hideLoader()
        fun showAlertOKDialog(success: Boolean, forceGoBack: Boolean, message: String)
        fun showWarningDialog(message: String)
    }
}
