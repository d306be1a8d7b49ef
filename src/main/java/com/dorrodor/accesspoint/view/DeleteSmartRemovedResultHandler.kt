/*
 * Reacts to a boolean result by hiding progress, then closing the hosting activity on success or
 * showing a generic error alert.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.R

private class DeleteSmartRemovedResultHandler(private val fragment: AccessPointCommonFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.hideProgressDialog()
        if (success) {
            fragment.activity?.finish()
        } else {
            fragment.showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
        }
    }
}
