/*
 * Takes the whitelist fetched during reinstall and passes its items as otherUuidms to
 * syncWithAccessPoint for the same access point.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.SynchWhitelistForAccessPointResponse
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class FinalizeReinstallWhitelistResponseHandler(
    private val viewModel: InstallForEnduserViewModel,
    private val apiAccessPoint: AccessPoint,
    private val configureViewModel: ConfigureAccessPointForEnduserViewModel
) : (SynchWhitelistForAccessPointResponse) -> Unit {
    override fun invoke(responseWhitelist: SynchWhitelistForAccessPointResponse) {
        // The sync handler gets configureViewModel so that, on success, it can continue with the
        // next access point by its bleAccessPoint index.
        viewModel.syncWithAccessPoint(
            accessPoint = apiAccessPoint,
            otherUuidms = responseWhitelist.items,
            completion = FinalizeReinstallWhitelistSyncHandler(
                viewModel = viewModel,
                configureViewModel = configureViewModel
            )
        )
    }
}
