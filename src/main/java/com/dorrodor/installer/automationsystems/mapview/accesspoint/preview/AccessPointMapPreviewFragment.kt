/*
 * Shows the map preview for one access point and decides which screen opens when the user asks for
 * more details, based on the access point's installation status.
 */
package com.dorrodor.installer.automationsystems.mapview.accesspoint.preview

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.mapview.common.preview.MapPreviewFragment

class AccessPointMapPreviewFragment : MapPreviewFragment<AccessPoint>() {

    /**
     * In-progress smart access points resume installation, other in-progress ones open the editor,
     * not-owned ones open nothing, and every other status opens the details screen.
     */
    override fun showMoreDetails() {
        when (viewModel.item.installationStatus) {
            AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS ->
                if (viewModel.item.isSmart) InstallActivity.startForContinuingInProgressAccessPoint(activity, viewModel.item)
                else EditItemActivity.startActivity(activity, viewModel.item, false)
            AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> {}
            else -> AccessPointDetailsActivity.startActivity(requireActivity(), viewModel.item, null)
        }
    }

    companion object {
        /**
         * Builds the fragment and sets its view model from the item before the fragment is
         * returned.
         */
        fun instance(item: AccessPoint) = AccessPointMapPreviewFragment().apply {
            viewModel = AccessPointMapPreviewViewModel(item, context)
        }
    }
}
