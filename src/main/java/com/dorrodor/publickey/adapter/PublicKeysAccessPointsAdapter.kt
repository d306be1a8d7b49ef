/*
 * Adapts the dialog view model's access point list into horizontal card rows. The base ListAdapter
 * receives viewModel.items and the listener, and this class only supplies the card view holder.
 * Each row binds a DashboardCardViewModel for its access point and forwards taps to the listener's
 * openDetails.
 */
package com.dorrodor.publickey.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.dashboard.viewmodel.DashboardCardViewModel
import com.dorrodor.databinding.AccessPointCardViewHorizontalBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel

class PublicKeysAccessPointsAdapter(private val viewModel: PublicKeyAccessPointsDialogViewModel,
                                    val actionListener: ListAdapterListener<AccessPoint>) :
    ListAdapter<AccessPoint>(viewModel.items, actionListener) {

    init {
        // With stable ids, RecyclerView expects getItemId to give each access point a distinct id
        // that does not change between updates.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return PublicKeyItemViewHolder(parent)
    }

    private inner class PublicKeyItemViewHolder(parent: ViewGroup) :
        ListAdapter<AccessPoint>.ListViewHolder(parent, R.layout.access_point_card_view_horizontal) {

        private val binding = AccessPointCardViewHorizontalBinding.bind(itemView)

        override fun bind(item: AccessPoint) {
            // A fresh card view model replaces the old one on each bind, so a recycled row never
            // shows the previous access point.
            binding.viewModel = DashboardCardViewModel(itemView.context, item, false, null)
            // The listener is reset on every bind so it captures the item now shown, not the one
            // the row held before.
            itemView.setOnClickListener { actionListener.openDetails(item) }
        }
    }

}
