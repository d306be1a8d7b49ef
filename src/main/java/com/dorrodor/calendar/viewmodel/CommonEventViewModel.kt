/*
 * Provides shared logic for event view models that sync installer maintainers onto an access
 * point's whitelist. Subclasses implement the abstract overloads by passing in the current user,
 * and the internal overloads do the work. For a sync, getInstallersAndUuidms first looks up the
 * whitelist entry of each maintainer being removed. The resulting map is handed to
 * performCallPairInstallerOrganization, which refreshes the access point and then walks the
 * maintainer list one index at a time. Each add pairs the user on the server and then pushes their
 * keys to the whitelist. Each removal updates the whitelist first and then deletes the server
 * item.
 */
package com.dorrodor.calendar.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.model.PairDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isInstaller
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.utils.InstallerUuidmsAndPublicKeysPaginator
import com.dorrodor.utils.handleCall

abstract class CommonEventViewModel : BaseObservable() {

    /**
     * Service handles come from the SDK factory and are shared by all calls in this class.
     */
    internal val eventService = JWServicesFactory.AccessAutomation.eventService
    internal val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
    internal val deviceService = JWServicesFactory.AccessAutomation.deviceService

    abstract fun getMaintainers(
        filterCurrentUser: Boolean,
        filterCreator: Boolean
    ) : List<User>

    /**
     * Filters are applied in order and de-duplication comes last. For example, users [A, B, A, C]
     * with current user B, creator C and both flags set become [A, A] and then [A]. If user or
     * creator is null, the comparison is against null, so only maintainers whose userId is null
     * are dropped.
     */
    internal fun getMaintainers(
        users: List<User>,
        user: User?,
        creator: String?,
        filterCurrentUser: Boolean,
        filterCreator: Boolean
    ) : List<User> {
        var retVal = users
        if (filterCurrentUser) {
            retVal = retVal.filter { maintainer -> maintainer.userId != user?.userId }
        }
        if (filterCreator) {
            retVal = retVal.filter { maintainer -> maintainer.userId != creator }
        }
        retVal = retVal.distinctBy { maintainer -> maintainer.userId }
        return retVal
    }

    abstract fun isUserInstallerAdmin() : Boolean

    internal fun isUserInstallerAdmin(user: User?): Boolean {
        // A null user or a missing current role yields false.
        return user?.getCurrentRole()?.let { it.isInstallerAdmin() } ?: false
    }

    data class UserToSync(
        val user: User,
        val toAdd: Boolean
    )

    abstract fun performCallPairInstallerOrganization(
        accessPoint: AccessPoint?, currentIndex: Int, maintainersToEdit: List<UserToSync>, maintainersToRemoveWhitelistedUser: Map<UserToSync, WhitelistedUser?>
    )

    /**
     * Removals of users whose installer role in the current user's organization is an admin role
     * are dropped here; additions always pass. For example, with toAdd=false and an
     * installer-admin role in organization X, the user is kept only when the current organization
     * is not X. The walk starts at index 0 only after the access point has been refreshed.
     */
    internal fun performCallPairInstallerOrganization(
        accessPoint: AccessPoint?,
        user: User?,
        maintainersToEdit: List<UserToSync>,
        maintainersToRemoveWhitelistedUser: Map<UserToSync, WhitelistedUser?>
    ) {
        val myOrganizationId = user?.getCurrentRole()?.organizationId
        val filteredMaintainers = maintainersToEdit.filter { userToSync ->
            if (userToSync.toAdd) {
                true
            } else {
                // Removals are skipped for users whose installer role in this organization is an admin one
                val installerRole = userToSync.user.roles.firstOrNull { role ->
                    role.isInstaller() && role.organizationId == myOrganizationId
                }
                !(installerRole != null && installerRole.isInstallerAdmin())
            }
        }
        /**
         * Any error from getAccessPoint is ignored, and the possibly null point is passed on.
         */
        getAccessPoint(accessPoint) { point, _ ->
            performCallPairInstallerOrganization(point, 0, filteredMaintainers, maintainersToRemoveWhitelistedUser)
        }
    }

