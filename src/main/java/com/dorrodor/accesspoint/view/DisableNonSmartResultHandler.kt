/*
 * Reacts to a boolean result by hiding progress, then finishing the activity on success or showing
 * a generic error.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.R

private class DisableNonSmartResultHandler(private val fragment: AccessPointCommonFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.hideProgressDialog()
        if (success) { fragment.activity?.finish() }
        else { fragment.showOkAlertDialog(R.string.error_generic_message, R.string.generic_error) }
    }
}
