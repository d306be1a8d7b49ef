/*
 * Captures one pending command payload and, when invoked with the listener list, passes it to each
 * listener's pending-command callback in order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointPendingCommandData

internal class PendingCommandDispatch(private val data: AccessPointPendingCommandData) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onPendingCommand(data) }
    }
}
