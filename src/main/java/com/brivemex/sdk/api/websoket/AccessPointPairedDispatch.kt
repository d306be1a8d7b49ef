/*
 * Forwards only the access point id from the captured payload to each listener's paired callback,
 * in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class AccessPointPairedDispatch(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointPaired(data.accessPointId) }
    }
}
