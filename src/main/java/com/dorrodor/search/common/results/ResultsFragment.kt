/*
 * Shows ResultItem entries in a single-column swipe list driven by ResultsViewModel, which
 * receives this fragment as its list listener. Tapping an entry passes it to the view model's
 * selection listener, then closes the enclosing ResultDialogFragment when that is the parent.
 */
package com.dorrodor.search.common.results

import android.os.Bundle
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.search.common.ResultDialogFragment
import com.dorrodor.search.common.results.model.ResultItem

class ResultsFragment : SwipeListFragment<ResultItem>() {

    override var adapter: ListAdapter<ResultItem>? = null

    override val viewModel: ResultsViewModel by lazy { ResultsViewModel(this) }

    override var gridSize = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SearchResultsAdapter(emptyList(), this)
    }

    override fun openDetails(item: ResultItem) {
        viewModel.onItemSelected?.onItemSelected(item)
        (parentFragment as? ResultDialogFragment)?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment comes back to the foreground.
        updateListView()
    }

}
