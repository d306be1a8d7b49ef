/*
 * Captures one status payload; invoking it with the listener list passes it to each listener's
 * status-changed callback in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData

internal class AccessPointStatusChangedDispatch(
    private val data: AccessPointStatusChangedData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointStatusChanged(data) }
    }
}
