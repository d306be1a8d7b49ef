/*
 * When a radio presence request succeeds, the synchronizer's main listener, if set, is notified
 * with the access point given at construction. The response content is never read.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.Response
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class RadioPresenceSuccessHandler(
    private val lastAccessPointUpdate: AccessPoint
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        AccessPointStatusSynchronizer.mainListener?.onAccessPointRadioChanged(
            lastAccessPointUpdate
        )
    }

}
