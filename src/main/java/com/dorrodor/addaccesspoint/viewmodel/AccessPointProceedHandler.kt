/*
 * Saves the received access point on the view model, then goes on to the next data request, either
 * right away or after the components view model has handled an installation in progress.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class AccessPointProceedHandler(
    private val viewModel: ConfigureAccessPointForEnduserViewModel?,
    private val requestNextData: () -> Unit
): (AccessPoint?) -> Unit {

    override fun invoke(accessPoint: AccessPoint?) {
        viewModel?.setAccessPoint(accessPoint)
        // An installation in progress is finished by the components view model first

        if (accessPoint?.installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS) {
            // This is set before setAccessPoint, and requestNextData then runs only through that
            // call's completion.
            viewModel?.componentsAndDetailsViewModel?.isInstallation = true
            viewModel?.componentsAndDetailsViewModel?.setAccessPoint(
                accessPoint,
                completion = RequestNextDataCallback(requestNextData)
            )
        } else {
            // A null access point, as the details error handler passes, also takes this branch.
            requestNextData()
        }
    }
}
