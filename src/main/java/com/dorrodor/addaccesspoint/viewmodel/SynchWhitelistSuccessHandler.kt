/*
 * Success callback for the server whitelist request: it hands the mapped access point and the
 * returned whitelist items to syncWithAccessPoint. SynchWhitelistResultHandler then receives the
 * outcome as a success flag and an optional error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.SynchWhitelistForAccessPointResponse
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class SynchWhitelistSuccessHandler(
    val installViewModel: InstallViewModel,
    val apiAccessPoint: AccessPoint,
    val viewModel: ConfigureAccessPointViewModel
) : (SynchWhitelistForAccessPointResponse) -> Unit {

    override fun invoke(responseWhitelist: SynchWhitelistForAccessPointResponse) {
        installViewModel.syncWithAccessPoint(
            apiAccessPoint,
            responseWhitelist.items,
            SynchWhitelistResultHandler(installViewModel, viewModel)
        )
    }
}
