/*
 * Passes the captured event name to each listener's impending-notification callback, in list
 * order.
 */
package com.brivemex.sdk.api.websoket

internal class ImpendingNotificationDispatch(
    private val eventName: String
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onImpendingNotificationEvent(eventName) }
    }
}
