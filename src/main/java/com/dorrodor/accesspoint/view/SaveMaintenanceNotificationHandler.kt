/*
 * Ignores the checker and resumes the save begun from a maintenance notification by calling
 * proceedWithSaveFromMaintenanceNotificationAfterChecks on the fragment.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.business.AccessPointActionExecutorChecker

private class SaveMaintenanceNotificationHandler(private val fragment: AccessPointCommonFragment) : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) {
        with(fragment) { proceedWithSaveFromMaintenanceNotificationAfterChecks() }
    }
}
