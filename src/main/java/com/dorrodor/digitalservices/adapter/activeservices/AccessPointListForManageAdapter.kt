/*
 * Adapter over the view model's AutomationViewAccessRight items, with the optional listener handed
 * to ListAdapter. Each row inflates access_point_for_manage_view and, on every bind, gets a new
 * AccessPointManageItemViewModel for its item.
 */
package com.dorrodor.digitalservices.adapter.activeservices

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.databinding.AccessPointForManageViewBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointListForManageViewModel
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessPointManageItemViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The access points with access rights, in the view by automation; a tap opens the access point's
 * users.
 */
class AccessPointListForManageAdapter(
    viewModel: AccessPointListForManageViewModel,
    listener: ListAdapterListener<AutomationViewAccessRight>?
) : ListAdapter<AutomationViewAccessRight>(viewModel.items, listener) {

    /**
     * viewType is ignored, so every row uses this one holder.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): AccessPointViewHolder =
        AccessPointViewHolder(parent)

    inner class AccessPointViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.access_point_for_manage_view) {

        // Bound once from the holder's inflated view and kept while the holder is reused.
        private val binding = AccessPointForManageViewBinding.bind(itemView)

        override fun bind(item: AutomationViewAccessRight) {
            super.bind(item)
            // A new view model per bind means a reused row shows the item passed last, after
            // super.bind has run.
            binding.viewModel = AccessPointManageItemViewModel(item)
        }
    }
}
