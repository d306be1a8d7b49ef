/*
 * Records radio info reported by an access point and sends it to the access-point service. The
 * task sets radioInfo on lastAccessPointUpdate and caches that object. It then sends a
 * RadioInfoRequest keyed by accessPoint.scId, handing lastAccessPointUpdate to the success
 * callback and accessPoint to the failure callback. Of the two AccessPoint arguments, only
 * lastAccessPointUpdate is changed and cached; accessPoint supplies the id.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RadioInfoRequest
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.utils.handleCall

internal class OnAccessPointRadioInfoTask(
    private val lastAccessPointUpdate: AccessPoint,
    private val payload: GetRadioInfoResponsePayload,
    private val accessPoint: AccessPoint
) : () -> Unit {
    override fun invoke() {

        // Marks the access point as having a radio, with the reported radioMax as its maximum
        // number of transmitters. With no earlier radio info, a new entry starts with type NONE
        // and an empty list.
        lastAccessPointUpdate.radioInfo = (lastAccessPointUpdate.radioInfo?.copy(
            hasRadio = true,
            maxRtx = payload.radioMax
        )
            ?: AccessPoint.RadioInfo(
                true,
                null,
                null,
                RadioType.NONE,
                payload.radioMax,
                null,
                emptyList()
            ))

        AccessPointStatusSynchronizer.cache(lastAccessPointUpdate)

        // Only non-null site codes are kept, in order from siteCode1 to siteCode4, so two reported
        // codes give a list of two.
        val codes = listOfNotNull(
            payload.siteCode1,
            payload.siteCode2,
            payload.siteCode3,
            payload.siteCode4
        )

        // Null radio fields are sent as 0, and scId must be non-null or !! throws.
        AccessPointStatusSynchronizer.accessPointService.updateAccessPointRadioInfo(
            this.accessPoint.scId!!,
            RadioInfoRequest(
                unistallRTxStatus = "ACTIVE",
                radioType = payload.radioType ?: 0,
                radioMax = payload.radioMax ?: 0,
                rtxNum = payload.rtxNum ?: 0,
                siteCodeList = codes
            )
        ).handleCall(
            OnAccessPointRadioInfoSuccess(
                lastAccessPointUpdate
            ),
            OnAccessPointRadioInfoFailure(this.accessPoint)
        )

    }
}
