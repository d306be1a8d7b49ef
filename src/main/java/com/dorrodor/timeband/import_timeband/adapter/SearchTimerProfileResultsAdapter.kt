/*
 * Shows timer profile archives as search result cards: the base SearchResultsAdapter holds the
 * items and listener, and each card is created here and filled with the archive's name and a
 * localized last-update line.
 */
package com.dorrodor.timeband.import_timeband.adapter

import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.databinding.SearchTimerProfileCardItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.search.common.results.SearchResultsAdapter
import com.dorrodor.timeband.model.TimerProfileArchive

class SearchTimerProfileResultsAdapter(
    items: List<TimerProfileArchive>,
    listener: ListAdapterListener<TimerProfileArchive>
) : SearchResultsAdapter<TimerProfileArchive>(items, listener) {

    /**
     * Every view type gets the same ItemViewHolder, so all results share one card layout.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListAdapter<TimerProfileArchive>.ListViewHolder {
        return ItemViewHolder(parent)
    }

    inner class ItemViewHolder(parent: ViewGroup):
        ListViewHolder(parent, R.layout.search_timer_profile_card_item) {
        val binding: SearchTimerProfileCardItemBinding = SearchTimerProfileCardItemBinding.bind(itemView)

        override fun bind(item: TimerProfileArchive) {
            super.bind(item)

            val context = this.itemView.context
            // Builds the localized label, a colon and the localized date; when lastUpdate is null
            // the label and colon are still shown with nothing after them.
            val lastUpdate = JWLocalizer.get(R.string.common_label_TIMEBAND_lastUpdate, context) +
                    ": " + (item.lastUpdate?.getLocalizedDateTime(context) ?: "")

            binding.searchResult.text = item.name
            binding.lastUpdated.text = lastUpdate
        }
    }
}
