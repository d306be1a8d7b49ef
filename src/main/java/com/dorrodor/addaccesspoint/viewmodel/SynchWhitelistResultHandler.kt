/*
 * Final step of the whitelist sync. On success it moves the install view model on to reinstall the
 * device for the next access point, keyed by the BLE access point's idx. On failure it reports an
 * error with the whitelist-sync error resource.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

internal class SynchWhitelistResultHandler(
    val installViewModel: InstallViewModel,
    val viewModel: ConfigureAccessPointViewModel
) : (Boolean, Throwable?) -> Unit {

    override fun invoke(success: Boolean, error: Throwable?) {
        if (success) {
            installViewModel.reinstallDeviceForNextAccessPoint(viewModel.bleAccessPoint.idx)
        } else {
            // A null error falls back to the localized generic error message.
            val message =
                error?.getJWErrorMessageLabel() ?: JWLocalizer.get(
                    R.string.error_generic_message,
                    installViewModel.context
                )
            installViewModel.notifyError(
                message,
                R.string.install_smart_replaceDeviceForAccessPoint_error_synchronizeWhitelist
            )
        }
    }
}
