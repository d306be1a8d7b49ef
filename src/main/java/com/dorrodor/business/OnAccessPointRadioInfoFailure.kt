/*
 * When the radio info request fails, it still tells the main listener that the access point's
 * radio changed, and ignores the error.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint

internal class OnAccessPointRadioInfoFailure(private val accessPoint: AccessPoint) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        AccessPointStatusSynchronizer.mainListener?.onAccessPointRadioChanged(accessPoint)
    }
}
