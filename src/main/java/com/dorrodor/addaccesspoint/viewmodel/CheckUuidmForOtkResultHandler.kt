/*
 * Stores both uuidms from the temporary check on the view model, then loads the device for
 * otkDeviceId.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.CheckTemporaryUuidmResponse

internal class CheckUuidmForOtkResultHandler(
    private val viewModel: InstallForEnduserViewModel
) : (CheckTemporaryUuidmResponse) -> Unit {
    override fun invoke(response: CheckTemporaryUuidmResponse) {
        // A null item throws here, before either field is set.
        viewModel.otkUuidm = response.item!!.temporaryUuidm
        viewModel.uuidm = response.item!!.uuidm
        viewModel.loadDeviceForOtk(viewModel.otkDeviceId)
    }
}
