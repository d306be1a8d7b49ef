/*
 * Captures one command result payload; invoking it with the listener list passes that payload to
 * each listener's onAccessPointMonitoringV2ConfigurationMissing callback in list order.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData

internal class AccessPointMonitoringV2ConfigurationMissingDispatch(
    private val data: AccessPointCommandResultData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointMonitoringV2ConfigurationMissing(data) }
    }
}
