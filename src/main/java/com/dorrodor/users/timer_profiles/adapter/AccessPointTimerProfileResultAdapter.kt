/*
 * Shows each timer profile as one text card in the search results list. The base adapter gets the
 * item list and the listener. This subclass only supplies the view holder, which inflates
 * search_results_card_item and writes the profile's toString into it.
 */
package com.dorrodor.users.timer_profiles.adapter

import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.databinding.SearchResultsCardItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.search.common.results.SearchResultsAdapter
import com.dorrodor.timeband.model.AccessPointTimerProfile

class AccessPointTimerProfileResultAdapter(
    items: List<AccessPointTimerProfile>,
    listener: ListAdapterListener<AccessPointTimerProfile>
) : SearchResultsAdapter<AccessPointTimerProfile>(items, listener) {
    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListAdapter<AccessPointTimerProfile>.ListViewHolder {
        return ItemViewHolder(parent)
    }

    /**
     * It is an inner class so it can extend the ListViewHolder that belongs to the enclosing
     * adapter.
     */
    inner class ItemViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.search_results_card_item) {
        val binding = SearchResultsCardItemBinding.bind(
            itemView
        )

        override fun bind(item: AccessPointTimerProfile) {
            super.bind(item)
            // The label comes only from toString, so changing AccessPointTimerProfile.toString
            // changes what users see.
            binding.searchResult.text = item.toString()
        }
    }
}
