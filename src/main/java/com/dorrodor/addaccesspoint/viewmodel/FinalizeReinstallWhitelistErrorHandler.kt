/*
 * Reports a failed whitelist synchronization during reinstall through notifyError. It passes the
 * error's label together with the whitelist-sync error string.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

internal class FinalizeReinstallWhitelistErrorHandler(
    private val viewModel: InstallForEnduserViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = viewModel.notifyError(
        error.getJWErrorMessageLabel(),
        R.string.install_smart_replaceDeviceForAccessPoint_error_synchronizeWhitelist
    )
}
