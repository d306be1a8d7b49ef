/*
 * Address search backed by Places autocomplete. searchItems ignores short queries, shows loading
 * and posts a runnable to the main-thread handler. That runnable sends a prediction request with a
 * fresh session token and an optional country filter. Success maps each prediction to an
 * AddressInformation and loads them for that query; failure only clears loading. isEndReached
 * always returns true, so one response is the whole result set.
 */
package com.dorrodor.search.address

import android.location.Geocoder
import android.os.Handler
import android.os.Looper

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.dorrodor.R
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.search.common.results.SearchResultsViewModel

class AddressSearchResultsViewModel(
    listener: (List<AddressInformation>) -> Unit
) : SearchResultsViewModel<AddressInformation>(
    emptyQueryMessage = R.string.search_locations_emptyQuery,
    listener = listener
) {
    /**
     * Both lateinit fields are set by AddressSearchResultsFragment.onCreateView; searching before
     * that throws.
     */
    lateinit var geocoder : Geocoder
    lateinit var placesClient : PlacesClient
    private var searchLocationRunnable : Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    var forcedCountry: String? = null

    override fun searchItems(query: String) {
        // For example, "ab" returns at once and leaves the loading state and the current list
        // unchanged.
        if (query.length < 3) {
            return
        }
        setLoading(true)
        noItemsTitle = R.string.search_locations_noSuggestions

        val runnable = Runnable{
            val results = mutableListOf<AddressInformation>()
            val token = AutocompleteSessionToken.newInstance()
            val requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(query)

            // setCountries is called only when a country was forced; otherwise the request has no
            // country filter.
            forcedCountry?.let { requestBuilder.setCountries(it) }
            val request = requestBuilder.build()
            placesClient.findAutocompletePredictions(request).addOnSuccessListener {response ->
                results.addAll(response.autocompletePredictions.map{AddressInformation(null, autocompletePrediction = it)})
                handler.post {
                    // Results are tagged with the query that produced them and applied on the main
                    // thread.
                    loadItems(items = results, forQuery = query)
                    setLoading(false)
                }
            }.addOnFailureListener {
                handler.post {
                    setLoading(false)
                }
            }
        }
        // Drop the previous search if it is still pending
        searchLocationRunnable?.also {
            // removeCallbacks cancels only a runnable that is still queued. A request that has
            // already started is not cancelled, and its results are still posted.
            handler.removeCallbacks(it)
        }
        handler.post(runnable)
        searchLocationRunnable = runnable
    }

    /**
     * There is no paging: the first batch of predictions counts as the end.
     */
    override fun isEndReached(page: Int, newItems: List<AddressInformation>): Boolean {
        return true
    }
}
