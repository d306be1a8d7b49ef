/*
 * Runs after an access point whitelist operation and pushes an updated set of whitelist items to
 * the access point. It turns the synced keys into public-key whitelist items, merges them with
 * otherUuidmsToUpdate, and hands the result to WhitelistItemsUpdater, whose boolean result reaches
 * completion with a null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser

internal class WhitelistUpdateCallback(
    private val uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>,
    private val otherUuidmsToUpdate: List<JWBLEWhitelistItem>,
    private val accessPoint: AccessPoint,
    private val completion: (Boolean, Throwable?) -> Unit) : ((Boolean, List<WhitelistedUser>, Throwable?) -> Unit) {

    override operator fun invoke(operationSuccess: Boolean, accessPointWhitelist: List<WhitelistedUser>, error: Throwable?) {
        // Entries without a public key are dropped, since each item is built with the PUBLIC_KEY
        // type.
        val installedDeviceNewItems = uuidmAndPublicKeys.filter{ it.publicKey != null }.map{JWBLEWhitelistItem(it.uuidm, it.publicKey, JWBLEWhitelistItem.KeyType.PUBLIC_KEY)}

        // keep the existing items and add only keys whose uuidm isn't already among them
        val newItemsToUpdate = otherUuidmsToUpdate.toMutableList()
        // Example: otherUuidmsToUpdate holds uuidms A and B and the new keys are B and C, so B is
        // skipped and the result is A, B, C. Duplicates among the new keys themselves are all
        // added, because only otherUuidmsToUpdate is checked.
        outerloop@for (installedDeviceNewItem in installedDeviceNewItems) {
            for (otherItemToUpdate in otherUuidmsToUpdate) {
                if (installedDeviceNewItem.uuidm == otherItemToUpdate.uuidm) {
                    continue@outerloop
                }
            }
            newItemsToUpdate.add(installedDeviceNewItem)
        }

        // SyncSaveCallback turns the updater's boolean result into completion(success, null).
        WhitelistItemsUpdater(accessPoint, newItemsToUpdate, false, false, false, false,  SyncSaveCallback(completion)).update()
    }


}
