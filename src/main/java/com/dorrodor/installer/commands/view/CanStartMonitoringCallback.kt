/*
 * Check callback that does nothing when the access point checks call it.
 */
package com.dorrodor.installer.commands.view

import com.dorrodor.business.AccessPointActionExecutorChecker

internal object CanStartMonitoringCallback : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) {}
}
