package com.dorrodor.utils

/**
 * Tells whether the user may perform an action.
 */
interface PermissionChecker {
    fun can(action: AccessPointPermissionsManager.Action): Boolean
}
