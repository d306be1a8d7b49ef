/*
 * Captures one pushed monitoring payload; invoking it with the listener list hands that payload to
 * each listener's onMonitoringDataPushed callback in order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringData

internal class MonitoringDataPushedDispatch(
    private val data: AccessPointPushMonitoringData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onMonitoringDataPushed(data) }
    }
}
