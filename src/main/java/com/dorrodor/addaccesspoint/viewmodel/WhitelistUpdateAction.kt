package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser

/**
 * Adds the synced uuidms with a public key that are not
 * in [otherUuidmsToUpdate] to these and updates the
 * whitelist of the [AccessPoint] with the result
 *
 * @param uuidmAndPublicKeys - whilelist uuidm and public key elements received by sync
 * @param otherUuidmsToUpdate - whitelist uuids that should be stored to access point
 * @param accessPoint - access point to store whitelist uuidms
 * @param completion - operation completion handler
 */
internal class WhitelistUpdateAction(
    private val uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>,
    private val otherUuidmsToUpdate: List<JWBLEWhitelistItem>,
    private val accessPoint: AccessPoint,
    private val completion: (Boolean, Throwable?) -> Unit
): (Boolean, List<WhitelistedUser>, Throwable?) -> Unit {
    /**
     * The operation success, current whitelist and error are not used, so the update runs even
     * after a failed operation.
     */
    override fun invoke(
        operationSuccess: Boolean,
        accessPointWhitelist: List<WhitelistedUser>,
        error: Throwable?
    ) {
        // authorized access point users
        WhitelistItemsUpdater(
            accessPoint,
            otherUuidmsToUpdate + (uuidmAndPublicKeys.filter { it.publicKey != null }.map {
                // Only entries with a public key reach this point. If uuidm A is in both lists,
                // the otherUuidmsToUpdate item is kept and the synced one is dropped.
                JWBLEWhitelistItem(
                    it.uuidm,
                    it.publicKey,
                    JWBLEWhitelistItem.KeyType.PUBLIC_KEY
                )
            }.filter { received ->
                // skip uuidms already in otherUuidmsToUpdate
                otherUuidmsToUpdate.find { it.uuidm == received.uuidm } == null
            }
                    ),
            remove = false,
            completion = SyncWhitelistCompletionHandler(completion)
        ).update()
    }
}
