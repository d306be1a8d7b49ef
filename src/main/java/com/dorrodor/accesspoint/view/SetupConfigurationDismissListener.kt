/*
 * On dismissal, clears the fragment's configurationsArchiveFragment, reattaches a setup-parameters
 * view model to the maintenance handler and reloads its parameters, then notifies the fragment.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel
import com.dorrodor.common.view.SCDialogFragment

class SetupConfigurationDismissListener(private val fragment: AccessPointCommonFragment) : SCDialogFragment.Listener {
    override fun onDismissed() {
        fragment.configurationsArchiveFragment = null
        val setupParametersViewModel: AccessPointGenericSetupParametersViewModel? = fragment.viewModel as? AccessPointGenericSetupParametersViewModel
        // Only a view model of that type gets this step; any other skips straight to the
        // notification.
        if (setupParametersViewModel != null) {
            fragment.viewModel.maintenanceHandler.setupParametersViewModel = setupParametersViewModel
            setupParametersViewModel.reloadParameters()
        }

        // The fragment is notified last, after any parameters have been reloaded.
        fragment.onSetupConfigurationPopupDismissed()
    }
}
