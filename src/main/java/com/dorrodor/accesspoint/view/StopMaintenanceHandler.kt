/*
 * Ignores the checker and stops maintenance through the handler held by the fragment's view model.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.business.AccessPointActionExecutorChecker

private class StopMaintenanceHandler(private val fragment: AccessPointCommonFragment) : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) = fragment.viewModel.maintenanceHandler.stop()
}
