/*
 * Fetches sites a page at a time from the access automation site service for a query. It maps each
 * returned DTO to a Site and passes the list to the shared loadItems. isLoading is set before each
 * request and is cleared again on both success and failure.
 */
package com.dorrodor.search.site

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.installer.Site
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.utils.handleCall

class SiteSearchResultsViewModel(listener: (items: List<Site>) -> Unit): SearchResultsViewModel<Site>(R.string.search_sites_emptyQuery, listener) {

    override val pageSize: Int = 5

    override fun searchItems(query: String) {
        isLoading = true
        noItemsTitle = R.string.search_sites_noSuggestions
        JWServicesFactory.AccessAutomation.siteService.getSites(query, page = pageIndex, pageSize = pageSize).handleCall({
            loadItems(it.page, ::getSitesFromPage, query)
            isLoading = false
        }, {
            // A failed call is passed on as a null page, which maps to an empty list.
            loadItems(null, ::getSitesFromPage, query)
            isLoading = false
        })
    }

    private fun getSitesFromPage(page: Page<SiteDTO>?): List<Site> =
        (page?.items ?: emptyArray()).map { it!!.toSite() }

    override var loadAllResultsEmptyQuery: Boolean = true

    override fun updateItems(page: Int) {
        // This must be set before searchItems runs, because searchItems reads pageIndex when it
        // builds the request.
        pageIndex = page
        searchItems(lastQuery ?: "")
    }
}
