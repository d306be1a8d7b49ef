/*
 * Holds a command result and, when invoked, hands that same object to each listener in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData

internal class AccessPointCommandResultAction(
    private val data: AccessPointCommandResultData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointCommandResult(data) }
    }
}
