/*
 * Captures one whitelist-clean result and, when invoked with the listener list, passes it to each
 * listener's clean-failed callback in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.DeviceCleanWhitelistResultData

internal class CleanDeviceWhitelistFailedDispatch(
    private val data: DeviceCleanWhitelistResultData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onCleanDeviceWhitelistFailed(data) }
    }
}
