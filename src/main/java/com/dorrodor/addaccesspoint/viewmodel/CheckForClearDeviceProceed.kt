/*
 * A no-argument callback that tells replace whether the install view model's device installation
 * status is currently ACTIVE.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO

internal class CheckForClearDeviceProceed(val replace: (Boolean) -> Unit, val installViewModel: InstallViewModel) :
    () -> Unit {
    override fun invoke() {
        replace(installViewModel.deviceInstallationStauts == GenerateUuidmDTO.DeviceInstallationStatus.ACTIVE)
    }
}
