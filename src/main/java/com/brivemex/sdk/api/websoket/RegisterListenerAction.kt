/*
 * Appends the held listener to the given mutable list; invoking it twice adds the listener twice.
 */
package com.brivemex.sdk.api.websoket

internal class RegisterListenerAction(
    private val listener: JWWebSocket.Listener
) : (MutableList<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: MutableList<JWWebSocket.Listener>) {
        listeners.add(listener)
    }
}
