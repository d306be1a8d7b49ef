/*
 * Handles the installation status returned after a component is deleted. It first updates the view
 * model's status, then reloads, and finally reports success, chaining through the delete reload
 * and completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointInstallationStatusResponse
import com.dorrodor.business.model.accesspoint.AccessPointComponent

internal class DeleteComponentStatusHandler(
    private val component: AccessPointComponent,
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit,
) : (AccessPointInstallationStatusResponse) -> Unit {
    override fun invoke(result: AccessPointInstallationStatusResponse) {
        // Deleting a mandatory component clears the flag that says only optional components
        // remain.
        if (component.mandatory) {
            viewModel.areOnlyOptionalComponentsLeft = false
        }
        viewModel.updateInstallationStatus(
            result.item,
            completion = DeleteComponentReload(viewModel, completion)
        )
    }
}
