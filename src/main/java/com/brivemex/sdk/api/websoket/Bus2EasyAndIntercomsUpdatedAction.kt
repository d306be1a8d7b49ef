/*
 * When invoked, passes only the access point id from the stored data to every listener, not the
 * whole payload.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class Bus2EasyAndIntercomsUpdatedAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointBus2EasyAndIntercomsUpdated(data.accessPointId) }
    }
}
