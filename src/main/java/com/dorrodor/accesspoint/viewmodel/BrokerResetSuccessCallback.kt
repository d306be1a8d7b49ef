/*
 * Takes the broker details the server returns after a reset. It forwards the URL, private URL,
 * port, user name and password to the device as one configure-broker message through the view
 * model's negotiator.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.InstallDeviceResponse
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestMessage

internal class BrokerResetSuccessCallback(
    private val viewModel: AccessPointDetailsViewModel
) : (InstallDeviceResponse) -> Unit {
    override fun invoke(it: InstallDeviceResponse) {
        // Skipped silently when no negotiator is set.
        viewModel.negotiator?.negotiator?.sendRequestMessage(
            ConfigureBrokerRequestMessage(
                it.item.broker.brokerUrl,
                it.item.broker.privateBrokerUrl,
                it.item.broker.brokerPort,
                it.item.broker.brokerUsername,
                it.item.broker.brokerPassword
            )
        )
    }
}
