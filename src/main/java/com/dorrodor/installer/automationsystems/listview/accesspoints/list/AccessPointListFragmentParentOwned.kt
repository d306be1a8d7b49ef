package com.dorrodor.installer.automationsystems.listview.accesspoints.list

import androidx.fragment.app.viewModels
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel

/**
 * The access point list of a page that owns its view model (the access points page, a site's or
 * a device's details): the parent makes it first, with its factory, and this list shares it.
 */
class AccessPointListFragmentParentOwned : AccessPointListFragmentCommon() {

    override val accessPointViewModel: AccessPointListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val viewModel: PaginatedListViewModel<AccessPoint>
        get() = accessPointViewModel
}
