package com.dorrodor.search.rtxcommand

import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

/**
 * Lists a radio transmitter's commands that match the search dialog's query.
 */
class RTXCommandSearchResultsFragment : SearchResultsFragment<RTXCommandSearchResultsViewModel.RTXCommandSearchResult>() {

    override var viewModel: SearchResultsViewModel<RTXCommandSearchResultsViewModel.RTXCommandSearchResult> =
        RTXCommandSearchResultsViewModel(this)
}
