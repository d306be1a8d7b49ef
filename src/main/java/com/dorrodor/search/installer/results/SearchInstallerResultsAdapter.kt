/*
 * Shows users as search results on top of the shared search-results adapter, which holds the items
 * and the click listener; each row's view holder puts the user's full name in the title and their
 * email in the description.
 */
package com.dorrodor.search.installer.results

import android.view.ViewGroup
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.search.common.results.SearchResultsAdapter

class SearchInstallerResultsAdapter(
    items: List<User>,
    listener: ListAdapterListener<User>
) : SearchResultsAdapter<User>(items, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int) =
        CustomItemViewHolder(parent) { item, binding ->
            binding.searchResultTitle.text = item.fullName
            binding.searchResultDescription.text = item.email
        }

}
