/*
 * A concrete list fragment that lazily creates its own AccessPointListViewModel and serves it as
 * the paginated view model too.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints.list

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel

class AccessPointListFragmentSelfOwned (): AccessPointListFragmentCommon() {

    /**
     * Returns the same instance as accessPointViewModel, so both share one state.
     */
    override val viewModel: PaginatedListViewModel<AccessPoint>
    get() = accessPointViewModel

    /**
     * Lazy creation reads context when the view model is first used, not when the fragment is
     * constructed.
     */
    override val accessPointViewModel: AccessPointListViewModel by lazy { AccessPointListViewModel(context, this, this, connectionListener) }
}
