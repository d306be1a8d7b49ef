/*
 * Hides progress, then shows the throwable's error label in a generic error alert, or a success
 * alert when the throwable is null.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

private class IgnoreFirmwaresErrorHandler(private val fragment: AccessPointCommonFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        fragment.hideProgressDialog()
        // A null throwable is the only way the success message is reached.
        if (e != null) {
            fragment.showOkAlertDialog(e.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
        } else {
            fragment.showOkAlertDialog(
                R.string.common_label_accessPoint_firmwares_newFirmwareAvailableSuccessfullyIgnored,
                R.string.generic_success
            )
        }
    }
}
