/*
 * Stores a loaded access point on the view model, then decides whether to request more data now or
 * only after the components view model has taken an access point whose installation is still in
 * progress.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.business.model.accesspoint.AccessPoint

private class AccessPointLoadedHandler(private val viewModel: ConfigureAccessPointViewModel?, private val requestNextData: () -> Unit) : ((AccessPoint?) -> Unit) {
    override operator fun invoke(accessPoint: AccessPoint?) {

        viewModel?.setAccessPoint(accessPoint)

        // A null access point fails this check and falls to the else branch, so requestNextData
        // still runs.
        if (accessPoint?.installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS) {
            viewModel?.componentsAndDetailsViewModel?.isInstallation = true
            // Here requestNextData is wrapped and handed on rather than called, so the next
            // request waits on that callback.
            viewModel?.componentsAndDetailsViewModel?.setAccessPoint(accessPoint, RequestNextDataCallback(requestNextData))
        } else {
            requestNextData()
        }
    }

}
