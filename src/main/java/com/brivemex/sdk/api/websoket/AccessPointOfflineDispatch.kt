/*
 * Passes the payload's access point id with false to each listener's live-change callback, the
 * offline counterpart of AccessPointLiveDispatch.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class AccessPointOfflineDispatch(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointLiveChanged(data.accessPointId, false) }
    }
}
