/*
 * Saves the generated uuidm on the view model, then branches on whether a device id came back.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO

internal class CheckUuidmResultHandler(
    private val viewModel: InstallForEnduserViewModel
) : (GenerateUuidmDTO) -> Unit {
    override fun invoke(generatedUuidm: GenerateUuidmDTO) {
        viewModel.uuidm = generatedUuidm.uuidm

        // With a device id, that device is loaded. With null, addMe runs instead.
        generatedUuidm.deviceId?.let { deviceId: String ->
            viewModel.loadDevice(deviceId)
        } ?: viewModel.addMe()
    }
}
