/*
 * Invoked with the uuidm and public key pairs returned by a sync, it updates the access point's
 * whitelist through AccessPointStatusSynchronizer.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class SyncResponseHandler(
    private val accessPoint: AccessPoint,
    private val otherUuidmsToUpdate: List<JWBLEWhitelistItem>,
    private val completion: (Boolean, Throwable?) -> Unit,
) : (List<UuidmAndPublicKeyDTO>) -> Unit {

    /**
     * The fetched pairs, the extra whitelist items and the caller's completion are handed to a
     * WhitelistUpdateCallback, which receives the whitelist update's result.
     */
    override fun invoke(uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>) {
        AccessPointStatusSynchronizer.updateWhitelist(
            accessPoint,
            completion = WhitelistUpdateCallback(
                uuidmAndPublicKeys = uuidmAndPublicKeys,
                otherUuidmsToUpdate = otherUuidmsToUpdate,
                accessPoint = accessPoint,
                completion = completion
            )
        )
    }
}
