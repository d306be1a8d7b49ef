/*
 * Backs the detail screen for one whitelist entry of an access point, which is either a single
 * user or an organization. It turns the entry's flags, the caller's own role on the access point
 * and the app mode into bindable visibility and label values. It also runs the screen's actions:
 * permission changes, sync, ownership transfer, installer-manager role requests, removals and
 * timer-profile changes. Actions call a service through handleCall and report back through
 * completion lambdas or through the Listener. Where the device whitelist must change, uuidms or
 * public keys are handed to WhitelistItemsUpdater, either before or after the server step
 * depending on the action. The isOrganization flag picks which of the two paths each action takes.
 */
package com.dorrodor.users.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUserRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EditWhitelistRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.AssignTimerProfileToUserRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.GenericActionExecutorChecker
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toPermission
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isInstallerAdmin
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.UserTimerProfile
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.InstallerUuidmsPaginator
import com.dorrodor.utils.OrganizationUuidmsPaginator
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings

/**
 * isOrganization must match the runtime type of whitelistItem, because saveUserPermissions,
 * saveOrganizationPermissions and synchronizeUser cast whitelistItem with a hard cast chosen by
 * that flag, and a mismatch throws ClassCastException. The accessPoint passed in must carry an
 * scId, since building permissionsManager dereferences it with !!.
 */
