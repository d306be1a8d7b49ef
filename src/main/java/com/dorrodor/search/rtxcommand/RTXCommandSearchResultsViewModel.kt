/*
 * Filters a fixed command list held in memory. The dialog fills commands, and each search reloads
 * either all of them or those whose localized description contains the query, ignoring case, then
 * ends loading at once.
 */
package com.dorrodor.search.rtxcommand

import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.search.common.results.SearchResultsViewModel

class RTXCommandSearchResultsViewModel(
    listener: (items: List<RTXCommandSearchResult>) -> Unit
) : SearchResultsViewModel<RTXCommandSearchResultsViewModel.RTXCommandSearchResult>(
    emptyQueryMessage = R.string.search_rtxcommands_emptyQuery,
    listener = listener
) {
    override val pageSize = 0
    override var loadAllResultsEmptyQuery: Boolean = true
    var commands: List<RTXCommandSearchResult> = emptyList()

    /**
     * toString returns the localized description, the same text the query is matched against.
     */
    data class RTXCommandSearchResult(
        val idx: Int,
        val id: String?,
        val key: String,
        val localizedDescription: String
    ) : SCGenericModel(null) {
        override fun toString() = localizedDescription
    }

    override fun searchItems(query: String) {
        // Empties the current items before the new set is loaded.
        items.clear()
        noItemsTitle = R.string.search_rtxcommands_noSuggestions

        (if (query.isEmpty())
            commands
        else
            commands.filter {
                it.localizedDescription.contains(query, ignoreCase = true)
            }
        ).also { sortedCommands ->
            loadItems(sortedCommands, query)
            setLoading(false)
        }
    }
}
