/*
 * A country picker dialog with no add button, listing results from SearchCountryResultFragment;
 * openNewItem supplies an empty Country.
 */
package com.dorrodor.search.address

import com.dorrodor.R
import com.dorrodor.search.common.SearchDialogFragment

class SearchCountryFragment : SearchDialogFragment<Country>() {
    override var isAddButtonVisible: Boolean = false

    override val searchResultsFragment = SearchCountryResultFragment()

    override val title: String? get() {
        return getLocalized(R.string.search_country_placeholder)
    }

    override fun openNewItem(): Country {
        return Country()
    }
}
