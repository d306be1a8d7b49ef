/*
 * Chooses the next BLE request after an access point info response. If the payload reports a
 * radio, the radio for the same access index is requested; otherwise requestNextAccessPointInfo is
 * called with that index.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo

private class NextAccessPointInfoRequest(
    private val payload: GetAccessPointInfoResponsePayload,
    private val viewModel: InstallViewModel,
    private val bleAccessPointInfo: JWBLEAccessPointInfo
) : () -> Unit {
    override fun invoke() {
        if (payload.isRadioPresent) {
            viewModel.requestAccessPointRadio(bleAccessPointInfo.accessIdx)
        } else {
            viewModel.requestNextAccessPointInfo(bleAccessPointInfo.accessIdx)
        }
    }
}
