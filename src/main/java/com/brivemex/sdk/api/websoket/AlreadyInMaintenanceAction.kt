/*
 * When invoked, reads the access point id from the stored data and reports it to each listener in
 * order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class AlreadyInMaintenanceAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointAlreadyInMaintenance(data.accessPointId) }
    }
}
