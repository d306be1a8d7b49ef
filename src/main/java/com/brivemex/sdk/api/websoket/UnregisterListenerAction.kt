/*
 * Removes the first occurrence of the held listener from the given list; an absent listener leaves
 * it unchanged.
 */
package com.brivemex.sdk.api.websoket

internal class UnregisterListenerAction(
    private val listener: JWWebSocket.Listener
) : (MutableList<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: MutableList<JWWebSocket.Listener>) {
        listeners.remove(listener)
    }
}
