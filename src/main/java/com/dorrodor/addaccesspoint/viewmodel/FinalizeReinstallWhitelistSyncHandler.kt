/*
 * Finishes whitelist synchronization for one access point. On success the reinstall continues with
 * the next access point; otherwise an error is shown.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

internal class FinalizeReinstallWhitelistSyncHandler(
    private val viewModel: InstallForEnduserViewModel,
    private val configureViewModel: ConfigureAccessPointForEnduserViewModel
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, error: Throwable?) {
        if (success) {
            viewModel.reinstallDeviceForNextAccessPoint(configureViewModel.bleAccessPoint.idx)
        } else {
            // A failure without a throwable falls back to the localized generic error message, so
            // notifyError always receives a label.
            viewModel.notifyError(
                (error?.getJWErrorMessageLabel()
                    ?: JWLocalizer.get(R.string.error_generic_message, viewModel.context)
                        ),
                R.string.install_smart_replaceDeviceForAccessPoint_error_synchronizeWhitelist)
        }
    }
}
