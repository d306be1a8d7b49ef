/*
 * Searches clients through the site service five at a time and passes each result page to the base
 * class's loadItems, which holds the paging and query state. Each search sets loading on, asks for
 * page pageIndex with the given query, and turns the response page into Client models. On error it
 * passes a null page, so loadItems gets an empty list. updateItems has to set pageIndex before it
 * reruns the last query, because searchItems reads that field.
 */
package com.dorrodor.search.client

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.site.model.ClientDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toClient
import com.dorrodor.business.model.installer.Client
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.utils.handleCall

/**
 * Used to search clients
 */
class ClientSearchResultsViewModel(
    listener: ((List<Client>) -> Unit)
) : SearchResultsViewModel<Client>(R.string.search_clients_emptyQuery, listener) {
    override val pageSize: Int = 5
    override var loadAllResultsEmptyQuery: Boolean = true

    override fun searchItems(query: String) {
        setLoading(true)
        // Sets the message for a search that finds nothing on every call, replacing the
        // empty-query message passed to the base constructor.
        noItemsTitle = R.string.search_clients_noSuggestions

        JWServicesFactory.AccessAutomation.getSiteService().getClients(
            page = pageIndex,
            size = pageSize,
            query = query
        ).handleCall(
          onSuccess = { response ->
              loadItems(page = response.page, getItemsFromPage = { getClientsFromPage(it) }, forQuery = query)
              setLoading(false)
          },
          onError = {
              loadItems(page = null, getItemsFromPage = { getClientsFromPage(it) }, forQuery = query)
              setLoading(false)
          }
        )
    }

    private fun getClientsFromPage(page: Page<ClientDTO>?): List<Client> {
        // A null page or null items gives an empty list rather than null.
        return page?.items?.toList()?.map {
            it!!.toClient()
        } ?: arrayListOf()
    }
    override fun updateItems(page: Int) {
        pageIndex = page
        // With no earlier query, the refetch uses an empty string.
        searchItems(lastQuery ?: "")
    }
    override fun isEndReached(page: Int, newItems: List<Client>): Boolean {
        // The end is reached only on a short page that is not empty: with pageSize 5, 3 items
        // gives true, while 5 items or 0 items gives false.
        return newItems.size < pageSize && newItems.isNotEmpty()
    }
}
