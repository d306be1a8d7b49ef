/*
 * When invoked, reports the stored payload's access point id to each listener as maintenance
 * started.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class MaintenanceStartedAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointMaintenanceStarted(data.accessPointId) }
    }
}
