/*
 * When invoked, reports the stored payload's access point id to each listener as maintenance in
 * error.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class MaintenanceInErrorAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointMaintenanceInError(data.accessPointId) }
    }
}
