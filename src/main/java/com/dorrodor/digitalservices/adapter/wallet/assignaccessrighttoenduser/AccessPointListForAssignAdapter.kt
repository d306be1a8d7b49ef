/*
 * Shows the view model's access points through the shared ListAdapter, which also takes the tap
 * listener. Each row binds its AccessPoint into a new AccessPointForAssignViewModel for the
 * data-bound layout.
 */
package com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.AccessPointForAssignViewBinding
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AccessPointForAssignViewModel
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The access points to give an access right on; a tap picks one.
 */
class AccessPointListForAssignAdapter(
    viewModel: AccessPointListViewModel,
    listener: ListAdapterListener<AccessPoint>?
) : ListAdapter<AccessPoint>(viewModel.items, listener) {

    /**
     * There is only one row type, so viewType is not used.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): AccessPointViewHolder =
        AccessPointViewHolder(parent)

    inner class AccessPointViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.access_point_for_assign_view) {

        private val binding = AccessPointForAssignViewBinding.bind(itemView)

        override fun bind(item: AccessPoint) {
            super.bind(item)
            // A fresh view model on each bind keeps a recycled row from showing the previous
            // access point.
            binding.viewModel = AccessPointForAssignViewModel(item)
        }
    }
}
