/*
 * Pages through the devices whitelisted for one user on one access point, and lets the screen add
 * a device to the access point's whitelist, delete a device entry or remove an access right. Each
 * operation calls the access-automation service through handleCall and reports back through a
 * completion callback. Adding a device, and deletions the server marks for the device, then push
 * the change to the access point through WhitelistItemsUpdater. Loading also merges fetched
 * entries into the locally cached user record. The class also answers the action checker's
 * questions, five of them with a constant false.
 */
package com.dorrodor.users.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toDBWhitelistedUser
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.mappers.toWhitelistedUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.DataBase
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

class WhitelistViewModel(
    val accessPoint: AccessPoint,
    val user: WhitelistedUser,
    listener: ((List<WhitelistViewModel.WhitelistItem>) -> Unit)? = null
) : ModelListViewModel<WhitelistViewModel.WhitelistItem>(listener), AccessPointActionExecutorChecker.CheckerData {

    /**
     * Pairs one uuidm and public-key entry with its owner: the user parsed from the server
     * response when there is one, otherwise the constructor's user.
     */
    data class WhitelistItem(val uuidmAndPublicKey: WhitelistUuidmAndPublicKey, val whitelistedUser: WhitelistedUser)

    companion object {
        /**
         * Lets a ViewModelProvider build this model with its access point and user, which a plain
         * no-argument construction could not supply.
         */
        class Factory(private val accessPoint: AccessPoint, private val user: WhitelistedUser) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.isAssignableFrom(WhitelistViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return WhitelistViewModel(accessPoint, user ) as T
                }
                // Any other requested class goes to the default create of
                // ViewModelProvider.Factory.
                return super.create(modelClass, extras) as T
            }
        }
    }

    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
    private val whitelistedUserDAO = DataBase.whitelistedUserDAO

    /**
     * Pages start at 1: only page 1 triggers the whitelist sync and gets the current device
     * prepended.
     */
    override fun loadPage(page: Int, completion: (List<WhitelistItem>) -> Unit) {
        val scId = accessPoint.scId
        val scUserId = user.scUserId
        // Without both server ids no request is made and the page is empty.
        if (scId == null || scUserId == null) {
            completion(listOf())
            return
        }
        if (page == 1){
            AccessPointStatusSynchronizer.updateWhitelist(accessPoint, false)
        }
        // Asks for page number page, holding pageSize entries, on behalf of the current mobile id.
        accessPointService.getUuidms(scId, scUserId, page, pageSize, SCSecKeysManager.mobileId, null, null, null, true).handleCall({
            var items = it.item.uuidmAndPublicKeys?.items?.map {
                it.toWhitelistedUuidmAndPublicKey()
            }?.toMutableList() ?: mutableListOf()

            // On the first page the current device comes first
            if(page == 1){
                it.item.myDevice?.toWhitelistedUuidmAndPublicKey()?.also {
                    items.add(0, it)
                }
            }

            // Can be null, in which case items are paired with the constructor's user below.
            val whitelistedUser = it.item.toWhitelistedUser(user.scUserId)
            // Fill user with locally loaded and new devices
            (whitelistedUserDAO.getByScId(user.scId) ?: user.toDBWhitelistedUser()).toWhitelistedUser()
                .also { user ->
                    // Combine uuidms & public keys
                    user.uuidmAndPublicKeys = (user.uuidmAndPublicKeys.toMutableList() + items).toSet().toList()
                    // Cache
                    whitelistedUserDAO.insertOrUpdate(user.toDBWhitelistedUser())
                }


            // Only this page's entries are returned, not the merged cached list.
            completion(items.map {
                WhitelistItem(it, whitelistedUser ?: user)
            })

        }, {
            // A failed request looks the same as an empty page to the list.
            completion(listOf())
        })
    }

    /**
     * An entry without a uuidm fails at once with an empty Throwable and sends no request.
     */
    override fun deleteItem(item: WhitelistItem, completion: (Boolean, Throwable?) -> Unit) {
        val uuidm = item.uuidmAndPublicKey.uuidm ?: run {
            completion(false, Throwable())
            return
        }
        accessPointService.deleteWhitelistedUserMobile(user.scId, uuidm).handleCall({
            // The BLE removal runs only when the server flags it. Success is reported once the
            // updater's completion runs, and when there is no flag success is reported right away.
            if (it.item.removeUuidmFromDevice == true) {
                WhitelistItemsUpdater(
                    accessPoint,
                    listOf(JWBLEWhitelistItem(uuidm)),
                    remove = true,
                    completion = {
                        completion(true, null)
                    }
                ).update()
            } else {
                completion(true, null)
            }
        }, {
            completion(false, it)
        })
    }

    /**
     * Works in two steps: first register the device's public key for this user on the server, then
     * fetch that mobile's uuidm and key entries and send them to the access point.
     */
    fun addDeviceToWhitelist(item: WhitelistItem, completion: (Boolean, Throwable?) -> Unit) {
        val accessPointId = accessPoint.scId
        val request = PublicKeyRequest.Builder()
            .userId(user.scUserId)
            .mobileId(item.uuidmAndPublicKey.mobileId)
            .mobileName(item.uuidmAndPublicKey.mobileName)
            .key(item.uuidmAndPublicKey.publicKey)
            .build()
        // The request is built first, but nothing is sent when the access point has no server id.
        if (accessPointId == null) {
            completion(false, Throwable())
            return
        }
        accessPointService.addAccessPointWhitelistItem(accessPointId, request).handleCall({
            accessPointService.getMyUuidmAndPublicKey(accessPointId, item.uuidmAndPublicKey.mobileId, null, true).handleCall({
                // Only entries with a public key are sent to the device
                val uuidmsWithPublicKey = it.items?.toList()?.filter {
                    it.publicKey != null
                }
                // If the response has no items, the updater is still run, with an empty list.
                WhitelistItemsUpdater(
                    accessPoint,
                    uuidmsWithPublicKey?.map { JWBLEWhitelistItem(it.uuidm, it.publicKey, JWBLEWhitelistItem.KeyType.PUBLIC_KEY) } ?: emptyList(),
                    completion = {
                        completion(true, null)
                    }
                ).update()
            }, {
                // A failure in either step reports false together with the service error.
                completion(false, it)
            })
        }, {
            completion(false, it)
        })
    }

    /**
     * Server-side only: unlike deleteItem, nothing is sent to the access point.
     */
    fun removeAccessRight(item: WhitelistItem, completion: (Boolean, Throwable?) -> Unit) {
        val uuidm = item.uuidmAndPublicKey.uuidm
        val serviceId = item.uuidmAndPublicKey.scService?.id
        if (uuidm == null || serviceId == null) {
            completion(false, Throwable())
            return
        }
        accessPointService.deleteAccessRightFromDevice(user.scId, uuidm, serviceId).handleCall({
            completion(true, null)
        }, {
            completion(false, it)
        })
    }

    /**
     * Items in this list are never created locally, so asking for a new one throws.
     */
    override fun createNew(): WhitelistItem {
        throw IllegalStateException()
    }

    override var noItemsDetails: Int = 0
    override var noItemsTitle = R.string.trustedDevices_noItems

    //region CheckerData
    override fun isBleConnectionAllowed(checker: AccessPointActionExecutorChecker): Boolean {
        // Uses the same rules as the access point details screen for this access point.
        return AccessPointDetailsViewModel.isBleConnectionAllowed(accessPoint)
    }

    override fun getNotPairedLabelResId(checker: AccessPointActionExecutorChecker): Int {
        return AccessPointDetailsViewModel.getNotPairedLabelResId(accessPoint, SCApplication.staticInstance.applicationContext)
    }

    /**
     * This and the next four board-state checks always return false, so the checker is never
     * blocked on those states here.
     */
    override fun isBlockedForUpdatingBoard(checker: AccessPointActionExecutorChecker): Boolean {
        return false
    }

    override fun isBoardNotOperative(checker: AccessPointActionExecutorChecker): Boolean {
        return false
    }

    override fun isBoardReplacementNeeded(checker: AccessPointActionExecutorChecker): Boolean {
        return false
    }

    override fun isDeviceMissing(checker: AccessPointActionExecutorChecker): Boolean {
        return false
    }

    override fun isUpdatingDevice(checker: AccessPointActionExecutorChecker): Boolean {
        return false
    }

    //endregion
}
