/*
 * Shows timer profile search results and forwards the picked profile to the listener given to the
 * constructor. By default that listener does nothing. The view model is created when the fragment
 * is constructed. The adapter is created in onCreate with an empty list, and the list is loaded
 * without a query once the view exists.
 */
package com.dorrodor.timeband.import_timeband

import android.os.Bundle
import android.view.View

import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.timeband.import_timeband.adapter.SearchTimerProfileResultsAdapter
import com.dorrodor.timeband.import_timeband.viewmodel.SearchTimerProfileResultsViewModel
import com.dorrodor.timeband.model.TimerProfileArchive

class SearchTimerProfileResultsFragment(private val itemSelectedListener: (TimerProfileArchive) -> Unit = {}) :
    SearchResultsFragment<TimerProfileArchive>() {

    // Stays null until onCreate runs, so it can't be used before then.
    override var adapter: ListAdapter<TimerProfileArchive>? = null
    override var viewModel: SearchResultsViewModel<TimerProfileArchive> = SearchTimerProfileResultsViewModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with an empty list, so nothing shows until the view model has loaded items.
        adapter = SearchTimerProfileResultsAdapter(listOf(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadItemsWithoutQuery()
    }

    override fun openDetails(item: TimerProfileArchive) {
        // Selection goes only to the injected listener.
        itemSelectedListener(item)
    }
}
