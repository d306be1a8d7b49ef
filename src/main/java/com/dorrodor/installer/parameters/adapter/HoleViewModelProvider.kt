/*
 * Returns the first of the old hole view models so it can be reused, or a new one when the list is
 * empty.
 */
package com.dorrodor.installer.parameters.adapter

import com.dorrodor.installer.parameters.viewmodel.AccessPointHoleParameterCardViewModel

class HoleViewModelProvider(private val oldHoles: List<AccessPointHoleParameterCardViewModel>) : () -> AccessPointHoleParameterCardViewModel {
    override fun invoke() = oldHoles.firstOrNull() ?: AccessPointHoleParameterCardViewModel()
}
