/*
 * Reconciles the APN settings read from the device over BLE with the server's copy. If the URL,
 * user name or password differ, the server values are written back to the device, so the server
 * copy wins.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.APNConfigurationResponse
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SetAPNRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAPNInfoResponsePayload

internal class ApnConfigurationCallback(
    private val blePayload: GetAPNInfoResponsePayload,
    private val viewModel: AccessPointDetailsViewModel
) : (APNConfigurationResponse) -> Unit {
    override fun invoke(it: APNConfigurationResponse) {
        // Each field is compared with != (equals), so a null on one side and a value on the other
        // counts as a difference.
        if (it.item.apnUrl != blePayload.url || it.item.userName != blePayload.username || it.item.password != blePayload.password) {
            // With both safe calls, nothing is sent and no error is raised when no negotiator is
            // connected.
            viewModel.negotiator?.negotiator?.sendRequestMessage(
                SetAPNRequestMessage(
                    it.item.apnUrl,
                    it.item.userName,
                    it.item.password
                )
            )
        }
    }
}
