/*
 * Asks the authentication service to send a password reset for an email, with a progress dialog
 * while the request runs and an OK alert with the outcome. The context supplies localized strings,
 * and the dialogs appear only when it is an SCActivity, so any other context still sends the
 * request but shows nothing.
 */
package com.dorrodor.firstsetup

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.authentication.request.ResetPassword
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

object RestorePassword {

    @JvmStatic
    fun restorePass(context: Context, email: String) {
        val activity = context as? SCActivity
        activity?.showProgressDialog()
        JWServicesFactory.authenticationService.resetPassword(ResetPassword(email)).handleCall(
            onSuccess = {
                activity?.hideProgressDialog()

                activity?.showOkAlertDialog(JWLocalizer.get(R.string.login_dialog_forgotPassword_success, context,
                        mapOf("email" to email)), JWLocalizer.get(R.string.generic_success, context))
            },
            onError = { throwable ->
                activity?.hideProgressDialog()

                activity?.let {
                    // Falls back to the generic error text when the throwable carries no error
                    // label.
                    it.showOkAlertDialog(throwable.getJWErrorMessageLabel() ?: JWLocalizer.get(R.string.error_generic_message, context),
                            JWLocalizer.get(R.string.generic_warning, context))
                }
            }
        )

    }

}
