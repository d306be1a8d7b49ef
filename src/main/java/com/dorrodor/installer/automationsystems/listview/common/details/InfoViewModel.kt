/*
 * Holds the item shown by a DetailsFragment, a mutable copy of its access points and an optional
 * callback. Subclasses supply the type label, the name and the refresh logic.
 */
package com.dorrodor.installer.automationsystems.listview.common.details

import androidx.databinding.Bindable
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.viewmodel.ObservableViewModel

abstract class InfoViewModel<T>(
    item: T,
    accessPoints: List<AccessPoint>,
    var listener: (() -> Unit)?
) : ObservableViewModel() {

    @field:Bindable
    var item: T = item

    abstract val detailType: Int

    abstract val name: String

    abstract fun updateItem()

    /**
     * Copied with toMutableList, so changes made here never alter the caller's list.
     */
    internal val accessPoints = accessPoints.toMutableList()

    fun getAccessPoints(): List<AccessPoint> = accessPoints
}
