/*
 * Ignores the checker and opens the clean-device whitelist dialog for the view model's current
 * access point.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.users.view.CleanDeviceWhitelistFragment

private class CleanDeviceWhitelistHandler(private val fragment: AccessPointCommonFragment) : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) {
        val dialog = CleanDeviceWhitelistFragment.getInstance(fragment.viewModel.accessPoint)
        // Dismissing the dialog then triggers a view model update through
        // CleanDeviceDismissListener.
        dialog.listener = CleanDeviceDismissListener(fragment)
        dialog.show(fragment.childFragmentManager, "clean")
    }
}
