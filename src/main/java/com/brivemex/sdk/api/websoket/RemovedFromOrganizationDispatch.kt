/*
 * A single stateless instance that calls each listener's removed-from-organization callback, in
 * list order.
 */
package com.brivemex.sdk.api.websoket

internal object RemovedFromOrganizationDispatch : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onRemovedFromOrganization() }
    }
}
