/*
 * When invoked, passes just the access point id from the stored payload to each listener's
 * notifications callback.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class NotificationsUpdatedAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointNotificationsUpdated(data.accessPointId) }
    }
}
