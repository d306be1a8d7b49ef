/*
 * Fetches suppliers a page at a time from the access automation suppliers service and maps each
 * DTO to a Supplier. It passes the list to the shared loadItems. updateItems moves to a given page
 * and reruns the last query, or an empty one if none has run yet. A custom end test decides when
 * paging stops.
 */
package com.dorrodor.search.supplier

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.supplier.SupplierDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toSupplier
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.utils.handleCall

class SupplierSearchResultsViewModel(listener: (items: List<Supplier>) -> Unit): SearchResultsViewModel<Supplier>(R.string.search_suppliers_emptyQuery, listener) {

    override val pageSize: Int = 5

    override fun searchItems(query: String) {
        isLoading = true
        noItemsTitle = R.string.search_suppliers_noSuggestions
        JWServicesFactory.AccessAutomation.suppliersService.getSuppliers(pageIndex, pageSize, "ALL", query, false).handleCall({
            loadItems(it.page, ::getSuppliersFromPage, query)
            isLoading = false
        }, {
            // On failure a null page yields an empty list, and isLoading is still cleared.
            loadItems(null, ::getSuppliersFromPage, query)
            isLoading = false
        })
    }

    private fun getSuppliersFromPage(page: Page<SupplierDTO>?): List<Supplier> =
        (page?.items ?: emptyArray()).map { it!!.toSupplier() }

    override var loadAllResultsEmptyQuery: Boolean = true

    override fun updateItems(page: Int) {
        pageIndex = page
        searchItems(lastQuery ?: "")
    }

    // The end is reached only on a partial, non-empty page
    override fun isEndReached(page: Int, newItems: List<Supplier>): Boolean = newItems.size < pageSize && newItems.isNotEmpty()
}
