/*
 * Menu action that ignores the checker and opens the fragment's setup parameters with true.
 */
package com.dorrodor.installer.accesspointdetails.view

import com.dorrodor.business.AccessPointActionExecutorChecker

internal class MaintenanceOpenSetupParametersTrue(private val fragment: AccessPointDetailsForInstallerFragment) : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) {
        fragment.openSetupParameters(true)
    }
}
