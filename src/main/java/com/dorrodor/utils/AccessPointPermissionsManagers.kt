package com.dorrodor.utils

/**
 * The permissions over several access points (those of one device): an action is allowed when
 * the user may perform it on every one of them.
 */
class AccessPointPermissionsManagers(scAccessPointIds: List<String>) : PermissionChecker {

    private val managers = scAccessPointIds.map { AccessPointPermissionsManager(it) }

    override fun can(action: AccessPointPermissionsManager.Action): Boolean =
        managers.isNotEmpty() && managers.all { it.can(action) }
}