    /**
     * Each step recurses only from inside the asynchronous completion of the previous step. Later
     * steps therefore start only after earlier ones finish, and maintainers are processed strictly
     * in list order.
     */
    internal fun performCallPairInstallerOrganization(
        accessPoint: AccessPoint?, currentIndex: Int,
        maintainersToEdit: List<UserToSync>,
        maintainersToRemoveWhitelistedUser: Map<UserToSync, WhitelistedUser?>,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Reaching the list size ends the walk; an empty list succeeds at once.
        if (currentIndex == maintainersToEdit.size) {
            onSuccess.invoke()
        } else {
            val maintenerToEdit = maintainersToEdit[currentIndex]
            val maintainer = maintenerToEdit.user
            if (maintenerToEdit.toAdd) {
                // The user is paired by email against the device's scId. The returned PairDTO
                // supplies the keys to whitelist.
                handleCall(deviceService.pairInstallerOrganization(
                    accessPoint?.device?.scId ?: "",
                    PairRequest.Builder()
                        .email(maintenerToEdit.user.email)
                        .accessPointId(accessPoint?.scId)
                        .build()), { pairResponse ->
                    updateWhiteList(accessPoint, UserSyncParameters.AddUserSyncParameters(maintainer, pairResponse.item)) {
                        // The next step goes through the four-argument abstract overload, so the
                        // subclass decides how to continue.
                        performCallPairInstallerOrganization(accessPoint, currentIndex + 1, maintainersToEdit, maintainersToRemoveWhitelistedUser)
                    }
                }, {
                    onError.invoke()
                })
            } else {
                // The lookup relies on UserToSync equality as a data class. The key must match the
                // one produced by getInstallersAndUuidms, or the entry will be null.
                val whitelistedUser = maintainersToRemoveWhitelistedUser[maintenerToEdit]
                val removScIdParam = whitelistedUser?.scId
                // Null uuidms are dropped. A missing whitelisted user gives an empty list.
                val uuidmsParam = whitelistedUser?.uuidmAndPublicKeys?.mapNotNull {
                    it.uuidm
                } ?: emptyList()
                // The whitelist is updated before the server item is removed, and the removal runs
                // in the update's callback.
                updateWhiteList(accessPoint, UserSyncParameters.RemoveUserSyncParameters(maintainer, uuidmsParam)) {
                    handleCall(accessPointService.removeAccessPointsWhiteListItem(
                        accessPoint?.scId ?: "",
                        removScIdParam ?: ""
                    ), {
                        performCallPairInstallerOrganization(accessPoint, currentIndex + 1, maintainersToEdit, maintainersToRemoveWhitelistedUser)
                    }, { error ->
                        onError.invoke()
                    })
                }
            }
        }
    }

    internal fun getAccessPoint(
        accessPoint: AccessPoint?,
        completion: (AccessPoint?, Throwable?) -> Unit
    ) {
        // A non-null point is refreshed through the synchronizer before completion. Null completes
        // with a null point and a new Throwable.
        if (accessPoint != null) {
            AccessPointStatusSynchronizer.update(accessPoint) { accessPoint ->
                completion(accessPoint, null)
            }
        } else {
            completion(null, Throwable())
        }
    }

    /**
     * Completes with null unless the uuidm is actually needed. It is needed only when
     * involvedInstallers is not ALL_INSTALLERS, the type uses an access point, and that point's
     * myUuidm is null.
     */
    internal fun loadMyUuidmIfNecessary(involvedInstallers: EventDTO.InvolvedInstallers, accessPoint: AccessPoint?, isTypeWithAccessPoint: Boolean, completion: (Throwable?) -> Unit) {
        if (involvedInstallers != EventDTO.InvolvedInstallers.ALL_INSTALLERS) {
            if (isTypeWithAccessPoint) {
                if (accessPoint != null) {
                    if (accessPoint.myUuidm != null) {
                        completion.invoke(null)
                    } else {
                        // An error is reported only when the update reports success with an empty
                        // whitelist. A reported failure still completes with null.
                        AccessPointStatusSynchronizer.updateWhitelist(accessPoint) { result, whitelist, _ ->
                            if (result && whitelist.isEmpty()) {
                                completion.invoke(Throwable())
                            } else {
                                completion.invoke(null)
                            }
                        }
                    }
                } else {
                    // An access point is required for this event type, so a null one is an error.
                    completion.invoke(Throwable())
                }
            } else {
                completion.invoke(null)
            }
        } else {
            completion.invoke(null)
        }
    }

