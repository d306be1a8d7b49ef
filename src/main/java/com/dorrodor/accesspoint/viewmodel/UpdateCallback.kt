/*
 * Runs after an access point update finishes and refreshes the view model's derived state in a
 * fixed order. It does not read the success flag, the user list or the error.
 */
package com.dorrodor.accesspoint.viewmodel

import com.dorrodor.BR
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.utils.AvailableFeaturesChecker

internal class UpdateCallback(
    private val viewModel: AccessPointDetailsViewModel,
    private val accessPoint: AccessPoint
) : (Boolean, List<WhitelistedUser>, Throwable?) -> Unit {
    override fun invoke(
        success: Boolean,
        whitelistedUsers: List<WhitelistedUser>,
        error: Throwable?
    ) {
        viewModel.maintenanceHandler.reset(accessPoint)
        // A missing access id on the view model's access point flags that the board needs
        // replacing; this code only ever sets the flag to true.
        if (viewModel.accessPoint.accessId == null) {
            viewModel.boardReplacementNeeded = true
            viewModel.notifyPropertyChanged(BR.boardReplacementNeeded)
        }

        viewModel.onUpdated()
        viewModel.updateHasPendingObjects()
        viewModel.updateActiveNotifications()
        // Warranty and maintenance events are refreshed only in installer mode.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            viewModel.updateNextWarrantyEvent()
            viewModel.updateNextMaintenanceEvent()
        }
    }
}
