/*
 * Holds a user whitelisted on an access point, in a Serializable form, and turns the user's server
 * roles and access-point permissions into yes/no checks and string resource ids for display. Roles
 * come from UserDTO.Role and show what kind of account the user has. Permissions come from the
 * nested enum and show the user's state or level on this access point. The small predicates build
 * on each other, and getRolesLabelResIds is their main consumer. It tries them in a fixed priority
 * and returns one label.
 */
package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.installer.Organization
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-transient field value, such as
 * Organization, SCProductItem and the list elements, is Serializable too. firstName, email,
 * organization and uuidmAndPublicKeys are var, so checks that read organization can change after
 * construction.
 */
class WhitelistedUser(
    val scId: String,
    val scAccessPointId: String,
    val scUserId: String?,
    val picture: String? = null,
    var firstName: String? = null,
    val lastName: String? = null,
    var email: String? = null,
    var organization: Organization? = null,
    val permissions: List<Permission>,
    val userRoles: List<UserDTO.Role>,
    var uuidmAndPublicKeys: List<WhitelistUuidmAndPublicKey>,
    val logoUrl: String? = null,
    val hasAllAccessRight: Boolean,
    val systemType: WhitelistUuidmAndPublicKey.UuidmSystemType?,
    val scService: SCProductItem?,
    val authorizedDevicesInfo: AuthorizedDevicesInfo?,
    val pendingUserEmail: String?, // contains potential invitation email of end user
    val isEnterpriseOwner: Boolean = false,
    val isPendingInstallerManagerRequest: Boolean = false,
    val endlessAccessRight: Boolean = false,
) : Serializable {
    /**
     * All counts are nullable and nothing here derives one from another. The class implements
     * Serializable because the outer Serializable class holds it in a field.
     */
    class AuthorizedDevicesInfo(
        val totalAuthorizedWeb: Int?,
        val totalAuthorizedMobile: Int?,
        val maxWeb: Int?,
        val maxMobile: Int?,
        val totalAuthorized: Int?,
    ) : Serializable

    /**
     * The admin role counts as installer even without the plain installer role.
     */
    // Callers read these both as properties and as calls.
    val isInstaller: Boolean @JvmName("isInstallerValue") get() = isInstaller()
    val isInstallerAdmin: Boolean @JvmName("isInstallerAdminValue") get() = isInstallerAdmin()

    fun isInstaller(): Boolean {
        return userRoles.contains(UserDTO.Role.installer) || isInstallerAdmin()
    }

    fun isInstallerManager(): Boolean {
        return permissions.contains(Permission.INSTALLER_MANAGER)
    }

    fun isInstallerEnterprise(): Boolean {
        // Reads the mutable organization field, so setting or clearing it later changes this
        // result and every label built on it.
        return isInstaller() && organization != null
    }

    fun isInstallerAdmin(): Boolean {
        return userRoles.contains(UserDTO.Role.installerAdmin)
    }

    fun isInstallerEnterpriseOwner(): Boolean {
        // isEnterpriseOwner alone is not enough. With organization null, or without an installer
        // role, this returns false even when the flag is true.
        return isInstallerEnterprise() && isEnterpriseOwner
    }

    fun isEndUser(): Boolean {
        return userRoles.contains(UserDTO.Role.userSa)
    }

    fun isEndUserManager(): Boolean {
        return permissions.contains(Permission.END_USER_MANAGER)
    }

    fun isInstallerInvited(): Boolean {
        return permissions.contains(Permission.INSTALLER_INVITED)
    }

    fun isInstallerPending(): Boolean {
        return permissions.contains(Permission.INSTALLER_PENDING)
    }

    fun isInstallerRefused(): Boolean {
        // A user with the userSa role is never reported as refused, even when INSTALLER_REFUSED is
        // present. The invited and pending checks have no such exclusion.
        return !isEndUser() && permissions.contains(Permission.INSTALLER_REFUSED)
    }

    fun isInstallerToFinalize(): Boolean {
        return !isEndUser() && permissions.contains(Permission.INSTALLER_TO_FINALIZE)
    }

    /**
     * Blank parts are skipped, and a space is added only when both parts are kept. For example,
     * (null, "Doe") gives "Doe", (" ", " ") gives "", and ("Ann", "Lee") gives "Ann Lee".
     */
    fun getFullName(): String {
        var fullName = ""
        firstName?.takeIf { name -> name.isNotBlank() }?.let { fullName = it }
        lastName?.takeIf { name -> name.isNotBlank() }?.let {
            if (fullName.isNotEmpty()) {
                fullName += " "
            }
            fullName += it
        }
        return fullName
    }

    /**
     * The first matching branch wins, so branch order sets the priority: invited, pending,
     * refused, enterprise owner, manager, admin, enterprise, plain installer, end-user manager,
     * then user. The result always has exactly one element. isInstallerAdmin implies isInstaller,
     * so the admin branches must come before the generic installer ones. Take an installerAdmin
     * with an organization: with INSTALLER_MANAGER it stops at the installerAdminManager branch,
     * and without it at INSTALLER_ADMIN, before the enterprise branches are reached.
     */
    fun getRolesLabelResIds(): List<Int> {
        return when {
            isInstallerInvited() && isEndUserManager() -> {
                return listOf(R.string.common_label_userDetails_installerInvitedAndUserManager)
            }
            isInstallerInvited() && isEndUser() -> {
                return listOf(R.string.common_label_userDetails_installerInvitedAndUser)
            }
            isInstallerInvited() -> return listOf(R.string.common_label_userDetails_installerInvited)
            isInstallerPending() && isEndUserManager() -> {
                return listOf(R.string.common_label_userDetails_installerPendingAndUserManager)
            }
            isInstallerPending() && isEndUser() -> {
                return listOf(R.string.common_label_userDetails_installerPendingAndUser)
            }
            isInstallerPending() -> return listOf(R.string.common_label_userDetails_installerPending)
            isInstallerRefused() -> return listOf(R.string.common_label_userDetails_installerRefused)
            isInstallerEnterpriseOwner() && isEndUserManager() ->
                return listOf(R.string.common_label_userDetails_ownerEnterpriseUserManager)
            isInstallerEnterpriseOwner() && isEndUser() ->
                return listOf(R.string.common_label_userDetails_ownerEnterpriseUser)
            isInstallerEnterpriseOwner() && isInstallerManager() ->
                return listOf(R.string.common_label_userDetails_ownerEnterpriseManager)
            isInstallerEnterpriseOwner() ->
                return listOf(R.string.common_label_OWNER_ENTERPRISE)
            isInstallerManager() && isInstallerAdmin() && isInstallerEnterprise() ->
                return listOf(R.string.common_label_userDetails_installerAdminManager)
            isInstallerManager() && isInstallerEnterprise() ->
                return listOf(R.string.common_label_userDetails_enterpriseInstallerManager)
            isInstallerManager() -> return listOf(R.string.common_label_userDetails_installerManager)
            isInstallerAdmin() && isEndUserManager() ->
                return listOf(R.string.common_label_userDetails_installerAdminAndUserManager)
            isInstallerAdmin() && isEndUser() ->
                return listOf(R.string.common_label_userDetails_installerAdminAndUser)
            isInstallerAdmin() -> return listOf(R.string.common_label_INSTALLER_ADMIN)
            isInstallerEnterprise() && isEndUserManager() ->
                return listOf(R.string.common_label_userDetails_enterpriseInstallerAndUserManager)
            isInstallerEnterprise() && isEndUser() ->
                return listOf(R.string.common_label_userDetails_enterpriseInstallerAndUser)
            isInstallerEnterprise() -> return listOf(R.string.common_label_INSTALLER_ENTERPRISE)
            isInstaller() && isEndUserManager() ->
                return listOf(R.string.common_label_userDetails_installerAndUserManager)
            isInstaller() && isEndUser() -> return listOf(R.string.common_label_INSTALLER_USER)
            isInstaller() -> return listOf(R.string.common_label_INSTALLER)
            isEndUserManager() -> return listOf(R.string.common_label_userDetails_userManager)
            else -> return listOf(R.string.common_label_USER)
        }
    }

    /**
     * A null systemType, or any other type, gives false.
     */
    fun isNonObmeBexItem(): Boolean {
        return systemType == WhitelistUuidmAndPublicKey.UuidmSystemType.SYSTEM_KEY ||
                systemType == WhitelistUuidmAndPublicKey.UuidmSystemType.JPBOX
    }

    enum class Permission : Serializable {
        END_USER_BASIC,
        END_USER_MEDIUM,
        END_USER_FULL,
        END_USER_MANAGER,
        INSTALLER_BASIC,
        INSTALLER_MEDIUM,
        INSTALLER_FULL,
        INSTALLER_MANAGER,
        INSTALLER_PENDING,
        INSTALLER_TO_FINALIZE,
        INSTALLER_INVITED,
        INSTALLER_REFUSED;

        /**
         * The installer flag chooses which set of constants is ranked. A constant from the other
         * set drops to 1. For example, INSTALLER_FULL with isInstaller=false returns 1, and
         * END_USER_FULL with false returns 3.
         */
        fun getPermissionLevel(isInstaller: Boolean): Int {
            if (isInstaller) {
                when (this) {
                    INSTALLER_FULL -> return 3
                    INSTALLER_MEDIUM -> return 2
                    else -> return 1
                }
            }

            when (this) {
                END_USER_FULL -> return 3
                END_USER_MEDIUM -> return 2
                else -> return 1
            }
        }

        /**
         * Uses the same split as getPermissionLevel, and any constant outside the chosen pair
         * falls back to the basic label of that side. For example, END_USER_MEDIUM with
         * isInstaller=true gives permission_installer_basic.
         */
        fun getLabelResId(isInstaller: Boolean): Int {
            if (isInstaller) {
                when (this) {
                    INSTALLER_FULL -> return R.string.permission_installer_service
                    INSTALLER_MEDIUM -> return R.string.permission_installer_medium
                    else -> return R.string.permission_installer_basic
                }
            } else {
                when (this) {
                    END_USER_FULL -> return R.string.permission_endUser_full
                    END_USER_MEDIUM -> return R.string.permission_endUser_medium
                    else -> return R.string.permission_endUser_basic
                }
            }
        }
    }

}
