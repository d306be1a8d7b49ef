/*
 * When invoked, passes the access point id from the stored payload to each listener's
 * not-in-whitelist callback.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointData

internal class UserNotInWhitelistAction(
    private val data: AccessPointData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onUserNotInDeviceWhitelist(data.accessPointId) }
    }
}
