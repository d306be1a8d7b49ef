/*
 * Passes the stored command result object unchanged to each listener when invoked; an empty
 * listener list means nothing happens.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData

internal class DeviceBusyAction(
    private val data: AccessPointCommandResultData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onDeviceBusy(data) }
    }
}
