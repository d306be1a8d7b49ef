/*
 * Error callback for the reinstall flow that passes the error's label and the replace-device error
 * string resource to notifyError.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.R
import com.dorrodor.utils.getJWErrorMessageLabel

internal class ReinstallDeviceErrorHandler(val installViewModel: InstallViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        installViewModel.notifyError(
            error.getJWErrorMessageLabel(),
            R.string.install_smart_replaceDeviceForAccessPoint_error
        )
    }
}
