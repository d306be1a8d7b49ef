/*
 * When invoked, reports the stored payload's access point id to each listener as a completed
 * maintenance.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class MaintenanceCompletedAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointMaintenanceCompleted(data.accessPointId) }
    }
}
