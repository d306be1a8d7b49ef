/*
 * Orders items by position and breaks ties by secondaryPosition. Null values count as 0, and the
 * result is always -1, 0 or 1.
 */
package com.dorrodor.installer.parameters.adapter

import kotlin.math.sign

object ItemPositionComparator : (AccessPointSetupParametersLevelFloorAdapter.ItemInterface, AccessPointSetupParametersLevelFloorAdapter.ItemInterface) -> Int {
    override fun invoke(first: AccessPointSetupParametersLevelFloorAdapter.ItemInterface, second: AccessPointSetupParametersLevelFloorAdapter.ItemInterface): Int {
        // For example, positions 2 and 2 with secondary positions 5 and 3 give (5 - 3).sign = 1.
        return when {
            (first.position ?: 0) == (second.position ?: 0) -> ((first.secondaryPosition ?: 0) - (second.secondaryPosition ?: 0)).sign
            else                                            -> ((first.position ?: 0) - (second.position ?: 0)).sign
        }
    }
}
