/*
 * The result list for the country picker, which loads every country as soon as its view exists
 * instead of waiting for the user to type.
 */
package com.dorrodor.search.address

import android.os.Bundle
import android.view.View
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

class SearchCountryResultFragment : SearchResultsFragment<Country>() {
    // The fragment itself receives the loaded results
    override var viewModel: SearchResultsViewModel<Country> = SearchCountryResultViewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadItemsWithoutQuery()
    }
}
