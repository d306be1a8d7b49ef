package com.dorrodor.accesspoint.view

import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.installer.parameters.viewmodel.AccessPointGenericSetupParametersViewModel

class WizardDismissListener(private val fragment: AccessPointCommonFragment) : SCDialogFragment.Listener {

    override fun onDismissed() {
        //delete reference to wizard view as it has just been dismissed
        fragment.wizardFragment = null

        //if necessary reload the parameters list
        val parametersViewModel = fragment.viewModel as? AccessPointGenericSetupParametersViewModel
        // Only a generic setup parameters view model gets registered with the maintenance handler
        // and reloaded; other view models skip straight to the dismiss notification.
        if (parametersViewModel != null) {
            fragment.viewModel.maintenanceHandler.setupParametersViewModel = parametersViewModel
            parametersViewModel.reloadParameters()
        }

        //notify view that the wizard popup was dismissed
        fragment.onWizardPopupDismissed()
    }

}
