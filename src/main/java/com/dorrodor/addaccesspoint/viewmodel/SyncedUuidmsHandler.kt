package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * Handles the synced uuidms and public keys
 * and updates the whitelist of the access point with them
 *
 * @param accessPoint - access point to store whitelist uuidms
 * @param completion - operation completion handler
 */
internal class SyncedUuidmsHandler(
    private val accessPoint: AccessPoint,
    private val otherUuidmsToUpdate: List<JWBLEWhitelistItem>,
    private val completion: (Boolean, Throwable?) -> Unit
): (List<UuidmAndPublicKeyDTO>) -> Unit {
    /**
     * Entries go to WhitelistUpdateAction, which drops keyless entries and uuidms already in
     * otherUuidmsToUpdate. An empty list leaves only otherUuidmsToUpdate to store.
     */
    override fun invoke(uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>) {
        // authorized access point users
        AccessPointStatusSynchronizer.updateWhitelist(
            accessPoint,
            completion = WhitelistUpdateAction(
                uuidmAndPublicKeys,
                otherUuidmsToUpdate,
                accessPoint,
                completion
            )
        )
    }
}
