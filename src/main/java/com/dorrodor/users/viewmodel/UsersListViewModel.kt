/*
 * Loads an access point's whitelist one page at a time and turns each user into a display item for
 * the shared list screen. Page 1 also puts the current user, user manager and installer first,
 * depending on the mode. loadPage then takes three steps in order: it fetches the timer profiles
 * of the listed users, syncs the current user's own entry, and only then calls its completion. In
 * change-owner mode that result is filtered first. The nested item classes give whitelisted users,
 * installer organizations and per-key entries one common interface that the list reads.
 */
package com.dorrodor.users.viewmodel

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UsersAssociatedTimerProfilesRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.PaginatedWhitelistUserDTO
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.database.DataBase
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.UserTimerProfile
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall
import java.io.Serializable
import java.text.DecimalFormatSymbols

/**
 * The constructor looks up the access point in the local database, on the calling thread, inside
 * init. forChangeOwner chooses the empty-state texts and whether loadPage filters items down to
 * ownership candidates.
 */
class UsersListViewModel(
    accessPointId: String?,
    private val forChangeOwner: Boolean,
    listener: ((List<WhitelistItem>) -> Unit)? = null
) : ModelListViewModel<UsersListViewModel.WhitelistItem>(listener) {

    private val accessPointService: AccessPointServiceDao =
        JWServicesFactory.AccessAutomation.accessPointService
    private val timerProfilesService: TimerArchiveServiceDao =
        JWServicesFactory.AccessAutomation.timebandService

    /**
     * When set, this email is copied onto the first END_USER_MANAGER item that has no email, on
     * every loaded page.
     */
    var justPairedOwnerEmail: String? = null
    /**
     * Passed to every whitelist request, and also selects which high-priority items page 1 starts
     * with.
     */
    var organizationId: String? = null

    /**
     * Timer profiles gathered across loaded pages. Page 1 clears it and later pages append to it,
     * so it holds profiles only for pages loaded since the last page-1 load.
     */
    private val associatedTimerProfiles = mutableListOf<UserTimerProfile>()

    /**
     * Stays null if no database row matches the id; loadPage then returns an empty list without
     * any network call.
     */
    var accessPoint: AccessPoint? = null

    override var noItemsImage: Int
    override var noItemsTitle: Int
    override var noItemsDetails: Int

    init {
        forceHideFabButton = true
        // accessPointId may be null; any miss simply leaves accessPoint null.
        val accessPointEntity = DataBase.accessPointDao.getByScId(accessPointId)
        accessPoint = accessPointEntity?.toAccessPoint()
        noItemsImage = R.drawable.ic_mn_users
        noItemsTitle = if (forChangeOwner) {
            R.string.userDetails_changeOwner_noItems
        } else {
            R.string.users_noItems_title
        }
        // 0 means change-owner mode has no details text for the empty state.
        noItemsDetails = if (forChangeOwner) {
            0
        } else {
            R.string.users_noItems_details
        }
    }

    override fun loadPage(
        page: Int,
        completion: (items: List<WhitelistItem>) -> Unit
    ) {
        // Copied to a local so the null check holds for the whole call, and the nested callbacks
        // use the same instance.
        val accessPoint = this.accessPoint
        val apId = accessPoint?.scId
        if (apId == null) {
            completion.invoke(emptyList())
            return
        }
        // On failure the completion receives an empty list, so callers always get exactly one
        // completion, whether the call succeeds or fails.
        handleCall(
            accessPointService.getWhitelist(
                apId,
                page,
                pageSize,
                organizationId,
                false
            ),
            { result ->
                val users = (result.item.wlUsers?.items
                    ?.mapNotNull { it.toWhitelistedUser() }
                    ?: emptyList())
                // Built fresh for each page, so the duplicate check below only looks at items of
                // this page.
                val currentList = mutableListOf<WhitelistItem>()
                // Pages count from 1. Only the first page resets the stored timer profiles and
                // prepends the high-priority items, so those appear once, at the top.
                if (page == 1) {
                    associatedTimerProfiles.clear()
                    currentList.addAll(getHighPriorityItems(result))
                }
                // System-key and JPBox users become one item built from their first key, or a null
                // key if they have none; every other user becomes a plain user item.
                // appendIfNotPresent drops a user whose scId is already in the list, e.g. the
                // current user already added as high-priority.
                users.map {
                    when (it.systemType) {
                        WhitelistUuidmAndPublicKey.UuidmSystemType.SYSTEM_KEY -> {
                            SystemKeyItem(it.uuidmAndPublicKeys.firstOrNull(), it)
                        }
                        WhitelistUuidmAndPublicKey.UuidmSystemType.JPBOX -> {
                            JPBoxItem(it.uuidmAndPublicKeys.firstOrNull(), it)
                        }
                        else -> SingleWhitelistItem(it)
                    }
                }.forEach { appendIfNotPresent(it, currentList) }
                // Runs before filtering, so the copied email is already in place when the list is
                // handed over.
                updateJustPairedOwnerEmail(currentList)
                // Local helper so that both branches of the sync step below end with the same
                // filtering and completion.
                fun finishAction() {
                    if (forChangeOwner) {
                        completion.invoke(currentList.filter {
                            changeOwnerUsersFilter(it)
                        })
                    } else {
                        completion.invoke(currentList)
                    }
                }
                // On page 1 the ids come from currentList, so only plain user items count,
                // high-priority ones included; organization and key items add nothing. On later
                // pages every user of the page is wrapped first, so users shown as key items
                // contribute their ids as well.
                getAssociatedTimerProfiles(
                    (if (page == 1) currentList
                    else users.map { SingleWhitelistItem(it) }
                        ).mapNotNull { (it as? SingleWhitelistItem)?.whitelistedUser?.scUserId }
                ) { retrievedProfiles, error ->
                    associatedTimerProfiles.addAll(retrievedProfiles)
                    // The completion is held until the synchronizer calls back, so the page is
                    // handed over only after the current user's entry has been synced.
                    val userData = result.item.myUser?.toWhitelistedUser()
                    if (userData != null) {
                        AccessPointStatusSynchronizer.updateWhitelistedUser(
                            accessPoint,
                            userData
                        ) {
                            finishAction()
                        }
                    } else {
                        finishAction()
                    }
                }
            },
            {
                // Any whitelist failure is reported only as an empty page.
                completion.invoke(emptyList())
            }
        )
    }

    // Items listed before the paged users: current user, user manager and installer, depending on the mode
    private fun getHighPriorityItems(result: ResponseItem<PaginatedWhitelistUserDTO>): List<WhitelistItem> {
        val retrievedItems = mutableListOf<WhitelistItem>()
        val highPriorityUsers = mutableListOf<WhitelistedUser>()
        val currentUserData = result.item.myUser?.toWhitelistedUser()
        // Insertion order here sets display order, and because appendIfNotPresent keeps the first
        // item with a given scId, it also decides which item survives when two entries share an
        // scId.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            // Installer working inside an organization: only the current user is pinned.
            if (organizationId != null) {
                if (currentUserData != null) {
                    highPriorityUsers.add(currentUserData)
                    appendIfNotPresent(SingleWhitelistItem(currentUserData), retrievedItems)
                }
            } else {
                // An installer that belongs to an organization is shown as that organization,
                // keyed by the organization's scId instead of the user's.
                val installer = result.item.installer?.toWhitelistedUser()
                if (installer != null) {
                    val organization = installer.organization
                    appendIfNotPresent(
                        if (organization != null) {
                            OrganizationWhitelistItem(organization, installer)
                        } else {
                            SingleWhitelistItem(installer)
                        }, retrievedItems
                    )
                }
                val userManager = result.item.userManager?.toWhitelistedUser()
                if (userManager != null) {
                    highPriorityUsers.add(userManager)
                    appendIfNotPresent(SingleWhitelistItem(userManager), retrievedItems)
                }
            }
        } else if (organizationId == null) {
            if (currentUserData != null) {
                highPriorityUsers.add(currentUserData)
                appendIfNotPresent(SingleWhitelistItem(currentUserData), retrievedItems)
            }
            val userManager = result.item.userManager?.toWhitelistedUser()
            if (userManager != null) {
                highPriorityUsers.add(userManager)
                appendIfNotPresent(SingleWhitelistItem(userManager), retrievedItems)
            }
            // The installer entry is pinned only for the owner of the access point.
            if (accessPoint?.iAmTheOwner() == true) {
                val installer = result.item.installer?.toWhitelistedUser()
                if (installer != null) {
                    val organization = installer.organization
                    appendIfNotPresent(
                        if (organization != null) {
                            OrganizationWhitelistItem(organization, installer)
                        } else {
                            SingleWhitelistItem(installer)
                        }, retrievedItems
                    )
                }
            }
        }
        return retrievedItems
    }

    /**
     * Linear scan on every insert. Items whose scId is null all match each other, so only the
     * first of them is kept.
     */
    private fun appendIfNotPresent(item: WhitelistItem, itemsList: MutableList<WhitelistItem>) {
        val scId = item.scId
        if (null == itemsList.firstOrNull { it.scId == scId }) {
            itemsList.add(item)
        }
    }

    /**
     * Does nothing unless justPairedOwnerEmail is set. Only a plain user item is updated, and the
     * email is written into the shared WhitelistedUser object in place, never over an existing
     * email.
     */
    private fun updateJustPairedOwnerEmail(currentList: MutableList<WhitelistItem>) {
        justPairedOwnerEmail?.let {
            val ownerItem = currentList.firstOrNull {
                it.getPermissions().contains(WhitelistedUser.Permission.END_USER_MANAGER)
            } as? SingleWhitelistItem
            if (ownerItem?.whitelistedUser?.email == null) {
                ownerItem?.whitelistedUser?.email = it
            }
        }
    }

    /**
     * Change-owner candidates are end users with an scUserId who are not already END_USER_MANAGER.
     * Organization items fail isEndUser, and non-ObmeBex items are excluded explicitly.
     */
    private fun changeOwnerUsersFilter(item: WhitelistItem): Boolean {
        // The scUserId check also removes users who have not joined yet, which SingleWhitelistItem
        // treats as pending.
        return item.isEndUser &&
                !item.isNonSCItem &&
                !item.getPermissions().contains(WhitelistedUser.Permission.END_USER_MANAGER) &&
                (item as? SingleWhitelistItem)?.whitelistedUser?.scUserId != null
    }

    /**
     * Always throws IllegalStateException, so nothing may ask this list for a new item.
     */
    override fun createNew(): WhitelistItem {
        throw IllegalStateException()
    }

    override fun deleteItem(
        item: WhitelistItem,
        completion: (Boolean, Throwable?) -> Unit
    ) {
    }

    /**
     * Skips the request and reports success with an empty list when there is no access point or no
     * ids. A failure reports an empty list together with the error. Profiles that fail to map are
     * dropped.
     */
    private fun getAssociatedTimerProfiles(
        usersIds: List<String>,
        completion: (List<UserTimerProfile>, Throwable?) -> Unit
    ) {
        val apId = accessPoint?.scId
        if (apId == null || usersIds.isEmpty()) {
            completion.invoke(emptyList(), null)
            return
        }
        handleCall(
            timerProfilesService.getUsersAssociatedTimerProfiles(
                apId,
                UsersAssociatedTimerProfilesRequest(usersIds)
            ),
            { dedicatedTimerProfiles ->
                val businessItems = dedicatedTimerProfiles.items
                    .mapNotNull { it.toBusiness() }
                completion.invoke(businessItems, null)
            },
            {
                completion.invoke(emptyList(), it)
            }
        )
    }

    /**
     * Linear search returning the first match; it gives null until the profiles of that user's
     * page have loaded.
     */
    fun getTimerProfileByUserId(userId: String): UserTimerProfile? =
        associatedTimerProfiles.firstOrNull { it.userId == userId }

    companion object {
        /**
         * Builds the view model without a listener. Any class this factory cannot assign falls
         * back to the default factory behaviour.
         */
        class Factory(
            private val accessPointId: String?,
            private val forChangeOwner: Boolean
        ) : ViewModelProvider.Factory {

            /**
             * The cast is only reached after isAssignableFrom confirms that T can hold a
             * UsersListViewModel.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return if (modelClass.isAssignableFrom(UsersListViewModel::class.java)) {
                    UsersListViewModel(accessPointId, forChangeOwner) as T
                } else {
                    return super.create(modelClass, extras)
                }
            }
        }
    }

    /**
     * Serializable common view of one list row, read by the list screen. Default members are built
     * only on the abstract accessors below.
     */
    abstract class WhitelistItem : Serializable {

        abstract val scId: String?
        abstract fun getTitle(context: Context): String?
        abstract fun getSubTitle(): String?
        abstract fun getRolesLabelResIds(): List<Int>
        /**
         * True for the system-key and JPBox rows.
         */
        val isNonSCItem
                get() = this is NonObmeBexItem
        /**
         * Permissions are hidden while the entry is pending.
         */
        val isPermissionsVisible
            get() = !isPending()
        abstract fun getPermissions(): List<WhitelistedUser.Permission>
        /**
         * Picks the permission ranked highest by getPermissionLevel for this row's installer flag.
         * For example, if END_USER_FULL ranks highest it gives the full icon. An empty list gives
         * null and falls through to the basic icon.
         */
        fun getPermissionDrawableResId(): Int {
            return when (getPermissions().maxByOrNull { it.getPermissionLevel(isInstaller) }) {
                WhitelistedUser.Permission.END_USER_FULL,
                WhitelistedUser.Permission.INSTALLER_FULL -> R.drawable.ic_permission_full
                WhitelistedUser.Permission.END_USER_MEDIUM,
                WhitelistedUser.Permission.INSTALLER_MEDIUM -> R.drawable.ic_permission_medium
                else -> R.drawable.ic_permission_basic
            }
        }
        abstract fun isPending(): Boolean
        abstract val isMe: Boolean
        abstract fun getUuidmAndPublicKeys(): List<WhitelistUuidmAndPublicKey>
        abstract fun isPendingInstallerManagerRequest(): Boolean
        abstract fun getAuthorizedMobilesString(): String?
        abstract fun getAuthorizedBrowsersString(): String?
        abstract val isAccessRightVisible: Boolean
        abstract fun getAccessRightSubstatusLabel(context: Context): String?
        abstract val accessRightColor: SCColor
        abstract fun getAccessRightSpannableString(context: Context): SpannableString?
        abstract val isAccessRightSubstatusVisible: Boolean
        abstract val isAuthorizedDevicesInfoVisible: Boolean
        abstract val isInstaller: Boolean
        abstract val isInstallerManager: Boolean
        abstract val isInstallerAdmin: Boolean
        abstract val isEndUser: Boolean
        abstract val isEndUserManager: Boolean
        /**
         * Each role label is localized, uppercased and joined with single spaces; no roles gives
         * an empty string.
         */
        fun getRolesLabel(context: Context): String =
            getRolesLabelResIds()
                .map { JWLocalizer.get(it, context).uppercase() }
                .joinToString(" ")
        /**
         * Same highest-permission choice as the drawable, but returns a label resource and 0 when
         * there are no permissions.
         */
        fun getPermissionLabelResId(): Int {
            return getPermissions()
                .maxByOrNull { it.getPermissionLevel(isInstaller) }
                ?.getLabelResId(isInstaller)
                ?: 0
        }
    }

    /**
     * whitelistedUser is mutable and shared with the list data, so edits such as the email copy in
     * updateJustPairedOwnerEmail show up directly in this row.
     */
    class SingleWhitelistItem(
        var whitelistedUser: WhitelistedUser
    ) : WhitelistItem() {
        override val scId: String?
            get() = whitelistedUser.scId
        override fun getTitle(context: Context): String? = whitelistedUser.getFullName()
        /**
         * Falls back to the invitation email while the user has no account email.
         */
        override fun getSubTitle(): String? = whitelistedUser.email ?: whitelistedUser.pendingUserEmail
        override fun getRolesLabelResIds(): List<Int> = whitelistedUser.getRolesLabelResIds()
        /**
         * A user without an scUserId counts as pending, as does any installer in the invited,
         * pending, refused or to-finalize state.
         */
        override fun isPending(): Boolean = whitelistedUser.scUserId == null ||
                whitelistedUser.isInstallerPending() ||
                whitelistedUser.isInstallerInvited() ||
                whitelistedUser.isInstallerRefused() ||
                whitelistedUser.isInstallerToFinalize()
        override val isMe: Boolean
            get() = whitelistedUser.scUserId == SCSecKeysManager.getUserId()
        override fun getPermissions(): List<WhitelistedUser.Permission> = whitelistedUser.permissions
        /**
         * Never shown for installers. End users see it only when the service substatus is
         * EXPIRING, GRACE_TIME or EXPIRED.
         */
        override val isAccessRightVisible: Boolean
            get() = if (whitelistedUser.isInstaller()) {
                false
            } else {
                getExpiringAccessRightItem()?.substatus in listOf(
                    ServiceSubStatus.EXPIRING,
                    ServiceSubStatus.GRACE_TIME,
                    ServiceSubStatus.EXPIRED
                )
            }
        /**
         * Uses the substatus colour, falling back to scPrimaryDarkest when there is no service or
         * substatus.
         */
        override val accessRightColor: SCColor
            get() = getExpiringAccessRightItem()?.substatus?.textColor ?: SCColor.scPrimaryDarkest
        override fun getAccessRightSpannableString(context: Context): SpannableString? {
            return BusinessUtils.getAccessRightSubstatusSpannableString(context, getExpiringAccessRightItem())
        }
        override val isAccessRightSubstatusVisible: Boolean
            get() = getExpiringAccessRightItem()?.substatus != null
        override fun getAccessRightSubstatusLabel(context: Context): String? {
            return BusinessUtils.getExpirationLabel(context, getExpiringAccessRightItem()?.substatus)
        }
        /**
         * Device counts are shown only for installers that carry device info.
         */
        override val isAuthorizedDevicesInfoVisible: Boolean
            get() = (whitelistedUser.authorizedDevicesInfo != null) && whitelistedUser.isInstaller()
        override fun getAuthorizedMobilesString(): String? {
            // Formats used/max. When max is missing, end users get the locale's infinity symbol
            // and everyone else gets 0. For example, 2 used with no max on an end user gives
            // "2/∞".
            return whitelistedUser.authorizedDevicesInfo?.let {
                "${it.totalAuthorizedMobile ?: 0}/" + if (it.maxMobile != null) {
                    "${it.maxMobile!!}"
                } else if (whitelistedUser.isEndUser()) {
                    DecimalFormatSymbols.getInstance().infinity
                } else {
                    "0"
                }
            }
        }
        /**
         * Missing counts become 0, so 3 used with no max gives "3/0".
         */
        override fun getAuthorizedBrowsersString(): String? {
            return whitelistedUser.authorizedDevicesInfo?.let {
                "${it.totalAuthorizedWeb ?: 0}/${it.maxWeb ?: 0}"
            }
        }
        override fun isPendingInstallerManagerRequest(): Boolean = whitelistedUser.isPendingInstallerManagerRequest
        override fun getUuidmAndPublicKeys(): List<WhitelistUuidmAndPublicKey> = whitelistedUser.uuidmAndPublicKeys
        override val isInstaller: Boolean
            get() = whitelistedUser.isInstaller()
        override val isInstallerManager: Boolean
            get() = whitelistedUser.isInstallerManager()
        override val isInstallerAdmin: Boolean
            get() = whitelistedUser.isInstallerAdmin()
        override val isEndUser: Boolean
            get() = whitelistedUser.isEndUser()
        override val isEndUserManager: Boolean
            get() = whitelistedUser.isEndUserManager()
        /**
         * The user's scService is the product whose expiry drives all the access-right members
         * above.
         */
        private fun getExpiringAccessRightItem(): SCProductItem? = whitelistedUser.scService
    }

    /**
     * Represents an installer through its organization. Its scId is the organization's, so dedup
     * and identity follow the organization, not the installer user.
     */
    class OrganizationWhitelistItem(
        val organization: Organization,
        val whitelistedUser: WhitelistedUser
    ) : WhitelistItem() {
        override val scId: String?
            get() = organization.scId
        override fun getTitle(context: Context): String? = organization.name
        override fun getSubTitle(): String? = organization.email
        /**
         * Checked in order: invited wins over pending, and pending wins over refused.
         */
        override fun getRolesLabelResIds(): List<Int> = when {
            whitelistedUser.isInstallerInvited() -> listOf(R.string.common_label_userDetails_enterpriseInvited)
            whitelistedUser.isInstallerPending() -> listOf(R.string.common_label_userDetails_enterprisePending)
            whitelistedUser.isInstallerRefused() -> listOf(R.string.common_label_userDetails_enterpriseRefused)
            else -> listOf(R.string.common_label_BUSINESS_ENTERPRISE)
        }
        /**
         * Every organization row counts as "me" whenever the app runs in installer mode.
         */
        override val isMe: Boolean
            get() = AvailableFeaturesChecker.isInstallerMode()
        override fun getPermissions(): List<WhitelistedUser.Permission> = whitelistedUser.permissions
        override fun isPending(): Boolean = whitelistedUser.isInstallerPending() ||
                whitelistedUser.isInstallerInvited() ||
                whitelistedUser.isInstallerRefused()
        override val isAccessRightVisible: Boolean
            get() = false
        override val accessRightColor: SCColor
            get() = SCColor.scPrimaryDarkest
        override fun getAccessRightSpannableString(context: Context): SpannableString? {
            return null
        }
        override val isAccessRightSubstatusVisible: Boolean
            get() = false
        override fun getAccessRightSubstatusLabel(context: Context): String? {
            return null
        }
        override val isAuthorizedDevicesInfoVisible: Boolean
            get() = false
        override fun getAuthorizedMobilesString(): String? {
            return null
        }
        override fun getAuthorizedBrowsersString(): String? {
            return null
        }
        override fun isPendingInstallerManagerRequest(): Boolean = whitelistedUser.isPendingInstallerManagerRequest
        override fun getUuidmAndPublicKeys(): List<WhitelistUuidmAndPublicKey> = whitelistedUser.uuidmAndPublicKeys
        /**
         * Always installer and admin and never an end user, so change-owner filtering always drops
         * these rows.
         */
        override val isInstaller: Boolean
            get() = true
        override val isInstallerManager: Boolean
            get() = whitelistedUser.isInstallerManager()
        override val isInstallerAdmin: Boolean
            get() = true
        override val isEndUser: Boolean
            get() = false
        override val isEndUserManager: Boolean
            get() = false
    }

    /**
     * One row per key of a parent user; the parent supplies permissions, roles and pending state.
     * The subtitle is the key's uuidm, or empty when there is no key.
     */
    abstract class NonObmeBexItem(
        val uuidmAndPublicKey: WhitelistUuidmAndPublicKey?,
        private val parentUser: WhitelistedUser
    ) : WhitelistItem() {
        override fun getSubTitle(): String? = uuidmAndPublicKey?.uuidm ?: ""
        override fun getRolesLabelResIds(): List<Int> = emptyList()
        /**
         * Unlike plain user rows, a missing scUserId does not make this row pending.
         */
        override fun isPending() = parentUser.isInstallerPending() ||
                parentUser.isInstallerInvited() ||
                parentUser.isInstallerRefused()
        override val isMe: Boolean
            get() = parentUser.scUserId == SCSecKeysManager.getUserId()
        override fun getPermissions(): List<WhitelistedUser.Permission> = parentUser.permissions
        override val isAccessRightVisible: Boolean
            get() = false
        override val accessRightColor: SCColor
            get() = SCColor.scPrimaryDarkest
        override fun getAccessRightSpannableString(context: Context): SpannableString? {
            return null
        }
        override val isAccessRightSubstatusVisible: Boolean
            get() = false
        override fun getAccessRightSubstatusLabel(context: Context): String? {
            return null
        }
        override val isAuthorizedDevicesInfoVisible: Boolean
            get() = false
        override fun getAuthorizedMobilesString(): String? {
            return null
        }
        override fun getAuthorizedBrowsersString(): String? {
            return null
        }
        /**
         * These rows never carry a manager request.
         */
        override fun isPendingInstallerManagerRequest(): Boolean = false
        override fun getUuidmAndPublicKeys(): List<WhitelistUuidmAndPublicKey> =
            uuidmAndPublicKey?.let { listOf(it) } ?: emptyList()
        override val isInstaller: Boolean
            get() = parentUser.isInstaller()
        override val isInstallerManager: Boolean
            get() = parentUser.isInstallerManager()
        override val isInstallerAdmin: Boolean
            get() = parentUser.isInstallerAdmin()
        override val isEndUser: Boolean
            get() = parentUser.isEndUser()
        override val isEndUserManager: Boolean
            get() = parentUser.isEndUserManager()
    }

    class JPBoxItem(
        uuidmAndPublicKey: WhitelistUuidmAndPublicKey?,
        parentUser: WhitelistedUser
    ) : NonObmeBexItem(uuidmAndPublicKey, parentUser) {

        /**
         * The prefix keeps JPBox ids apart from user scIds during dedup. With no key the id is
         * just "JPB_", so all keyless JPBox rows on a page share one id and only the first is
         * kept.
         */
        override val scId: String
            get() = "JPB_${uuidmAndPublicKey?.uuidm ?: ""}"
        override fun getTitle(context: Context): String = JWLocalizer.get(R.string.common_label_JPBOX, context)
    }

    class SystemKeyItem(
        uuidmAndPublicKey: WhitelistUuidmAndPublicKey?,
        parentUser: WhitelistedUser
    ) : NonObmeBexItem(uuidmAndPublicKey, parentUser) {

        /**
         * Same scheme with an "SK_" prefix; keyless system-key rows on a page likewise collapse to
         * a single row.
         */
        override val scId: String
            get() = "SK_${uuidmAndPublicKey?.uuidm ?: ""}"
        override fun getTitle(context: Context): String = JWLocalizer.get(R.string.common_label_SYSTEM_TOKEN, context)
    }
}
