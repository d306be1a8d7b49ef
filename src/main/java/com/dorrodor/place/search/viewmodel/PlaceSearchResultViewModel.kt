/*
 * Fetches places from the access automation place service one page of five at a time and maps each
 * DTO to a Place. It hands the page to the base loader on success, or null on error. The loading
 * flag brackets each call.
 */
package com.dorrodor.place.search.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.place.model.PlaceDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toPlace
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.utils.handleCall

class PlaceSearchResultViewModel(listener: ((List<Place>) -> Unit)) :
    SearchResultsViewModel<Place>(R.string.search_place_emptyQuery_noAdd, listener) {

    override val pageSize = 5

    override var loadAllResultsEmptyQuery = true

    override fun searchItems(query: String) {

        // Set before the request and cleared in both callbacks, so it stays true until the service
        // answers.
        loading = true

        // Once any search runs, the empty-state text changes from the constructor's no-add message
        // to the no-suggestions message.
        noItemsTitle = R.string.search_places_noSuggestions

        // load places
        JWServicesFactory.AccessAutomation.placeService.getPlaces(query, pageIndex, pageSize)
            .handleCall(onSuccess = {
                loadItems(it.page, ::getPlacesFromPage, query)
                loading = false
            }, onError = {
                loadItems(null, ::getPlacesFromPage, query)
                loading = false
            })
    }

    /**
     * A null page or a null item list yields an empty list.
     */
    private fun getPlacesFromPage(page: Page<PlaceDTO>?) = page?.items?.map { it!!.toPlace() } ?: listOf()

    /**
     * searchItems reads pageIndex, so it must be stored before searching; a null lastQuery is sent
     * as an empty string.
     */
    override fun updateItems(page: Int) {
        pageIndex = page
        searchItems(lastQuery ?: "")
    }

    /**
     * A short but non-empty page ends paging: with pageSize 5, a page of 3 stops, while a page of
     * 5 or of 0 does not.
     */
    override fun isEndReached(page: Int, newItems: List<Place>) = newItems.size < pageSize && newItems.isNotEmpty()

    /**
     * Compares against all loaded items rather than keptItems, using Place equality.
     */
    override fun checkDuplicated(currentItem: Place, keptItems: List<Place>) = items.contains(currentItem)

}
