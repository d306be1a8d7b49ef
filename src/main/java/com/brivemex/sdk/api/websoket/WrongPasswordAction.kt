/*
 * Passes the stored command result object, unchanged, to each listener's wrong-password callback
 * when invoked.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData

internal class WrongPasswordAction(
    private val data: AccessPointCommandResultData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointWrongPassword(data) }
    }
}
