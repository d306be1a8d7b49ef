/*
 * Keeps only an access point id and reports it to every given listener's removal callback when
 * invoked.
 */
package com.brivemex.sdk.api.websoket

internal class RemovedFromWhiteListAction(
    private val accessPointId: String
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onRemovedFromWhiteList(accessPointId) }
    }
}
