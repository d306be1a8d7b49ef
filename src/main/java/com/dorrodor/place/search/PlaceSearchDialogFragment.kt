/*
 * Shows a place picker dialog with the query input hidden, and as soon as its view is created it
 * clears and reloads the results so places appear without typing.
 */
package com.dorrodor.place.search

import android.os.Bundle
import android.view.View
import com.dorrodor.R
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.search.common.SearchDialogFragment

class PlaceSearchDialogFragment : SearchDialogFragment<Place>() {

    override val title: String
        get() = getLocalized(R.string.search_place_placeholder)

    override val isSearchQueryInputVisible = false

    override val searchResultsFragment = PlaceSearchResultFragment()

    override fun openNewItem() = Place()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(searchResultsFragment.viewModel) {
            // Clearing first drops results left from an earlier view of this dialog before the
            // reload starts.
            items.clear()
            loadItems(0, emptyList())
        }
    }

}
