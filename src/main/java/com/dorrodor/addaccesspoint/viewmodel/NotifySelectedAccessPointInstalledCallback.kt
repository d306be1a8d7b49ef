/*
 * Finishes installing the selected access point. On failure it reports an error through the
 * install view model; in every case it then clears the selected configure view model and tells the
 * listener the access points are loaded.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

private class NotifySelectedAccessPointInstalledCallback(private val viewModel: InstallViewModel) : ((Boolean, Throwable?) -> Unit) {

    override operator fun invoke(success: Boolean, error: Throwable?) {
        if (!success) {
            var errorMessage = error?.getJWErrorMessageLabel()
            // Falls back to the localized generic message when the error is null or yields no
            // label.
            if (errorMessage == null) {
                errorMessage = JWLocalizer.get(R.string.error_generic_message, viewModel.context)
            }
            val errorTitle = R.string.error_generic_message

            viewModel.notifyError(errorMessage, errorTitle)
        }
        // Runs on success and failure alike, so the selection is cleared before the listener is
        // told.
        viewModel.selectedConfigureAccessPointViewModel = null

        viewModel.listener?.onAccessPointsLoaded()
    }
}
