/*
 * Shows access points as horizontal cards. The adapter gets its first items from the dashboard
 * view model and builds one AccessPointViewHolder per row. On each bind the holder attaches a new
 * card view model and sends taps on the tag view to the optional listener's openDetails.
 */
package com.dorrodor.dashboard.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel
import com.dorrodor.dashboard.viewmodel.DashboardViewModel
import com.dorrodor.databinding.AccessPointCardViewHorizontalBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class DashboardAdapter(
    viewModel: DashboardViewModel,
    listener: ListAdapterListener<AccessPoint>?
) : ListAdapter<AccessPoint>(viewModel.items, listener) {

    init {
        setHasStableIds(false)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): AccessPointViewHolder {
        return AccessPointViewHolder(parent)
    }

    /**
     * Ids are just the row position, so they change when items move; that is why stable ids are
     * turned off in init.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class AccessPointViewHolder(parent: ViewGroup) : ListAdapter<AccessPoint>.ListViewHolder(
        parent, R.layout.access_point_card_view_horizontal
    ) {

        private val binding = AccessPointCardViewHorizontalBinding.bind(itemView)

        override fun bind(item: AccessPoint) {
            super.bind(item)
            // A fresh card view model is built on every bind, so a recycled holder never shows the
            // previous item's data.
            binding.viewModel = DashboardCardViewModel(itemView.context, item, false, item.place)
            // Marquee animation
            binding.textModFunAndLogicalStatus.isSelected = true
            binding.viewTag.setOnClickListener {
               // The listener is nullable; without one, tapping the tag does nothing.
               listener?.openDetails(item)
            }
        }
    }
}
