/*
 * Binds the list view model's access points to horizontal installer card layouts. Each bind builds
 * a new card view model with pending automation off and wires taps on the card's tag view to the
 * listener's details callback.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints.list

import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.AccessPointCardViewHorizontalInstallerBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class AccessPointListAdapter(
    viewModel: AccessPointListViewModel,
    listener: ListAdapterListener<AccessPoint>
) : ListAdapter<AccessPoint>(viewModel.items, listener) {

    init {
        // Set in init, before any observer can be registered, because RecyclerView rejects this
        // call once observers exist.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int) =
        AccessPointViewHolder(parent)

    inner class AccessPointViewHolder(parent: ViewGroup) : ListViewHolder(
        parent,
        R.layout.access_point_card_view_horizontal_installer
    ) {
        private val binding: AccessPointCardViewHorizontalInstallerBinding =
            AccessPointCardViewHorizontalInstallerBinding.bind(itemView)

        override fun bind(item: AccessPoint) {
            super.bind(item)
            // A fresh card view model per bind keeps the card from showing data left over from a
            // recycled item.
            binding.viewModel =
                AccessPointCardViewModel(itemView.context, item, isPendingAutomation = false)
            // Reattached on every bind so the click opens the item currently shown. With a null
            // listener, the tap does nothing.
            binding.viewTag.setOnClickListener { listener?.openDetails(item) }
        }
    }
}
