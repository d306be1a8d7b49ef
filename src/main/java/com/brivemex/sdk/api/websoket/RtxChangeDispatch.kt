/*
 * Passes the captured RTX payload to each listener's RTX-change callback, in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointRTXData

internal class RtxChangeDispatch(private val data: AccessPointRTXData) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onRTXChange(data) }
    }
}
