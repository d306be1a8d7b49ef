/*
 * Turns an access point details response into restore parameters, or null when radio data is
 * incomplete. Checks run in order and stop at the first missing value: radio info, radio type
 * identifier, maxRtx, then maxIdxOnAp. Each miss passes null to completion. Only when all four are
 * present does completion receive Parameters combining them with the ids given at construction and
 * the radio's sitecodes.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.dorrodor.business.mappers.toAccessPointDetails

internal class ValidateAccessPointRadioDataHandler(
    private val completion: (RestoreRTXUseCase.Parameters?) -> Unit,
    private val accessPointId: String,
    private val uuidm: String,
    private val deviceId: String
) : (AccessPointDetailsResposne) -> Unit {
    override fun invoke(response: AccessPointDetailsResposne) {
        // The cast assumes the item is an AccessPointDetailsDTO; any other type throws
        // ClassCastException before completion is called.
        val accessPoint = (response.item as AccessPointDetailsDTO).toAccessPointDetails()
        val radio = accessPoint.radioInfo
        if (radio == null) {
            completion(null)
            return
        }

        val radioType = radio.radioType.identifier
        if (radioType == null) {
            completion(null)
            return
        }

        val maxRtx = radio.maxRtx
        if (maxRtx == null) {
            completion(null)
            return
        }

        val maxIdxOnAp = radio.maxIdxOnAp
        if (maxIdxOnAp == null) {
            completion(null)
            return
        }

        completion(
            RestoreRTXUseCase.Parameters(
                accessPoint, accessPointId, uuidm, deviceId, radioType, maxRtx, maxIdxOnAp, radio.sitecodes
            )
        )
    }
}
