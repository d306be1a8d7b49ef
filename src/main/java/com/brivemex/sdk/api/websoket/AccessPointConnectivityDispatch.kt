/*
 * Captures one status payload; invoking it with the listener list passes that payload to each
 * listener's connectivity callback in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData

internal class AccessPointConnectivityDispatch(
    private val data: AccessPointStatusChangedData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointConnectivityChanged(data) }
    }
}
