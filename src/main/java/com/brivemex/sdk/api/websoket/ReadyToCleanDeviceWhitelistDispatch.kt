/*
 * Captures one whitelist-clean result and passes it to each listener's ready-to-clean callback
 * when invoked with the listener list.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.DeviceCleanWhitelistResultData

internal class ReadyToCleanDeviceWhitelistDispatch(
    private val data: DeviceCleanWhitelistResultData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onReadyToCleanDeviceWhitelist(data) }
    }
}
