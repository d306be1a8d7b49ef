/*
 * Decides whether an item is listed. In installer mode an item passes when it is visible or
 * flagged as hidden; otherwise only visible items pass.
 */
package com.dorrodor.installer.parameters.adapter

import com.dorrodor.utils.AvailableFeaturesChecker

object VisibilityFilter : (AccessPointSetupParametersLevelFloorAdapter.ItemInterface) -> Boolean {
    override fun invoke(item: AccessPointSetupParametersLevelFloorAdapter.ItemInterface): Boolean {
        return when {
            AvailableFeaturesChecker.isInstallerMode() -> item.isVisible || item.isHidden
            else                                       -> item.isVisible
        }
    }
}
