/*
 * When a radio presence request fails, the synchronizer's main listener, if set, is still notified
 * about the access point, and the error is ignored.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint

internal class RadioPresenceFailureHandler(
    private val accessPoint: AccessPoint
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AccessPointStatusSynchronizer.mainListener?.onAccessPointRadioChanged(
            accessPoint
        )
    }

}
