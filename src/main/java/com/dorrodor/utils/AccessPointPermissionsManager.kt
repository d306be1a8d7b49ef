package com.dorrodor.utils

import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistedUser.Permission.*
import com.dorrodor.database.DataBase

/**
 * Class responsible for checking if an action can be performed on the provided [accessPoint]
 *
 * @property accessPoint is the [AccessPoint] data model of type [AccessPoint]
 */
class AccessPointPermissionsManager(
    private val accessPoint: AccessPoint?
) : PermissionChecker {

    /**
     * Convenience constructor.
     * Build the manager using the db access point id
     * @param scAccessPointId db Access Point id
     */
    constructor(scAccessPointId: String?) : this(scAccessPointId?.let { DataBase.accessPointDao.getByScId(it) }?.toAccessPoint())

    /**
     * Each action lists the permissions that allow it, and holding any one is enough. Order within
     * a list is irrelevant. Matching is exact with no ranking, so END_USER_FULL passes
     * VIEW_ONLINE_STATUS only if END_USER_MEDIUM is also in the access point's list.
     */
    enum class Action(val permissions: List<WhitelistedUser.Permission>) {
        VIEW_ONLINE_STATUS(listOf(INSTALLER_BASIC, END_USER_MEDIUM)),
        VIEW_LOGICAL_STATUS(listOf(INSTALLER_MEDIUM, END_USER_MEDIUM)),
        VIEW_CYCLES_NUMBER(listOf(INSTALLER_MEDIUM, END_USER_MEDIUM)),
        VIEW_ACTIVE_NOTIFICATIONS(listOf(INSTALLER_MEDIUM, END_USER_FULL)),
        VIEW_ACTIVE_OTA_DEVICE_NOTIFICATIONS(listOf(INSTALLER_MEDIUM, END_USER_BASIC)),
        VIEW_NOTIFICATIONS_HISTORY(listOf(INSTALLER_FULL, END_USER_FULL)),
        SEND_COMMANDS_REMOTELY(listOf(INSTALLER_FULL, END_USER_MEDIUM)),
        SEND_COMMANDS_NEARBY(listOf(INSTALLER_FULL, END_USER_BASIC)),
        SEND_ADVANCED_COMMANDS(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        START_MONITORING(listOf(INSTALLER_FULL)),
        EDIT_PARAMETERS_REMOTELY(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        EDIT_PARAMETERS_NEARBY(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        PROGRAMMING_MODE(listOf(INSTALLER_FULL)),
        EXECUTE_OTA(listOf(END_USER_MANAGER, INSTALLER_FULL)),
        EXECUTE_OTA_MANDATORY_ONLINE(listOf(END_USER_BASIC, INSTALLER_FULL)),
        VIEW_OTA_DEVICE(listOf(INSTALLER_MEDIUM, END_USER_BASIC)),
        VIEW_OTA_DEVICE_PROGRESS(listOf(INSTALLER_MEDIUM, END_USER_BASIC)),
        VIEW_OTA_PROGRESS(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        BOARD_REPLACEMENT(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        SETUP_DEVICE(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        VIEW_PARAMETER_MODIFICATIONS_HISTORY(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        VIEW_USERS(listOf(END_USER_MANAGER)),
        EDIT_GALLERY(listOf(INSTALLER_BASIC, END_USER_MANAGER)),
        AUTOMATICALLY_SEND_COMMAND_WHEN_NEAR_AND_APP_IN_BACKGROUND(listOf(END_USER_MEDIUM)),
        ENDUSER_VIEW_DEVICE_INFO(listOf(INSTALLER_BASIC, END_USER_MANAGER)),
        ENDUSER_VIEW_CLIENT_WARRANTY(listOf(INSTALLER_BASIC, END_USER_MANAGER)),
        EDIT_NETWORK_SETUP(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        RENEW_ESIM(listOf(INSTALLER_BASIC, END_USER_MANAGER)),
        INSTALL_AUTOMATION(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        EDIT_TIMER_PROFILE(listOf(INSTALLER_FULL, END_USER_MANAGER)),
        VIEW_RTX(listOf(INSTALLER_FULL, END_USER_FULL, INSTALLER_MANAGER, END_USER_MANAGER)),
        EXECUTE_OTA_BOARD(listOf(INSTALLER_FULL, END_USER_MANAGER))
    }

    /**
     * Returns the list of user permissions for the AccessPoint
     * @return the list of permissions related to the provided [accessPoint].
     * An empty list will be returned if [accessPoint] is null
     */
    private fun getPermissions(): List<WhitelistedUser.Permission> {
        // A null access point yields no permissions, so every can() call returns false.
        return accessPoint?.permissions ?: listOf()
    }

    /**
     * Check if the view WhitelistUser section is visible regarding the app modality:
     * > an end user can view this section only with the [Action.VIEW_USERS] permission
     *
     * > an installer can view this section if they are the manager of this [accessPoint]
     * or if it is not paired with an end user, otherwise it cannot be viewed
     *
     * @return true if it is visible, otherwise false
     */
    fun canViewUsers(): Boolean {
        // In installer mode the whitelisted permissions are not consulted at all.
        return if (AvailableFeaturesChecker.isInstallerMode()) {
            // The nullable results are compared against true. With a null access point the left
            // side is false, but null != true is true, so an installer can still view the section.
            accessPoint?.iAmTheManager() == true || accessPoint?.isPairedWithEndUser() != true
        } else {
            this.can(Action.VIEW_USERS)
        }
    }

    /**
     * Convenient method that wraps [can] : check if the specified [action] can be executed
     * by checking if at least one action in [Action.permissions] is in the entire list
     * of the permissions of the [accessPoint].
     */
    override fun can(action: Action): Boolean {
        // The check has no hierarchy: VIEW_USERS is granted only by END_USER_MANAGER, whatever
        // else is held.
        return can(action.permissions)
    }

    /**
     * Check if the specified [permissionsToCheck] can be executed on [AccessPoint]
     * by checking if at least one action in [permissionsToCheck] is in the entire list
     * of the permissions of the [accessPoint].
     * @param permissionsToCheck list of [WhitelistedUser.Permission]
     * @return true the action can be performed, otherwise false
     */
    fun can(permissionsToCheck: List<WhitelistedUser.Permission>): Boolean {
        // This returns false when either list is empty. Duplicates on either side do not change
        // the result.
        return getPermissions().any { permission -> permission in permissionsToCheck }
    }

    /**
     * Maintenance does not depend on whitelisted permissions.
     **/
    fun canExecuteMaintenance() = true

    /**
     * This is false when the id constructor found no row for scAccessPointId.
     */
    fun hasAccessPoint() = accessPoint != null
}
