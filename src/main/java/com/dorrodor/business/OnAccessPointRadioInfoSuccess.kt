/*
 * When the radio info request succeeds, it tells the main listener that the access point's radio
 * changed; the response content is not read.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.common.Response
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class OnAccessPointRadioInfoSuccess(private val lastAccessPointUpdate: AccessPoint) :
    Function1<Response, Unit> {
    override fun invoke(it: Response) {
        AccessPointStatusSynchronizer.mainListener?.onAccessPointRadioChanged(lastAccessPointUpdate)
    }
}
