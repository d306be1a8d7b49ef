/*
 * Shows each UIFunction search result as a card. The base SearchResultsAdapter receives the item
 * list and listener through the constructor, and onCreateSpecificViewHolder supplies an
 * ItemViewHolder. That holder binds the search results card layout and writes the item's localized
 * description into its text field.
 */
package com.dorrodor.timeband.set_functions.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.databinding.SearchResultsCardItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.search.common.results.SearchResultsAdapter
import com.dorrodor.timeband.set_functions.viewmodel.TimerProfileSetFunctionResultViewModel.UIFunction

class TimerProfileSetFunctionResultsAdapter : SearchResultsAdapter<UIFunction>  {

        inner class ItemViewHolder(parent: ViewGroup) :
            ListViewHolder(parent, R.layout.search_results_card_item) {

            val binding = SearchResultsCardItemBinding.bind(this.itemView)

            override fun bind(item: UIFunction) {
                // Runs the base binding first, then sets this card's text.
                super.bind(item)
                binding.searchResult.setText(item.localizedDescription)
            }
        }

       override fun onCreateSpecificViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ListViewHolder {
            // viewType is ignored, so every row uses the same card holder.
            return ItemViewHolder(parent)
        }

        constructor(
            items: List<UIFunction>,
            listener: ListAdapterListener<UIFunction>
        ) : super(items, listener)
}
