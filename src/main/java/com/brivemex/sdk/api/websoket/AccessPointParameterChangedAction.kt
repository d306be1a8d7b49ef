/*
 * Holds a parameter-change payload and, when invoked, passes that one object to every listener in
 * list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointParameterChangedData

internal class AccessPointParameterChangedAction(
    private val data: AccessPointParameterChangedData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointParameterChanged(data) }
    }
}
