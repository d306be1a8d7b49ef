/*
 * Success path of a component picture upload. It stores the returned installation status on the
 * view model. The rest runs as a chain: ComponentPictureReloadCallback reloads, then
 * ComponentPictureReloadedCallback clears the flag and calls completion with null.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointInstallationStatusResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO

private class ComponentPictureUploadSuccessHandler(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : (AccessPointInstallationStatusResponse) -> Unit {
    override fun invoke(response: AccessPointInstallationStatusResponse) {
        // Unchecked cast: it throws if item is null or of another type, and then the chain never
        // reaches completion.
        viewModel.updateInstallationStatus(
            item = response.item as AccessPointInstallationStatusDTO,
            completion = ComponentPictureReloadCallback(viewModel, completion)
        )
    }
}
