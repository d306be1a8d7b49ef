/*
 * Passes the captured access point payload to each listener's timeband timer profile change
 * callback, in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class TimebandTimerProfileChangeDispatch(private val data: AccessPointData) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onTimebandTimerProfileChange(data) }
    }
}
