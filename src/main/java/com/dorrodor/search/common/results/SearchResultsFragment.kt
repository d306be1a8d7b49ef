/*
 * Base fragment for search result lists: a single-column list that cannot be refreshed by swiping
 * and forwards a tapped item to its view model's selection listener. viewModel is lateinit, so
 * subclasses must assign it before it is read. The view gets horizontal padding, loses its
 * empty-collection view and is refreshed on every resume.
 */
package com.dorrodor.search.common.results

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment

abstract class SearchResultsFragment<T : SCGenericModel> : SwipeListFragment<T>() {

    override var adapter: ListAdapter<T>? = null
    override val swipeListUpdatable: Boolean
        get() = false

    override lateinit var viewModel: SearchResultsViewModel<T>

    override var gridSize = 1

    override fun openDetails(item: T) {
        viewModel.onItemSelected?.onItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SearchResultsAdapter(emptyList(), this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val marginBig = resources.getDimensionPixelOffset(R.dimen.margin_big)
        binding?.recyclerView?.setPadding(marginBig, 0, marginBig, 0)

        // Detaching the view keeps the empty state from ever showing, in line with the view model
        // hiding it.
        binding?.emptyCollection?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        updateListView()
    }

}