class UserDetailViewModel(
    var accessPoint: AccessPoint,
    whitelistItem: UsersListViewModel.WhitelistItem,
    @Bindable
    val isOrganization: Boolean,
    val currentOrganization: Organization?,
    val myUser: User?,
    private val getContext: () -> Context?,
    internal val listener: Listener
) : BaseObservable(), AccessPointActionExecutorChecker.CheckerData {
    /**
     * Set by callers. removeTimerProfile and getTimerProfile fail with a bare Throwable while this
     * or its idx is null, and a successful removal resets it to null.
     */
    var selectedTimerProfile: UserTimerProfile? = null
    /**
     * Reassigned only in makeUserNewOwner, after the server returns the updated user, so every
     * getter that reads whitelistItem reflects the new role from then on.
     */
    var whitelistItem: UsersListViewModel.WhitelistItem = whitelistItem
        private set
    /**
     * Built once from the scId the access point has at construction. Assigning a new accessPoint
     * later does not rebuild it, so canViewUsers keeps answering for the original scId.
     */
    val permissionsManager = AccessPointPermissionsManager(accessPoint.scId!!)

    /**
     * Rebuilds the view model from fragment arguments: the access point comes from the JSON stored
     * under "AccessPoint", and the entry from the serializable stored under "whitelistItem".
     * isOrganization is derived from the entry's own type, so on this path it cannot disagree with
     * the item. A missing "AccessPoint" string makes gson return null and the !! throws. A missing
     * or non-Organization "organization" value gives a null currentOrganization, which makes
     * isOpenUserDetailsFromIntoOrganization false.
     */
    constructor(
        arguments: Bundle,
        myUser: User?,
        getContext: () -> Context?,
        listener: Listener
    ) : this(
        accessPoint = SCBundleUtils.gson.fromJson(
            arguments.getString("AccessPoint"),
            AccessPoint::class.java
        )!!,
        whitelistItem = arguments.getSerializable("whitelistItem") as UsersListViewModel.WhitelistItem,
        isOrganization = (arguments.getSerializable("whitelistItem") is UsersListViewModel.OrganizationWhitelistItem),
        currentOrganization = arguments.getSerializable("organization") as? Organization,
        myUser = myUser,
        getContext = getContext,
        listener = listener
    )

    /**
     * Returns an empty string when the item has no title, so text bindings never get null.
     */
    fun getFullName(context: Context): String {
        return whitelistItem.getTitle(context) ?: ""
    }

    @get:Bindable
    val email: String?
        get() = whitelistItem.getSubTitle()

    @get:Bindable
    val isInstaller: Boolean
        get() = whitelistItem.isInstaller

    @get:Bindable
    val isEndUser: Boolean
        get() = whitelistItem.isEndUser

    fun getRolesLabel(context: Context): String {
        return whitelistItem.getRolesLabel(context)
    }

    fun isEndUserManager(): Boolean {
        return whitelistItem.isEndUserManager
    }

    fun isInstallerManager(): Boolean {
        return whitelistItem.isInstallerManager
    }

    @get:Bindable
    val isAccessRightVisible: Boolean
        get() = whitelistItem.isAccessRightVisible
    fun isAccessRightSubstatusLabelVisible(): Boolean {
        return whitelistItem.isAccessRightSubstatusVisible
    }

    fun getAccessRightSubstatusLabel(context: Context): String {
        return whitelistItem.getAccessRightSubstatusLabel(context) ?: ""
    }

    fun getAccessRightSubstatusColor(): SCColor {
        return whitelistItem.accessRightColor
    }

    /**
     * Falls back to an empty SpannableString so the bound text view always gets a value.
     */
    fun getAccessRightSpannableString(context: Context): SpannableString {
        return whitelistItem.getAccessRightSpannableString(context) ?: SpannableString("")
    }

    /**
     * Hidden for organizations. In installer mode it is shown unless the screen was opened from
     * inside an organization, but an entry that is the current user overrides that. Outside
     * installer mode every non-installer sees it. For example, an installer-mode screen opened
     * with currentOrganization set shows it only when whitelistItem.isMe is true.
     */
    @get:Bindable
    val isTrustedDeviceVisible: Boolean
        get() = !isOrganization && (
                if (AvailableFeaturesChecker.isInstallerMode()) {
                    !isOpenUserDetailsFromIntoOrganization() || whitelistItem.isMe
                } else {
                    !isInstaller
                    }
                )

    /**
     * Maps the permission set to the slider level 1..3, checking from the highest down, so a set
     * holding both MEDIUM and FULL yields 3. END_USER_MANAGER also yields 3, and an empty set
     * yields 1.
     */
    fun getPermissionsLevelForEndUser(): Int {
        val permissions = whitelistItem.getPermissions()
        return if (permissions.contains(WhitelistedUser.Permission.END_USER_MANAGER)) {
            3
        } else if (permissions.contains(WhitelistedUser.Permission.END_USER_FULL)) {
            3
        } else if (permissions.contains(WhitelistedUser.Permission.END_USER_MEDIUM)) {
            2
        } else {
            1
        }
    }

    fun isEndUserPermissionsVisible(): Boolean {
        return isEndUser
    }

    /**
     * Owners and the current user cannot be edited here, and any edit also needs canViewUsers on
     * this access point.
     */
    fun canEditPermissionsForEndUser(): Boolean {
        return !whitelistItem.isEndUserManager && !whitelistItem.isMe && permissionsManager.canViewUsers()
    }

    /**
     * Same top-down mapping as the end-user variant but over the installer permissions; there is
     * no manager case, so an installer manager without INSTALLER_FULL shows as level 1 or 2.
     */
    fun getPermissionsLevelForInstaller(): Int {
        val permissions = whitelistItem.getPermissions()
        return if (permissions.contains(WhitelistedUser.Permission.INSTALLER_FULL)) {
            3
        } else if (permissions.contains(WhitelistedUser.Permission.INSTALLER_MEDIUM)) {
            2
        } else {
            1
        }
    }

    /**
     * Unlike the end-user rule, this does not exclude manager entries; only the current user is
     * refused here, and saveUserPermissions still refuses end-user managers separately.
     */
    fun canEditPermissionsForInstaller(): Boolean {
        return permissionsManager.canViewUsers() && !whitelistItem.isMe
    }

    fun isInstallerPermissionsVisible(): Boolean {
        return isInstaller
    }

    /**
     * Checks run in a fixed order: the deletion check, then the network, then the per-type save.
     * Each refusal shows a warning through the listener and calls completion(false) before any
     * request is sent. On the request paths completion is handed on to the save method's handlers.
     */
    fun savePermissions(
        permissionsLevel: Int,
        forInstaller: Boolean,
        completion: (Boolean) -> Unit
    ) {
        // The deletion check comes first, so a deleted user sees that warning even when offline.
        if (!userWillNotBeDeleted()) {
            listener.onShowMessage(
                R.string.common_warning_USER_DELETED_ACTION,
                R.string.generic_warning
            )

            completion(false)

            return
        }

        if (!SCUtils.isNetworkAvailable()) {
            listener.onShowMessage(
                R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                R.string.generic_warning
            )
            completion(false)
            return
        }

        // isOrganization, not the item type, chooses the path, and each path casts whitelistItem
        // to the type it expects.
        if (isOrganization) {
            saveOrganizationPermissions(permissionsLevel, completion)
        } else {
            saveUserPermissions(permissionsLevel, forInstaller, completion)
        }
    }

    /**
     * Delegates to GenericActionExecutorChecker with the Settings for the current context and no
     * CheckerData, and returns its verdict unchanged.
     */
    fun userWillNotBeDeleted(): Boolean = GenericActionExecutorChecker()
        .check(Settings.get(getContext()), null)

    private fun saveUserPermissions(
        permissionsLevel: Int,
        forInstaller: Boolean,
        completion: (Boolean) -> Unit
    ) {
        // Hard cast: reaching here with an organization entry throws, which is why savePermissions
        // routes by isOrganization.
        val singleWhitelistItem = whitelistItem as UsersListViewModel.SingleWhitelistItem

        // Self edits are refused before the permission checks, so the user sees the "edit self"
        // message rather than the generic "not allowed" one.
        if (whitelistItem.isMe) {
            listener.onShowMessage(
                R.string.noPermissionForThisAction_message_editSelf,
                R.string.generic_warning
            )
            completion(false)
            return
        }

        // Owners are refused for installer edits as well, even though
        // canEditPermissionsForInstaller alone would let a manager through.
        if (whitelistItem.isEndUserManager) {
            listener.onShowMessage(
                R.string.noPermissionForThisAction_message_editOwner,
                R.string.generic_warning
            )
            completion(false)
            return
        }

        if (forInstaller) {
            if (!canEditPermissionsForInstaller()) {
                listener.onShowMessage(
                    R.string.userDetails_permissions_changeNotAllowed,
                    R.string.generic_warning
                )
                completion(false)
                return
            }
        } else {
            if (!canEditPermissionsForEndUser()) {
                listener.onShowMessage(
                    R.string.userDetails_permissions_changeNotAllowed,
                    R.string.generic_warning
                )
                completion(false)
                return
            }
        }

        // Inverse of the getPermissionsLevelFor methods: 1 maps to BASIC, 2 to MEDIUM, and any
        // other value, including 0 or a negative, maps to FULL. For example, level 3 for an end
        // user sends END_USER_FULL. END_USER_MANAGER is never produced, and manager entries were
        // already refused above.
        val permission = if (forInstaller) {
            when (permissionsLevel) {
                1 -> WhitelistedUser.Permission.INSTALLER_BASIC
                2 -> WhitelistedUser.Permission.INSTALLER_MEDIUM
                else -> WhitelistedUser.Permission.INSTALLER_FULL
            }
        } else {
            when (permissionsLevel) {
                1 -> WhitelistedUser.Permission.END_USER_BASIC
                2 -> WhitelistedUser.Permission.END_USER_MEDIUM
                else -> WhitelistedUser.Permission.END_USER_FULL
            }
        }

        // The !! throws if the whitelisted user has no scUserId.
        val request = AccessPointUserRequest(
            singleWhitelistItem.whitelistedUser.scUserId!!,
            permission.toPermission()
        )

        // On success the local item is refreshed before the whitelist sync; completion then
        // reports the outcome.
        JWServicesFactory.AccessAutomation.accessPointService.editAccessPointWhitelistItem(
            scId = accessPoint.scId!!,
            request = request
        ).handleCall(
            onSuccess = SaveUserPermissionsResponseHandler(singleWhitelistItem, this, completion),
            onError = SaveUserPermissionsErrorHandler(completion, this)
        )
    }

    /**
     * Organization edits are allowed only to the access point owner outside installer mode. The
     * result is not written back into whitelistItem here; on success only completion(true) runs,
     * and on failure a generic error precedes completion(false).
     */
    private fun saveOrganizationPermissions(permissionsLevel: Int, completion: (Boolean) -> Unit) {
        val organizationWhitelistItem = whitelistItem as UsersListViewModel.OrganizationWhitelistItem

        if (organizationWhitelistItem.isMe) {
            listener.onShowMessage(
                R.string.noPermissionForThisAction_message_editSelf,
                R.string.generic_warning
            )
            completion(false)
            return
        }

        // Either condition refuses the edit: installer-mode users cannot edit organizations, and
        // neither can end users who are not the owner.
        if (AvailableFeaturesChecker.isInstallerMode() || !accessPoint.iAmTheOwner()) {
            listener.onShowMessage(
                R.string.userDetails_permissions_changeNotAllowed,
                R.string.generic_warning
            )
            completion(false)
            return
        }

        // Organizations always get installer permissions; any level other than 1 or 2 becomes
        // INSTALLER_FULL.
        val permission = when (permissionsLevel) {
            1 -> WhitelistedUser.Permission.INSTALLER_BASIC
            2 -> WhitelistedUser.Permission.INSTALLER_MEDIUM
            else -> WhitelistedUser.Permission.INSTALLER_FULL
        }

        // Uses the organization entry's own scId, and the !! throws when it is missing.
        val request = EditWhitelistRequest(
            whitelistItem.scId!!,
            permission.toPermission()
        )

        JWServicesFactory.AccessAutomation.accessPointService.editAccessPointWhitelistForOrganization(
            scId = accessPoint.scId!!,
            request = request
        ).handleCall(
            onSuccess = {
                completion(true)
            },
            onError = {
                listener.onShowMessage(
                    R.string.error_generic_message,
                    R.string.generic_error
                )

                completion(false)
            }
        )
    }

    /**
     * Entry point for the sync button, with one path per entry type.
     */
    fun synchronize() {
        if (isOrganization) {
            synchronizeOrganization()
        } else {
            synchronizeUser()
        }
    }

    /**
     * Resolves the role to sync the user under, syncs that user on the server, then pushes the
     * returned keys to the device. Failures show a generic error and nothing else, since this
     * method takes no completion.
     */
    private fun synchronizeUser() {
        val whitelistedUser = (whitelistItem as UsersListViewModel.SingleWhitelistItem).whitelistedUser
        // Order matters: an entry that passes both checks is sent as installerAdmin; anything that
        // is neither is synced as userSa.
        val role = when {
            whitelistedUser.isInstallerAdmin() -> UserDTO.Role.installerAdmin
            whitelistedUser.isInstaller() -> UserDTO.Role.installer
            else -> UserDTO.Role.userSa
        }

        val userToSyncId = whitelistedUser.scUserId

        // On success BR.installer is notified before the device update starts. The response's
        // uuidm/key pairs, or an empty list when absent, go to updateWhiteList with the user-sync
        // message chosen.
        JWServicesFactory.AccessAutomation.accessPointService.syncUserForAccessPoint(
            accessPointId = accessPoint.scId!!,
            userId = userToSyncId!!,
            role = role
        ).handleCall(
            onSuccess = {
                notifyPropertyChanged(BR.installer)

                updateWhiteList(
                    it.item.uuidmAndPublicKeys ?: emptyList(),
                    false
                )
            },
            onError = {
                listener.onShowMessage(
                    R.string.error_generic_message,
                    R.string.generic_error
                )
            }
        )
    }

    /**
     * Syncs an organization in one or two server steps. Installer admins, and anyone outside
     * installer mode, run the organization sync at once. Other installers first sync themselves as
     * installer, and the organization sync is then driven from that call's success handler.
     */
    private fun synchronizeOrganization() {
        val organizationWhitelistItem = (whitelistItem as? UsersListViewModel.OrganizationWhitelistItem)
        val scId = organizationWhitelistItem?.scId ?: ""

        // Deferred organization sync. The pairs it receives are passed, together with this view
        // model, to SyncOrgSuccessHandler, so the first step's keys can travel into the second.
        val syncOrg: (List<UuidmAndPublicKeyDTO>) -> Unit = { otherUuidmAndPublicKeys ->
            JWServicesFactory.AccessAutomation.accessPointService.syncOrganizationForAccessPoint(
                accessPointId = accessPoint.scId!!,
                idOrg = scId
            ).handleCall(
                onSuccess = SyncOrgSuccessHandler(otherUuidmAndPublicKeys, this),
                onError = SyncOrgErrorHandler(this)
            )
        }

        // The direct path passes an empty list, because no earlier sync step produced any keys.
        if (isMeInstallerAdmin() || !AvailableFeaturesChecker.isInstallerMode()) {
            syncOrg(emptyList())
        } else {
            // Syncs the current user's own id, taken from SCSecKeysManager, under the installer
            // role; syncOrg is handed to the response handler to continue with.
            JWServicesFactory.AccessAutomation.accessPointService.syncUserForAccessPoint(
                accessPointId = accessPoint.scId!!,
                userId = SCSecKeysManager.getUserId(),
                role = UserDTO.Role.installer
            ).handleCall(
                onSuccess = SynchronizeOrganizationResponseHandler(syncOrg),
                onError = SyncOrgErrorHandler(this)
            )
        }
    }

    /**
     * Keeps only pairs with a public key and turns each one into a PUBLIC_KEY whitelist item, then
     * asks WhitelistItemsUpdater to apply them to the device. For example, three pairs of which
     * one has a null key send two items. The isOrganization parameter shadows the property and
     * only chooses the success message; a false result shows a generic error.
     */
    internal fun updateWhiteList(uuidmAndPublicKeys: List<UuidmAndPublicKeyDTO>, isOrganization: Boolean) {
        val whitelistItems: List<JWBLEWhitelistItem> = uuidmAndPublicKeys
            .filter {
                it.publicKey != null
            }.map {
                JWBLEWhitelistItem(
                    it.uuidm,
                    it.publicKey,
                    JWBLEWhitelistItem.KeyType.PUBLIC_KEY
                )
            }

        WhitelistItemsUpdater(
            accessPoint = accessPoint,
            whitelistToUpdate = whitelistItems,
            completion = {
                if (it) {
                    listener.onShowMessage(
                        if (isOrganization) {
                            R.string.common_label_organization_SYNCHRONIZE_success
                        } else {
                            R.string.common_label_users_SYNCHRONIZE_success
                        },
                        R.string.generic_success
                    )
                } else {
                    listener.onShowMessage(
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                }
            }
        ).update()
    }

    /**
     * Only the owner, outside installer mode, may hand ownership to another non-installer entry,
     * and never to themselves.
     */
    @get:Bindable
    val isMakeUserNewOwnerVisible: Boolean
        get() = accessPoint.iAmTheOwner()
                && !whitelistItem.isMe
                && !isInstaller
                && !AvailableFeaturesChecker.isInstallerMode()

    /**
     * Sends END_USER_MANAGER for the entry's user. Without an scId or a single-user id it fails at
     * once with a bare Throwable. On success the local item is replaced when the response maps to
     * a user, then the access point status is refreshed, and completion is reached through
     * MakeNewOwnerSuccessHandler.
     */
    fun makeUserNewOwner(completion: (Boolean, Throwable?) -> Unit) {
        val scId = accessPoint.scId
        val userId = (whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser?.scUserId

        if (scId == null || userId == null) {
            completion(false, Throwable())
            return
        }

        val request = AccessPointUserRequest(
            userId = userId,
            userType = WhitelistedUserDTO.Permission.END_USER_MANAGER
        )

        JWServicesFactory.AccessAutomation.accessPointService.editAccessPointWhitelistItem(
            scId = scId,
            request = request
        ).handleCall(
            onSuccess = {
                val user = it.item.toWhitelistedUser()
                if (whitelistItem is UsersListViewModel.SingleWhitelistItem && user != null) {
                    // Rebuilt from the server response so that isEndUserManager and the role
                    // labels show the new owner.
                    whitelistItem = UsersListViewModel.SingleWhitelistItem(user)
                }

                AccessPointStatusSynchronizer.update(accessPoint, MakeNewOwnerSuccessHandler(this, completion))
            },
            onError = MakeNewOwnerErrorHandler(completion)
        )
    }

    /**
     * True when any of the six installer and organization actions is shown. The end-user and
     * remove-myself actions are not part of this list.
     */
    fun isSeparatorVisible(): Boolean {
        return listOf(
            isBecomeInstallerManagerVisible(),
            isForfeitInstallerManagerVisible(),
            isDeleteInstallerVisible(),
            isDeleteInstallerManagerVisible(),
            isDeleteOrganizationVisible(),
            isDeleteOrganizationManagerVisible()
        ).any {
            it
        }
    }

    /**
     * The whole if-expression is the right operand of &&, so nothing shows unless the access point
     * is paired with an end user. For organizations it needs an installer admin and an entry that
     * is not yet manager. For single entries it needs the current user as a non-manager installer
     * on a screen not opened from an organization.
     */
    fun isBecomeInstallerManagerVisible(): Boolean {
        return accessPoint.isPairedWithEndUser()
                && if (isOrganization) {
            isMeInstallerAdmin() && !whitelistItem.isInstallerManager
        } else {
            !isOpenUserDetailsFromIntoOrganization()
                    && whitelistItem.isInstaller
                    && !whitelistItem.isInstallerManager
                    && whitelistItem.isMe
        }
    }

    /**
     * A pending request changes the caption to the pending text, and
     * getButtonBecomeInstallerManagerLabel switches the button to resend at the same time.
     */
    fun getBecomeInstallerManagerLabel(context: Context): String {
        return if (whitelistItem.isPendingInstallerManagerRequest()) {
            JWLocalizer.get(R.string.common_label_INSTALLER_MANAGER_REQUEST_PENDING, context)
        } else {
            JWLocalizer.get(R.string.common_label_BECOME_INSTALLER_MANAGER, context)
        }
    }

    fun getButtonBecomeInstallerManagerLabel(context: Context): String {
        return if (whitelistItem.isPendingInstallerManagerRequest()) {
            JWLocalizer.get(R.string.common_label_RESEND_MAIL, context)
        } else {
            JWLocalizer.get(R.string.common_label_BECOME_INSTALLER_MANAGER_REQUEST, context)
        }
    }

    /**
     * Mirror of isBecomeInstallerManagerVisible: the same pairing and context rules, but the entry
     * must already be installer manager.
     */
    fun isForfeitInstallerManagerVisible(): Boolean {
        return if (!accessPoint.isPairedWithEndUser()) {
            false
        } else if (isOrganization) {
            isMeInstallerAdmin() && whitelistItem.isInstallerManager
        } else {
            !isOpenUserDetailsFromIntoOrganization()
                    && whitelistItem.isInstallerManager
                    && whitelistItem.isMe
        }
    }

    /**
     * Takes the admin flag from two sources. For user entries it reads the caller's whitelisted
     * user on this access point. For organization entries it answers only in installer mode, from
     * the current role of the signed-in user in Settings. A missing context or user counts as not
     * admin.
     */
    private fun isMeInstallerAdmin(): Boolean {
        if (whitelistItem !is UsersListViewModel.OrganizationWhitelistItem) {
            if (accessPoint.myWhitelistedUser?.isInstallerAdmin() == true) {
                return true
            } else {
                return false
            }
        } else {
            if (!AvailableFeaturesChecker.isInstallerMode()) {
                return false
            }

            // Without a context there are no Settings to read, so the answer falls to false.
            val context = getContext() ?: return false

            return Settings.get(context).user?.getCurrentRole()?.isInstallerAdmin() ?: false
        }
    }

    /**
     * Only installer entries on an access point paired with an end user qualify, and organizations
     * never do. Opened from an organization, an installer admin who manages the access point may
     * delete other non-admin installers. Otherwise any installer except the current user and the
     * installer manager may be deleted.
     */
    fun isDeleteInstallerVisible(): Boolean {
        return if (!whitelistItem.isInstaller
            || !accessPoint.isPairedWithEndUser()
            || isOrganization) {
            false
        } else if (isOpenUserDetailsFromIntoOrganization()) {
            !whitelistItem.isMe && isMeInstallerAdmin() && !whitelistItem.isInstallerAdmin && accessPoint.iAmTheManager()
        } else {
            !whitelistItem.isMe && !whitelistItem.isInstallerManager
        }
    }

    /**
     * Mutually exclusive with isDeleteOrganizationManagerVisible: an owner sees exactly one of the
     * two for an organization entry, chosen by whether it is installer manager.
     */
    fun isDeleteOrganizationVisible(): Boolean {
        return !AvailableFeaturesChecker.isInstallerMode() &&
                whitelistItem is UsersListViewModel.OrganizationWhitelistItem
                && accessPoint.iAmTheOwner()
                && !isDeleteOrganizationManagerVisible()
    }

    /**
     * Covers the installer manager that isDeleteInstallerVisible leaves out when the screen is not
     * opened from an organization.
     */
    fun isDeleteInstallerManagerVisible(): Boolean {
        return !isOpenUserDetailsFromIntoOrganization()
                && whitelistItem.isInstaller
                && accessPoint.isPairedWithEndUser()
                && whitelistItem.isInstallerManager
                && !whitelistItem.isMe
    }

    /**
     * Only a manager of the access point may remove a plain end user, and the owner entry and the
     * current user are excluded.
     */
    fun isRemoveEndUserVisible(): Boolean {
        return whitelistItem.isEndUser
                && !whitelistItem.isEndUserManager
                && !whitelistItem.isMe
                && accessPoint.iAmTheManager()
    }

    fun isDeleteOrganizationManagerVisible(): Boolean {
        return !AvailableFeaturesChecker.isInstallerMode() &&
                whitelistItem is UsersListViewModel.OrganizationWhitelistItem
                && accessPoint.iAmTheOwner()
                && whitelistItem.isInstallerManager
    }

    /**
     * Non-owners outside installer mode can leave the access point themselves; the owner cannot.
     */
    fun isRemoveMyselfVisible(): Boolean {
        return !AvailableFeaturesChecker.isInstallerMode() && whitelistItem.isMe && !accessPoint.iAmTheOwner()
    }

    /**
     * Pending entries never sync. Organizations sync only in installer mode, and user entries
     * always may.
     */
    @get:Bindable
    val isSyncSectionVisible: Boolean
        get() {
            return if (whitelistItem.isPending()) {
                false
            } else if (isOrganization) {
                AvailableFeaturesChecker.isInstallerMode()
            } else {
                true
            }
        }

    /**
     * Organizations get the enterprise text. Users get one of three texts: one for yourself, one
     * for other end users and one for installers.
     */
    fun getSyncSectionLabel(context: Context): String {
        return if (isOrganization) {
            JWLocalizer.get(R.string.common_label_users_enterprise_sync_message, context)
        } else {
            if (whitelistItem.isMe) {
                JWLocalizer.get(R.string.common_label_users_AUTHORIZE_message, context)
            } else {
                if (whitelistItem.isEndUser) {
                    JWLocalizer.get(R.string.userDetails_syncUser_message_owner, context)
                } else {
                    JWLocalizer.get(R.string.common_label_users_AUTHORIZE_message_manager, context)
                }
            }
        }
    }

    fun getSyncSectionButton(context: Context): String {
        return if (isOrganization) {
            JWLocalizer.get(R.string.common_label_SYNC_AUTOMATIONS, context)
        } else {
            JWLocalizer.get(R.string.common_label_users_SYNCHRONIZE, context)
        }
    }

    /**
     * A missing scId fails at once with a bare Throwable; otherwise the server request's outcome
     * goes to completion through the two handlers.
     */
    fun askToBecomeInstallerManager(completion: (Throwable?) -> Unit) {
        val scId = accessPoint.scId

        if (scId == null) {
            completion(Throwable())
            return
        }

        JWServicesFactory.AccessAutomation.accessPointService.requestInstallerManagerRole(
            scId = scId
        ).handleCall(
            onSuccess = AskToBecomeInstallerManagerOnResponse(completion),
            onError = AskToBecomeInstallerManagerOnError(completion)
        )
    }

    /**
     * Same shape as askToBecomeInstallerManager, but for giving the role up.
     */
    fun forfeitInstallerManagerRole(completion: (Throwable?) -> Unit) {
        val scId = accessPoint.scId

        if (scId == null) {
            completion(Throwable())
            return
        }

        JWServicesFactory.AccessAutomation.accessPointService.forfeitInstallerManagerRole(
            scId = scId
        ).handleCall(
            onSuccess = ForfeitInstallerManagerRoleOnResponse(completion),
            onError = ForfeitInstallerManagerRoleOnError(completion)
        )
    }

    /**
     * Resolves whose role to remove. For an organization entry the organization's whitelisted user
     * is used only when it is installer admin or manager, otherwise the call fails with a bare
     * Throwable. Any other entry is hard-cast to SingleWhitelistItem, so an unexpected type
     * throws.
     */
    fun removeInstallerManagerRole(completion: (Throwable?) -> Unit) {
        val scId = accessPoint.scId
        val item = whitelistItem
        val scUserId =
            if (item is UsersListViewModel.OrganizationWhitelistItem) {
                item.whitelistedUser.takeIf {
                    it.isInstallerAdmin() || it.isInstallerManager()
                }
            } else {
                (item as UsersListViewModel.SingleWhitelistItem).whitelistedUser
            }?.scUserId

        if (scId == null || scUserId == null) {
            completion(Throwable())
            return
        }

        JWServicesFactory.AccessAutomation.accessPointService.removeInstallerManager(
            scId = scId,
            idUser = scUserId
        ).handleCall(
            onSuccess = RemoveInstallerRoleSuccessHandler(completion),
            onError = RemoveInstallerRoleErrorHandler(completion)
        )
    }

    /**
     * completion gets the access point's new id (or its id, when removed from inside an
     * organization), or null when the removal failed.
     */
    fun deleteInstaller(completion: (String?) -> Unit) {
        // Looks up the installer's uuidms first; DeleteInstallerOnResult receives both the
        // device-update lambda and completion. The !! throws if that lambda is handed a null list.
        // The completion handler depends on whether the screen was opened from an organization.
        getUuidms(whitelistItem, DeleteInstallerOnResult({ uuidms ->
            // The installer's phones leave the device first, then the server removes the installer.
            WhitelistItemsUpdater(
                accessPoint = accessPoint,
                whitelistToUpdate = uuidms!!.map { JWBLEWhitelistItem(it, null, null) },
                remove = true,
                completion = if (isOpenUserDetailsFromIntoOrganization()) {
                    DeleteInstallerWhitelistCheck(this, completion)
                } else {
                    DeleteInstallerUpdate(this, completion)
                }
            ).update()
        }, completion))
    }

    /**
     * Fetches every uuidm of a user or an organization on this access point, using the matching
     * paginator. Missing ids fail with (null, Throwable). An entry of any other type gets an empty
     * list and no error right away, so callers then update the device with nothing to remove.
     */
    private fun getUuidms(
        whitelistItem: UsersListViewModel.WhitelistItem,
        completion: (List<String>?, Throwable?) -> Unit
    ) {
        if (whitelistItem is UsersListViewModel.SingleWhitelistItem) {
            val scId = accessPoint.scId
            val scUserId = whitelistItem.whitelistedUser.scUserId

            if (scId == null || scUserId == null) {
                completion(null, Throwable())
                return
            }

            InstallerUuidmsPaginator(
                accessPointId = scId,
                userId = scUserId,
                completion = GetUuidmsResultHandler(completion)
            ).load()
        } else if (whitelistItem is UsersListViewModel.OrganizationWhitelistItem) {
            val scId = accessPoint.scId
            val scOrganizationId = whitelistItem.organization.scId

            if (scId == null || scOrganizationId == null) {
                completion(null, Throwable())
                return
            }

            OrganizationUuidmsPaginator(
                accessPointId = scId,
                organizationId = scOrganizationId,
                completion = GetUuidmsResult(completion)
            ).load()
        } else {
            completion(emptyList(), null)
        }
    }

    /**
     * Asks only for the first page, with a page size of one, for the given device; the handlers
     * turn the response or error into completion's list.
     */
    fun getDeviceAccessPointsNames(deviceId: String?, completion: (List<String>?) -> Unit) {
        JWServicesFactory.AccessAutomation.accessPointService.getAccessPoints(
            deviceId = deviceId,
            page = 1,
            pageSize = 1
        ).handleCall(
            onSuccess = GetDeviceAccessPointsNamesOnResponse(completion),
            onError = GetDeviceAccessPointsNamesOnError(completion)
        )
    }

    /**
     * completion gets null on success, else the message to show.
     */
    fun removeMyself(completion: (messageId: Int?) -> Unit) {
        // Both missing-id cases report R.string.error_generic_message, because the caller shows
        // whatever id comes back.
        val scId = accessPoint.scId

        if (scId == null) {
            completion(R.string.error_generic_message)
            return
        }

        val scUserId = (whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser?.scUserId
        if (scUserId == null) {
            completion(R.string.error_generic_message)
            return
        }

        // Built once and called from whichever path runs below, so the server removal is written
        // in one place.
        val removeUserFromBE = RemoveUserFromBeCall(scId, scUserId, completion)

        // With the access point offline, or without a uuidm of your own on it, only the server
        // record is removed. Otherwise your uuidms are first removed from the device. The server
        // removal runs whatever that outcome is, and also when the uuidm lookup fails.
        if (!accessPoint.isOnline || accessPoint.myUuidm == null) {
            removeUserFromBE()
        } else {
            getUuidms(whitelistItem) { uuidms, throwable ->
                if (uuidms == null || throwable != null) {
                    removeUserFromBE()
                } else {
                    WhitelistItemsUpdater(
                        accessPoint = accessPoint,
                        whitelistToUpdate = uuidms.map {
                            JWBLEWhitelistItem(it, null, null)
                        },
                        remove = true,
                        completion = RemoveMyselfCompletionHandler(removeUserFromBE)
                    ).update()
                }
            }
        }
    }

    /**
     * Removes all of an entry's uuidms from the device, then calls onSuccess. A failed lookup
     * still calls onSuccess, skipping the device step, and a null list with no error becomes an
     * empty update.
     */
    private fun removeAllUuidm(
        whitelistItem: UsersListViewModel.WhitelistItem,
        onSuccess: () -> Unit
    ) {
        getUuidms(whitelistItem) { uuidms, throwable ->
            if (throwable != null) {
                onSuccess()
            } else {
                WhitelistItemsUpdater(
                    accessPoint = accessPoint,
                    whitelistToUpdate = uuidms?.map {
                        JWBLEWhitelistItem(it, null, null)
                    }?: emptyList(),
                    remove = true,
                    completion = RemoveAllUuidmCompletionHandler(onSuccess)
                ).update()
            }
        }
    }

    /**
     * Offline use is refused before any request. The network check runs after the scId check, so a
     * missing scId reports the generic error instead. completion gets null on success.
     */
    fun removeUser(whitelistItem: UsersListViewModel.WhitelistItem, completion: (Int?) -> Unit) {
        // Returns a string resource id for the caller to show, or null on success.
        val scId = accessPoint.scId

        if (scId == null) {
            completion(R.string.error_generic_message)
            return
        }

        if (!SCUtils.isNetworkAvailable()) {
            completion(R.string.accessPoint_details_error_mobileOffline_onlineRequired)
            return
        }

        val scUserId = (whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser?.scUserId

        // Entries with a user id are removed on the server first; the uuidms in the response are
        // then removed from the device, with a missing list treated as empty.
        if (scUserId != null) {
            JWServicesFactory.AccessAutomation.run {
                // Installer-mode managers use the installer-manager endpoint; everyone else uses
                // the plain end-user endpoint.
                if (accessPoint.iAmTheManager() && AvailableFeaturesChecker.isInstallerMode()) {
                    accessPointService.removeEndUserFromAccessPointForInstallerManager(scId, AccessPointUserRequest(scUserId))
                } else {
                    accessPointService.removeEndUserFromAccessPoint(scId, AccessPointUserRequest(scUserId))
                }
            }.handleCall(
                onSuccess = {
                    WhitelistItemsUpdater(
                        accessPoint = accessPoint,
                        whitelistToUpdate = it.item.uuidms?.map {
                            JWBLEWhitelistItem(it, null, null)
                        } ?: emptyList(),
                        remove = true,
                        completion = RemoveUserSuccessCompletion(completion)
                    ).update()
                },
                onError = RemoveUserErrorCompletion(completion)
            )
        } else {
            // Items without a user id go in the reverse order: their uuidms leave the device
            // first, then the whitelist entry is removed on the server, even if the device step
            // failed.
            removeAllUuidm(whitelistItem, RemoveUserCall(scId, whitelistItem, completion))
        }
    }

    /**
     * Needs a user id, an scId and a profile idx; a missing id fails before the request and a null
     * idx fails through the trailing elvis. On success the success message is shown before
     * AssignTimerProfileOnResponse runs with the response.
     */
    fun assignTimerProfile(selectedItem: AccessPointTimerProfile, completion: (Throwable?) -> Unit) {
        val scUserId = (whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser?.scUserId
        val scId = accessPoint.scId

        if (scUserId == null || scId == null) {
            completion(Throwable())
            return
        }

        selectedItem.idx?.let { idx ->
            JWServicesFactory.AccessAutomation.timebandService.assignTimerProfileToUser(
                scId = scId,
                request = AssignTimerProfileToUserRequest(
                    idTimerProfile = idx,
                    idUser = scUserId
                )
            ).handleCall(
                onSuccess = {
                    listener.onShowMessage(
                        R.string.userDetails_timerProfiles_timerProfileCreated_message,
                        R.string.generic_success
                    )

                    AssignTimerProfileOnResponse(selectedItem, this, completion)(it)
                },
                onError = AssignTimerProfileOnError(completion)
            )
        } ?: completion(Throwable())
    }

    /**
     * Without a selected profile with an idx, a user id or an scId, it fails with a bare Throwable.
     */
    fun removeTimerProfile(completion: (Throwable?) -> Unit) {
        // A null profile or idx makes the let chain yield null, so the trailing elvis reports a
        // bare Throwable. The return at the end of the inner block leaves the method once a
        // request was sent or its ids were found missing, so that elvis handles only a null
        // profile or idx.
        selectedTimerProfile?.let { selectedItem ->
            selectedItem.idx?.let { idx ->
                val scUserId = (whitelistItem as? UsersListViewModel.SingleWhitelistItem)?.whitelistedUser?.scUserId
                val scId = accessPoint.scId

                if (scUserId != null && scId != null) {
                    JWServicesFactory.AccessAutomation.timebandService.removeTimerProfileFromUser(
                        scId = scId,
                        request = AssignTimerProfileToUserRequest(
                            idTimerProfile = idx,
                            idUser = scUserId
                        )
                    ).handleCall(
                        onSuccess = {
                            selectedTimerProfile = null

                            completion(null)
                        },
                        onError = RemoveTimerProfileErrorHandler(completion)
                    )
                } else {
                    completion(Throwable())
                }
                return
            }
        } ?: completion(Throwable())
    }

    /**
     * Same let and return pattern as removeTimerProfile, but it also needs the access point's
     * scTypeId to fetch the profile, and it fails with (null, Throwable).
     */
    fun getTimerProfile(completion: (AccessPointTimerProfile?, Throwable?) -> Unit) {
        selectedTimerProfile?.let { selectedItem ->
            selectedItem.idx?.let { idx ->
                val scId = accessPoint.scId
                val scTypeId = accessPoint.scTypeId

                if (scId != null && scTypeId != null) {
                    JWServicesFactory.AccessAutomation.timebandService.getTimerProfileForAutomation(
                        scId = scId,
                        idTimerProfile = idx,
                        scTypeId = scTypeId
                    ).handleCall(
                        onSuccess = GetTimerProfileOnResponse(completion),
                        onError = GetTimerProfileOnError(completion)
                    )
                } else {
                    completion(null, Throwable())
                }
                return
            }
        } ?: completion(null, Throwable())
    }

    /**
     * CheckerData answers: BLE permission and the not-paired label come from
     * AccessPointDetailsViewModel for this access point. The label is resolved with the
     * application context rather than getContext, so it works even when the screen has no context.
     */
    override fun isBleConnectionAllowed(checker: AccessPointActionExecutorChecker): Boolean {
        return AccessPointDetailsViewModel.isBleConnectionAllowed(accessPoint)
    }

    override fun getNotPairedLabelResId(checker: AccessPointActionExecutorChecker): Int {
        return AccessPointDetailsViewModel.getNotPairedLabelResId(
            accessPoint,
            SCApplication.staticInstance.applicationContext
        )
    }

    /**
     * Board and device state checks answer false here, so the checker never blocks an action from
     * this screen for those reasons.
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

    @get:Bindable
    val isInstallersListAvailable: Boolean
        get() = isOrganization

    /**
     * True when the screen was opened with an organization. Many visibility rules above switch on
     * this flag rather than on isOrganization.
     */
    fun isOpenUserDetailsFromIntoOrganization(): Boolean {
        return (currentOrganization != null)
    }

    /**
     * Messages are passed as string resource ids for the text and the title, and the host resolves
     * and shows them.
     */
    interface Listener {
        fun onShowMessage(message: Int, title: Int)

        fun onPairNeeded()
    }
}
