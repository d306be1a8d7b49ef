/*
 * Binds search results of any SCGenericModel type into list cards. The default holder shows each
 * item's toString() in the search result text view, while CustomItemViewHolder inflates a custom
 * card layout and leaves filling it to a setup function supplied by the caller. Both holders run
 * the base bind before their own work.
 */
package com.dorrodor.search.common.results

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.databinding.CustomSearchResultsCardItemBinding
import com.dorrodor.databinding.SearchResultsCardItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

open class SearchResultsAdapter<T : SCGenericModel>(
    items: List<T>,
    listener: ListAdapterListener<T>
) : ListAdapter<T>(items, listener) {

    init {
        // Tells RecyclerView that each item's id stays fixed, so views can stay matched to items
        // across data changes.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        ItemViewHolder(parent)

    inner class ItemViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.search_results_card_item) {

        val binding = SearchResultsCardItemBinding.bind(itemView)

        override fun bind(item: T) {
            super.bind(item)
            binding.searchResult.text = item.toString()
        }
    }

    inner class CustomItemViewHolder(
        parent: ViewGroup,
        private val setup: (T, CustomSearchResultsCardItemBinding) -> Unit
    ) : ListViewHolder(parent, R.layout.custom_search_results_card_item) {

        val binding = CustomSearchResultsCardItemBinding.bind(itemView)

        override fun bind(item: T) {
            super.bind(item)
            setup(item, binding)
        }
    }

}
