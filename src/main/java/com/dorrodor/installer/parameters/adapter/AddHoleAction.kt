/*
 * Appends a new hole card view model to the shared item list when invoked. A registered HOLE
 * filter can veto the addition. With no filter registered, a hole is always added.
 */
package com.dorrodor.installer.parameters.adapter

import com.dorrodor.installer.parameters.viewmodel.AccessPointHoleParameterCardViewModel

class AddHoleAction(private val additionalFilters: Map<AccessPointSetupParametersLevelFloorAdapter.ViewType, () -> Boolean>,
                    private val newItems: MutableList<AccessPointSetupParametersLevelFloorAdapter.GenericViewItemInterface>) : () -> Unit {
    override fun invoke() {
        val filter = additionalFilters[AccessPointSetupParametersLevelFloorAdapter.ViewType.HOLE]
        if (filter != null && !filter()) {
            return
        }
        newItems.add(AccessPointHoleParameterCardViewModel())
    }
}
