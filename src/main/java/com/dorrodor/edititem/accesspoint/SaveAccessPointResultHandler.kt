/*
 * Applies a successful access point save. The returned details become the view model's item and
 * are stored in the local database, and the view model is then refreshed. A missing site or client
 * is filled with an empty object before loadSiteInfo runs. Completion with null follows either at
 * once or after the components view model accepts the saved item. The second path is taken in
 * end-user installation mode, or when components and details will not be saved.
 */
package com.dorrodor.edititem.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDetailsDTO
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.database.DataBase
import com.dorrodor.utils.AvailableFeaturesChecker

internal class SaveAccessPointResultHandler(
    private val viewModel: AccessPointEditItemViewModel,
    private val willSaveComponentsAndDetails: Boolean,
    private val completion: (Throwable?) -> Unit,
) : (AccessPointDetailsResposne) -> Unit {
    override fun invoke(response: AccessPointDetailsResposne) {
        viewModel.isNewItem = false
        // The cast throws if the response item is not an AccessPointDetailsDTO.
        viewModel.item = (response.item as AccessPointDetailsDTO).toAccessPointDetails()
        DataBase.accessPointDao.insertOrUpdate(viewModel.item.toDBAccessPoint())
        if (viewModel.item.site == null) {
            viewModel.item.site = Site()
        }
        if (viewModel.item.site?.client == null) {
            viewModel.item.site?.client = Client()
        }
        viewModel.loadSiteInfo()
        viewModel.didEditCheckerAccessPoint.reset()
        // Only non-smart items have their components view model reset here.
        if (!viewModel.item.isSmart) {
            viewModel.componentsAndDetailsViewModel.reset()
        }
        viewModel.reloadBoxForms()
        // For example, outside end-user mode with willSaveComponentsAndDetails true,
        // setAccessPoint is skipped and completion runs at once.
        if ((AvailableFeaturesChecker.isEndUserMode() && viewModel.isInstallation) || !willSaveComponentsAndDetails) {
            // complete once the components view model has taken the saved access point
            viewModel.componentsAndDetailsViewModel.setAccessPoint(
                viewModel.item,
                SaveCompletedCallback(completion),
            )
        } else {
            completion(null)
        }
    }
}
