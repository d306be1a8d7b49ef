/*
 * Results list for the address search. In onCreateView, before the base view is built, it sets up
 * the view model with the forced country, a Geocoder for the default locale and a Places client.
 * These lateinit fields are filled here because the view model is built with the fragment before
 * any context exists.
 */
package com.dorrodor.search.address

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.libraries.places.api.Places
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.common.view.components.removeIsoCountryPart
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel

import java.util.Locale

class AddressSearchResultsFragment: SearchResultsFragment<AddressInformation>() {

    /**
     * The fragment itself is passed as the results callback of type (List<AddressInformation>) ->
     * Unit.
     */
    override var viewModel: SearchResultsViewModel<AddressInformation> = AddressSearchResultsViewModel(
        this
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vm = viewModel as AddressSearchResultsViewModel
        // The value stays null when no country was given, so predictions are not limited to one
        // country.
        vm.forcedCountry = arguments?.getString(AddressSearchDialogFragment.FORCED_COUNTRY)?.removeIsoCountryPart()
        vm.geocoder = Geocoder(requireContext(), Locale.getDefault())
        vm.placesClient = Places.createClient(requireContext())
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
