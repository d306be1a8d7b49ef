/*
 * Reports the captured access point id as live, passing true, to each listener in the given list.
 */
package com.brivemex.sdk.api.websoket

internal class AccessPointLiveDispatch(
    private val accessPointId: String
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointLiveChanged(accessPointId, true) }
    }
}
