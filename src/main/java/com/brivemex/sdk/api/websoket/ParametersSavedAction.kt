/*
 * When invoked, reports the access point id of the stored payload to each listener as parameters
 * saved.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class ParametersSavedAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointParametersSaved(data.accessPointId) }
    }
}