    /**
     * Additions map to null because they need no lookup; only removals are resolved. Duplicate
     * UserToSync values collapse into one map key.
     */
    internal fun getInstallersAndUuidms(accessPoint: AccessPoint?, users: List<UserToSync>, completion: (Map<UserToSync, WhitelistedUser?>) -> Unit) {
        val addInstallersMap: MutableMap<UserToSync, WhitelistedUser?> = mutableMapOf()
        users.filter { userToSync -> userToSync.toAdd }.forEach { userToSync -> addInstallersMap[userToSync] = null }
        getRemovedInstallersUuidms(accessPoint, users.filter { userToSync -> !userToSync.toAdd}, 0, addInstallersMap, completion)
    }

    /**
     * Removed installers are resolved one at a time by recursion. The same mutable map is filled
     * in place and passed to completion once the index reaches the list size.
     */
    internal fun getRemovedInstallersUuidms(accessPoint: AccessPoint?, users: List<UserToSync>, currentIndex: Int, previousResults: MutableMap<UserToSync, WhitelistedUser?>, completion: (Map<UserToSync, WhitelistedUser?>) -> Unit) {
        if (users.size == currentIndex) {
            completion.invoke(previousResults)
        } else {
            getUuidmsForInstaller(accessPoint, users[currentIndex]) { takenUuidms ->
                previousResults[users[currentIndex]] = takenUuidms
                getRemovedInstallersUuidms(accessPoint, users, currentIndex + 1, previousResults, completion)
            }
        }
    }

    /**
     * Completes with the first whitelisted user from the paginator. It completes with null when
     * the access point has no scId or the paginator reports an error, so a failed lookup looks the
     * same as no entry.
     */
    private fun getUuidmsForInstaller(accessPoint: AccessPoint?, user: UserToSync, completion: (WhitelistedUser?) -> Unit) {
        val userId = user.user.userId
        val scId = accessPoint?.scId
        if (scId == null) {
            completion(null)
        } else {
            InstallerUuidmsAndPublicKeysPaginator(scId, userId!!) { whitelistedUsers, _, error ->
                if (error == null) {
                    completion(whitelistedUsers.firstOrNull())
                } else {
                    completion(null)
                }
            }.load()
        }
    }

    private fun updateWhiteList(accessPoint: AccessPoint?, syncParams: UserSyncParameters, callback: (Boolean) -> Unit) {
        accessPoint?.let {
            when (syncParams) {
                is UserSyncParameters.AddUserSyncParameters -> {
                    // Only keys that have a public key are sent, each tagged as a PUBLIC_KEY item.
                    // A null pairDTO sends an empty list.
                    WhitelistItemsUpdater(accessPoint, (syncParams.pairDTO?.uuidmAndPublicKeys ?: emptyList()).
                    filter { it.publicKey != null }.
                    map {
                        JWBLEWhitelistItem(
                            it.uuidm,
                            it.publicKey,
                            JWBLEWhitelistItem.KeyType.PUBLIC_KEY)
                    }, true, false, true, true) {
                        callback.invoke(it)
                    }.update()
                }
                is UserSyncParameters.RemoveUserSyncParameters -> {
                    // Removal items carry only the uuidm, with no key or key type. The updater
                    // flags differ from the add path only in the second argument.
                    WhitelistItemsUpdater(accessPoint, syncParams.uuidms.map { JWBLEWhitelistItem(it, null, null) }, true, true, true, true) {
                        callback.invoke(it)
                    }.update()
                }
            }
        }
    }

    /**
     * The sealed hierarchy keeps the when in updateWhiteList exhaustive over add and remove.
     */
    internal sealed class UserSyncParameters {
        class AddUserSyncParameters(val user: User, val pairDTO: PairDTO?): UserSyncParameters()
        class RemoveUserSyncParameters(val user: User, val uuidms: List<String>): UserSyncParameters()
    }
}
