/*
 * Applies a connectivity change to the last known access point state, caches it, and then notifies
 * the main listener followed by each registered listener.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class OnAccessPointConnectivityChangedTask(private val lastAccessPointUpdate: AccessPoint, private val data: AccessPointStatusChangedData) :
    Function0<Unit> {
    override fun invoke() {
        lastAccessPointUpdate.isOnline = data.online

        // Caching comes before any notification, so the cached copy already has the new online
        // flag when listeners are told.
        AccessPointStatusSynchronizer.cache(lastAccessPointUpdate)

        AccessPointStatusSynchronizer.mainListener?.onAccessPointStatusUpdated(lastAccessPointUpdate)
        // The lock on the listeners collection keeps it from being changed during the loop by code
        // that also synchronizes on it.
        synchronized(AccessPointStatusSynchronizer.listeners) {
            AccessPointStatusSynchronizer.listeners.forEach {
                it.onAccessPointStatusUpdated(lastAccessPointUpdate)
            }
        }
    }
}
