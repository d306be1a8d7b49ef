/*
 * Keeps only an access point id and reports it to each given listener when invoked.
 */
package com.brivemex.sdk.api.websoket

internal class AddedToWhiteListAction(
    private val accessPointId: String
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAddedToWhiteList(accessPointId) }
    }
}
