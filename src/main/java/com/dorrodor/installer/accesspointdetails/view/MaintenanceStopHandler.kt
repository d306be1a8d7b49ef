/*
 * Action that ignores the checker and stops the maintenance handler held by the fragment's view
 * model.
 */
package com.dorrodor.installer.accesspointdetails.view

import com.dorrodor.business.AccessPointActionExecutorChecker

internal class MaintenanceStopHandler(private val fragment: AccessPointDetailsForInstallerFragment) : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) {
        fragment.viewModel.maintenanceHandler.stop()
    }
}
