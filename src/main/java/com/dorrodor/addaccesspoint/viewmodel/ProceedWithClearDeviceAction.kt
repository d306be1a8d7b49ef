/*
 * Calls the replace callback, passing true only when the view model's device installation status
 * is ACTIVE.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO

internal class ProceedWithClearDeviceAction(
    private val replace: (Boolean) -> Unit,
    private val viewModel: InstallForEnduserViewModel
) : () -> Unit {
    override fun invoke() {
        replace(viewModel.deviceInstallationStatus == GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE)
    }
}
