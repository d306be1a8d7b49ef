package com.dorrodor.addaccesspoint.viewmodel

import androidx.databinding.Bindable
import com.dorrodor.addaccesspoint.adapter.AccessPointsViewPagerAdapter
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * What the access points pager shows of an end user's automation being installed; every value is
 * read from the view model when asked.
 */
internal class ItemInterfaceImpl(
    private val viewModel: ConfigureAccessPointForEnduserViewModel
) : AccessPointsViewPagerAdapter.ItemInterface() {
    override val state: ConfigureAccessPointState get() = viewModel.state
    override val replaceable: Boolean get() = viewModel.replaceable
    override val replaced: Boolean get() = viewModel.replaced
    override val accessPoint: AccessPoint get() = viewModel.item
    @get:Bindable override val title: String get() = viewModel.accessPointTitle
    override val category: AccessPoint.Category get() = viewModel.accessPointCategory
}
