package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO

internal class CheckUuidmResultHandler(val installViewModel: InstallViewModel) :
    (GenerateUuidmDTO) -> Unit {

    override fun invoke(generatedUuidm: GenerateUuidmDTO) {
        // uuidm is stored first, whichever branch follows.
        installViewModel.uuidm = generatedUuidm.uuidm

        // Without a deviceId the device is added; with one, that device is loaded instead.
        when (generatedUuidm.deviceId) {
            null -> {
                installViewModel.addMe()
            }
            else -> {
                installViewModel.loadDevice(generatedUuidm.deviceId!!)
            }
        }
    }
}
