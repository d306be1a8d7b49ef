/*
 * Completion callback for a success flag and an optional error. On failure it reports the error's
 * label, or the localized generic message when e is null or gives no label.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

class NotifySelectedInstalledHandler(private val installViewModel: InstallForEnduserViewModel) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, e: Throwable?) {
        if (success.not()) {
            val errorMessage =
                e?.getJWErrorMessageLabel() ?: JWLocalizer.get(R.string.error_generic_message, installViewModel.context)
            installViewModel.notifyError(errorMessage, R.string.error_generic_message)
        }
        // This runs on success and on failure alike: the selection is dropped and the listener, if
        // set, is told to reload.
        installViewModel.selectedConfigureAccessPointViewModel = null
        installViewModel.listener?.onAccessPointsLoaded()
    }
}
