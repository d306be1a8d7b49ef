/*
 * Handles fresh access point details during a device reinstall: it maps the API item, publishes it
 * to the configure view model, stores it locally, then requests a whitelist sync. The sync result
 * goes to the whitelist success or error handler.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.utils.handleCall

internal class ReinstallDetailsResponseHandler(
    val viewModel: ConfigureAccessPointViewModel,
    val installViewModel: InstallViewModel
) : (AccessPointDetailsResposne) -> Unit {

    override fun invoke(responseDetails: AccessPointDetailsResposne) {
        // The cast throws ClassCastException if the item is not an AccessPointCommonDTO.
        val apiItem = responseDetails.item as AccessPointCommonDTO
        val apiAccessPoint = apiItem.toAccessPoint()
        viewModel.setAccessPoint(apiAccessPoint)
        // The local copy is written before the whitelist sync starts, so it holds the new details
        // even if the sync fails.
        DataBase.getAccessPointDao().insertOrUpdate(apiAccessPoint.toDBAccessPoint())

        // scId must be set by now; !! throws otherwise.
        JWServicesFactory.AccessAutomation.accessPointService.synchAllWhitelist(viewModel.item.scId!!).handleCall(
            SynchWhitelistSuccessHandler(installViewModel, apiAccessPoint, viewModel),
            SynchWhitelistErrorHandler(installViewModel)
        )
    }
}
