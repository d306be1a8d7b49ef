/*
 * Result list for the phone-prefix search, backed by a PhoneNumberSearchResultViewModel that takes
 * this fragment itself as its items listener.
 */
package com.dorrodor.search.phonenumber

import android.os.Bundle
import android.view.View
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.search.phonenumber.model.AutocompletePrefix

class PhoneNumberResultFragment : SearchResultsFragment<AutocompletePrefix>() {

    override var viewModel: SearchResultsViewModel<AutocompletePrefix> = PhoneNumberSearchResultViewModel(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads results as soon as the view exists, so the full prefix list shows before anything
        // is typed.
        viewModel.loadItemsWithoutQuery()
    }
}
