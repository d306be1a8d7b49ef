/*
 * Keeps the full set of UIFunction entries passed to setFunctions and filters it locally for the
 * search screen. Each searchItems call first pushes an empty result. It then loads every entry for
 * an empty query, or only the matching ones otherwise, and finally clears the loading flag.
 */
package com.dorrodor.timeband.set_functions.viewmodel

import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.timeband.model.Function

class TimerProfileSetFunctionResultViewModel(
    listener: (List<UIFunction>) -> Unit
) : SearchResultsViewModel<TimerProfileSetFunctionResultViewModel.UIFunction>(R.string.search_functions_emptyQuery, listener) {
    data class UIFunction(
        val function: Function,
        val localizedDescription: String,
    ) : SCGenericModel()

    private val _functions = mutableListOf<UIFunction>()
    /**
     * Returns a new list each time, so callers cannot change the stored entries.
     */
    val functions: List<UIFunction> get() = _functions.toList()

    fun setFunctions(items: List<UIFunction>) {
        this._functions.clear()
        this._functions.addAll(items)
    }

    override var loadAllResultsEmptyQuery = true

    override fun searchItems(query: String) {
        // Clears any earlier results before the filtered set is loaded.
        loadItems(listOf(), query)
        noItemsTitle = R.string.search_functions_noSuggestions
        if(query.isEmpty()) {
            loadItems(_functions, query)
        } else {
            // Matching ignores case, so the query "lamp" matches "Lamp on".
            val items = _functions.filter { it.localizedDescription.contains(query, true) }
            loadItems(items, query)
        }
        loading = false
    }
}
