package com.dorrodor.place.search

import com.dorrodor.business.model.enduser.Place
import com.dorrodor.place.search.viewmodel.PlaceSearchResultViewModel
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

class PlaceSearchResultFragment : SearchResultsFragment<Place>() {

    /**
     * This fragment is passed as the listener, so loaded places are delivered back to it.
     */
    override var viewModel: SearchResultsViewModel<Place> = PlaceSearchResultViewModel(this)
}
