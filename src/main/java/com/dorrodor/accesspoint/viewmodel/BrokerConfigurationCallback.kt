/*
 * Compares the broker settings the device reported over BLE with the server's copy. On any
 * mismatch it asks the server to reset the device broker, and a successful reset goes to
 * BrokerResetSuccessCallback, which pushes the new broker configuration to the device.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.device.BrokerConfigurationResponse
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetBrokerConfigurationResponsePayload
import com.dorrodor.utils.handleCall

internal class BrokerConfigurationCallback(
    private val blePayload: GetBrokerConfigurationResponsePayload,
    private val deviceService: DeviceServiceDao,
    private val deviceId: String,
    private val viewModel: AccessPointDetailsViewModel
) : (BrokerConfigurationResponse) -> Unit {
    override fun invoke(it: BrokerConfigurationResponse) {
        // The password is not part of this comparison, so a change in the password alone starts no
        // reset.
        if (it.item.brokerUrl != blePayload.url || it.item.privateBrokerUrl != blePayload.privateUrl || it.item.brokerUsername != blePayload.username) {
            deviceService
                .resetDeviceBroker(deviceId)
                .handleCall(
                    BrokerResetSuccessCallback(viewModel),
                    BrokerResetErrorCallback
                )
        }
    }
}
