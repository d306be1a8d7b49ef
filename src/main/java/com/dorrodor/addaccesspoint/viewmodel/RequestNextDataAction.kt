/*
 * Picks the next BLE request for one access point: its radio if the info payload reports one,
 * otherwise the next access point info, both keyed by the same accessIdx.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo

internal class RequestNextDataAction(
    private val payload: GetAccessPointInfoResponsePayload,
    private val viewModel: InstallForEnduserViewModel,
    private val bleAccessPointInfo: JWBLEAccessPointInfo
): () -> Unit {
    override fun invoke() {
        if (payload.isRadioPresent) {
            viewModel.requestAccessPointRadio(
                bleAccessPointInfo.accessIdx
            )
        } else {
            viewModel.requestNextAccessPointInfo(
                bleAccessPointInfo.accessIdx
            )
        }
    }

}
