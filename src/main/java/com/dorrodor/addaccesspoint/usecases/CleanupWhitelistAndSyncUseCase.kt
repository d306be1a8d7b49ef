/*
 * Pairs the current user with the access points returned for a device id and pushes the resulting
 * whitelist to each of them. execute loads the access points and caches them in the local
 * database. In installer mode it then frees authorized-mobile slots on the first access point.
 * After that it walks the list one access point at a time: it registers the user's public key,
 * syncs the user's role and sends the server's whitelist items through the Whitelist abstraction.
 * Every step is a callback chained from the previous one, and accessPointsForSync and
 * accessPointForSyncIndex carry the progress between them. Each run ends in exactly one
 * PairSyncResult passed to the caller's completion.
 */
package com.dorrodor.addaccesspoint.usecases

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.PublicKeyServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toBusinessModel
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.mappers.toPublicKeyList
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.HandleCallSchedulers
import com.dorrodor.utils.InstallerUuidmsAndPublicKeysPaginator
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

/**
 * Every network call goes through handleCall with the optional handleCallSchedulers, so a null
 * value leaves scheduling to handleCall's own default.
 */
class CleanupWhitelistAndSyncUseCase(
    private val accessPointService: AccessPointServiceDao,
    private val publicKeyService: PublicKeyServiceDao,
    private val dbAccessPointDao: DBAccessPointDAO,
    private var whitelist: Whitelist,
    private val isInstallerMode: () -> Boolean,
    private val handleCallSchedulers: HandleCallSchedulers? = null,
) {

    companion object {
        /**
         * Wires the SDK services and the shared database DAO, and builds a Whitelist backed by the
         * paginator, WhitelistItemsUpdater and AccessPointStatusSynchronizer.
         */
        fun getDefault() = CleanupWhitelistAndSyncUseCase(
            accessPointService = JWServicesFactory.AccessAutomation.accessPointService,
            publicKeyService = JWServicesFactory.AccessAutomation.publicKeyService,
            dbAccessPointDao = DataBase.accessPointDao,
            whitelist = object : Whitelist {
                // Passes SCSecKeysManager.getUserId() rather than the userId argument; the only
                // caller in this class passes that same value.
                override fun getWhitelistedUsers(
                    accessPointId: String, userId: String,
                    completion: (List<WhitelistedUser>, Boolean, Throwable?) -> Unit
                ) = InstallerUuidmsAndPublicKeysPaginator(
                    accessPointId,
                    SCSecKeysManager.getUserId(),
                    completion
                ).load()

                override fun sendWhitelist(
                    accessPoint: AccessPoint, whitelistItems: List<JWBLEWhitelistItem>, remove: Boolean,
                    completion: (Boolean) -> Unit
                ) = WhitelistItemsUpdater(
                    accessPoint,
                    whitelistItems,
                    remove = remove,
                    completion = completion
                ).update()

                // The synchronizer's three callback arguments are discarded, so completion runs
                // whatever the outcome of the update.
                override fun updateWhitelist(accessPoint: AccessPoint, completion: () -> Unit) =
                    AccessPointStatusSynchronizer.updateWhitelist(
                        accessPoint
                    ) { _, _, _ ->
                        completion.invoke()
                    }
            },
            isInstallerMode = { AvailableFeaturesChecker.isInstallerMode() }
        )
    }

    /**
     * Cursor into accessPointsForSync; syncUserWithNextAccessPoint advances it, and each
     * loadAccessPoint resets it to 0.
     */
    private var accessPointForSyncIndex = 0
    /**
     * Access points of the current run, replaced on each successful load; the slot cleanup only
     * looks at the first one.
     */
    private var accessPointsForSync = listOf<AccessPoint>()

    fun execute(
        deviceId: String?,
        shouldRemoveAuthorizedDevicesIfNecessary: Boolean,
        completion: (PairSyncResult) -> Unit
    ) {
        // A null deviceId reports ThrowableError(null) at once, without any network call.
        if (deviceId != null) {
            loadAccessPoint(deviceId, shouldRemoveAuthorizedDevicesIfNecessary, completion)
        } else {
            completion(PairSyncResult.ThrowableError(null))
        }
    }

    private fun loadAccessPoint(
        deviceId: String,
        shouldRemoveAuthorizedDevicesIfNecessary: Boolean,
        completion: (PairSyncResult) -> Unit
    ) = handleCall(
        accessPointService.getAccessPoints(
            deviceId = deviceId, pageSize = 1, page = 0
        ),
        onSuccess = {
            accessPointsForSync = it.page.items.map { it.toAccessPoint() }
            accessPointForSyncIndex = 0
            dbAccessPointDao.insertOrUpdateAsync(accessPointsForSync.map { it.toDBAccessPoint() })
            if (shouldRemoveAuthorizedDevicesIfNecessary) {
                // Slot cleanup runs before any key is added; its failure becomes a MessageError
                // carrying a string resource id, not a Throwable.
                removeAuthorizedDevicesIfNecessary(
                    proceed = { syncUserWithNextAccessPoint(completion) },
                    onError = { completion(PairSyncResult.MessageError(it)) }
                )
            } else syncUserWithNextAccessPoint(completion)
        },
        onError = { completion(PairSyncResult.ThrowableError(it)) },
        handleCallSchedulers = handleCallSchedulers
    )

    private fun removeAuthorizedDevicesIfNecessary(
        proceed: () -> Unit,
        onError: (Int) -> Unit
    ) {
        // Outside installer mode nothing is removed and the sync proceeds directly.
        if (!isInstallerMode()) return proceed()
        val onErrorAction = { onError(R.string.pairDevice_error_pair) }
        val accessPoint = accessPointsForSync.firstOrNull()
        val accessPointId = accessPoint?.scId
        // A missing access point or a null scId gives the generic pairing error, because no
        // whitelist lookup is possible.
        if (accessPoint != null && accessPointId != null) {
            getUuidmsToRemove(accessPointId) { userId, uuidms, error ->
                if (error != null || uuidms == null || userId == null) {
                    onErrorAction()
                } else{
                    // An empty list means a mobile slot is already free, so nothing is sent to the
                    // device.
                    if(uuidms.isEmpty()){
                        proceed()
                    } else {
                        // The device is told to drop the entries first; the server-side deletion
                        // only runs once the device reports success.
                        whitelist.sendWhitelist(
                            accessPoint,
                            uuidms.map { JWBLEWhitelistItem(it) },
                            remove = true
                        ) { success ->
                            if (success) {
                                // This success shadows the outer one and reflects the server
                                // deletions.
                                removeUuidms(userId, uuidms){ success, _ ->
                                    if(success) proceed()
                                    else onErrorAction()
                                }
                            } else{
                                onErrorAction()
                            }
                        }
                    }
                }
            }
        } else{
            onErrorAction()
        }

    }

    /**
     * Completion receives the whitelisted user's scId, the uuidm values to delete and an error. It
     * needs three sequential lookups: the authorized-device counts, the user's whitelist entries,
     * then the default mobile.
     */
    private fun getUuidmsToRemove(
        accessPointId: String,
        completion: (String?, List<String>?, Throwable?) -> Unit
    ) = getAuthorizedDevicesInfo(accessPointId) { authorizedDevicesInfo, error ->
        val totalAuthorizedMobile = authorizedDevicesInfo?.totalAuthorizedMobile
        val maxMobile = authorizedDevicesInfo?.maxMobile
        // A missing count is turned into a plain Throwable, so the caller always sees a non-null
        // error on failure.
        if (totalAuthorizedMobile == null || maxMobile == null || error != null) {
            completion(null, null, error ?: Throwable())
            return@getAuthorizedDevicesInfo
        }
        whitelist.getWhitelistedUsers(accessPointId, userId = SCSecKeysManager.getUserId()
        ) { whitelist, isCanceled, error ->
            val user = whitelist.firstOrNull()
            if (error != null || isCanceled || user == null) {
                completion(null, null, error ?: Throwable())
                return@getWhitelistedUsers
            }

            // Below the limit, an empty list is returned with the user id, which lets the caller
            // proceed.
            if(totalAuthorizedMobile < maxMobile) {
                completion(user.scId, emptyList(), null)
                return@getWhitelistedUsers
            }
            getDefaultMobile { defaultMobile, error ->
                if (defaultMobile == null || error != null) {
                    completion(null, null, error ?: Throwable())
                } else {
                    val remoteUuidmsList =
                        user.uuidmAndPublicKeys.filter {
                            // Only entries with no browserId that are authorized count toward the
                            // mobile limit.
                            it.browserId == null
                                    && it.isAuthorized
                        }
                    val shouldRemoveDefaultUuidm =
                        remoteUuidmsList
                            .any { it.mobileId == defaultMobile.mobileId }
                    val remoteUuidmsListWithoutDefault =
                        remoteUuidmsList.filter { it.mobileId != defaultMobile.mobileId }
                    // Non-default mobiles that may stay authorized; one slot less when the default mobile is authorized
                    val numberOfUuidmSlots =
                        (if (shouldRemoveDefaultUuidm) maxMobile - 2 else maxMobile - 1)
                    // Example: maxMobile = 3, the default mobile is authorized, and there are two
                    // other authorized mobiles, so there is 1 slot and substract = 1. If the
                    // default is not authorized and there are three others, there are 2 slots and
                    // substract is again 1.
                    val substract = remoteUuidmsListWithoutDefault.size - numberOfUuidmSlots
                    val uuidmsToRemoveAmount = if (substract > 0) substract else 0
                    // The removed entries are the first ones in list order. mapNotNull drops
                    // entries with a null uuidm, so fewer than uuidmsToRemoveAmount values can be
                    // returned.
                    completion(
                        user.scId,
                        remoteUuidmsListWithoutDefault
                            .take(uuidmsToRemoveAmount)
                            .mapNotNull { it.uuidm },
                        null
                    )
                }
            }
        }
    }

    /**
     * Deletes the entries one after another by recursing on index. An empty list succeeds at once,
     * and the first failure stops the chain with earlier deletions already done.
     */
    private fun removeUuidms(
        whitelistId: String,
        uuidms: List<String>,
        index: Int = 0,
        completion: (Boolean, Throwable?) -> Unit
    ) {
        if (index == uuidms.size) completion(true, null)
        else {
            handleCall(
                accessPointService.deleteWhitelistedUserMobile(
                    whitelistId,
                    uuidms[index]
                ),
                onSuccess = { removeUuidms(whitelistId, uuidms, index + 1, completion) },
                onError = { completion(false, it) },
                handleCallSchedulers = handleCallSchedulers
            )
        }
    }


    /**
     * A response without myUser or authorizedDevicesInfo yields null info, which getUuidmsToRemove
     * treats as an error.
     */
    private fun getAuthorizedDevicesInfo(
        accessPointId: String,
        completion: (WhitelistedUser.AuthorizedDevicesInfo?, Throwable?) -> Unit
    ) = handleCall(
        accessPointService.getWhitelist(accessPointId, 1, 1, null, true),
        onSuccess = {
            val authorizedDevicesInfo =
                it.item.myUser?.authorizedDevicesInfo?.toBusinessModel()
            completion(authorizedDevicesInfo, null)
        },
        onError = { completion(null, it) },
        handleCallSchedulers = handleCallSchedulers
    )

    /**
     * The default mobile is the first returned key with isMobileDefault == true. If none is in the
     * returned page, null is reported and the cleanup fails.
     */
    private fun getDefaultMobile(completion: (PublicKey?, Throwable?) -> Unit) =
        handleCall(
            publicKeyService.getPublicKeys(
                SCSecKeysManager.getMobileId(),
                1,
                16
            ),
            onSuccess = {
                val defaultMobile = it.page.items.toPublicKeyList().firstOrNull { publicKey ->
                    publicKey.isMobileDefault == true
                }
                completion(defaultMobile, null)
            },
            onError = { completion(null, it) },
            handleCallSchedulers = handleCallSchedulers
        )

    private fun syncUserWithNextAccessPoint(completion: (PairSyncResult) -> Unit) {
        // When the index reaches the size, the run succeeds; an empty list therefore succeeds with
        // no sync calls. The post-increment below moves the cursor before the asynchronous work
        // starts.
        if (accessPointForSyncIndex == accessPointsForSync.size) completion(PairSyncResult.Success)
        else syncUserWithAccessPoint(
            accessPointsForSync[accessPointForSyncIndex++],
            completion
        )
    }

    private fun syncUserWithAccessPoint(accessPoint: AccessPoint, completion: (PairSyncResult) -> Unit) {
        // The key registered is the local user's, taken from SCSecKeysManager, not anything from
        // the access point.
        val request = PublicKeyRequest.Builder()
            .userId(SCSecKeysManager.getUserId())
            .mobileId(SCSecKeysManager.getMobileId())
            .mobileName(SCSecKeysManager.mobileName)
            .key(SCSecKeysManager.getUserPublicKey())
            .build()
        // scId must be non-null here; the !! throws NullPointerException otherwise.
        val propertyId = accessPoint.scId!!
        handleCall(
            accessPointService.addAccessPointWhitelistItem(propertyId, request),
            onSuccess = {
                val role = when {
                    // Installer admin takes precedence over installer, and a null
                    // myWhitelistedUser falls through to userSa.
                    accessPoint.myWhitelistedUser?.isInstallerAdmin() == true -> UserDTO.Role.installerAdmin
                    accessPoint.myWhitelistedUser?.isInstaller() == true -> UserDTO.Role.installer
                    else -> UserDTO.Role.userSa
                }
                handleCall(
                    accessPointService.syncUserForAccessPoint(
                        propertyId, SCSecKeysManager.getUserId(), role
                    ),
                    onSuccess = { synchUserForAccessPoint ->
                        whitelist.updateWhitelist(accessPoint) {
                            // Entries without a public key are skipped, and a null list becomes
                            // empty. The send below still happens with an empty list.
                            val whitelistItems =
                                synchUserForAccessPoint.item.uuidmAndPublicKeys?.filter { it.publicKey != null }
                                    ?.map {
                                        JWBLEWhitelistItem(
                                            it.uuidm,
                                            it.publicKey,
                                            JWBLEWhitelistItem.KeyType.PUBLIC_KEY
                                        )
                                    }
                                    ?: listOf()

                            // On success the chain recurses to the next access point; a failed
                            // send stops the run with the pairing error.
                            whitelist.sendWhitelist(accessPoint, whitelistItems, remove = false) { success ->
                                if (success) syncUserWithNextAccessPoint(completion)
                                else completion(PairSyncResult.MessageError(R.string.pairDevice_error_pair))
                            }
                        }
                    },
                    onError = { completion(PairSyncResult.ThrowableError(it)) },
                    handleCallSchedulers = handleCallSchedulers
                )
            },
            onError = { completion(PairSyncResult.ThrowableError(it)) },
            handleCallSchedulers = handleCallSchedulers
        )
    }

    /**
     * Groups the paginated user lookup, the send to the device and the status sync behind one
     * seam, so the flow can run against any implementation supplied to the constructor.
     */
    interface Whitelist {
        fun getWhitelistedUsers(
            accessPointId: String, userId: String,
            completion: (List<WhitelistedUser>, Boolean, Throwable?) -> Unit
        )

        fun sendWhitelist(
            accessPoint: AccessPoint,
            whitelistItems: List<JWBLEWhitelistItem>,
            remove: Boolean,
            completion: (Boolean) -> Unit
        )

        fun updateWhitelist(accessPoint: AccessPoint, completion: () -> Unit)
    }

    /**
     * ThrowableError may carry null, as execute does for a missing deviceId.
     */
    sealed class PairSyncResult {
        data class MessageError(val messageResId: Int) : PairSyncResult()
        data class ThrowableError(val throwable: Throwable?) : PairSyncResult()
        object Success : PairSyncResult()
    }

}
