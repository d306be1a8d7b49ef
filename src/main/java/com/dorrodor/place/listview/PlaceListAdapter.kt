/*
 * Shows the places held by `PlacesItemsViewModel` as cards. On every bind it builds a fresh
 * `PlaceCardViewModel` for the item and loads the card's background image with Glide.
 */
package com.dorrodor.place.listview

import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorrodor.R
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.databinding.PlaceCardViewBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class PlaceListAdapter(viewModel: PlacesItemsViewModel, listener: ListAdapterListener<Place>) :
    ListAdapter<Place>(viewModel.items, listener) {
    init {
        // Tells `RecyclerView` that item ids stay stable, so it can keep views matched to items
        // across data changes.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        return SiteViewHolder(parent)
    }

    inner class SiteViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.place_card_view) {
        val binding: PlaceCardViewBinding = PlaceCardViewBinding.bind(itemView)

        override fun bind(item: Place) {
            super.bind(item)
            // A new model is created on each bind, so a recycled holder shows the item it is now
            // bound to.
            val model = PlaceCardViewModel(item, itemView.context)
            binding.viewModel = model

            // No disk cache is used for these images, and `centerCrop` fills the background view.
            Glide.with(binding.background)
                .load(model.backgroundImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(binding.background)
        }
    }
}
