package com.dorrodor.installer.parameters.viewmodel

import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter

/**
 * An empty cell of the two-column parameter grid, which keeps the next card in its column.
 */
class AccessPointHoleParameterCardViewModel :
    AccessPointSetupParametersLevelFloorAdapter.GenericViewItemInterface(AccessPointSetupParametersLevelFloorAdapter.ViewType.HOLE)
