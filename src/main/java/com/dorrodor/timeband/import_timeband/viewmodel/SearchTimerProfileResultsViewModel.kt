/*
 * Fetches timer profile archives page by page from the timeband service. searchItems sets loading,
 * requests pageIndex with page size 5, and on success or failure passes the page, or null, to
 * loadItems with getTimerArchivesFromPage as the mapper; updateItems moves pageIndex, then reruns
 * the last query.
 */
package com.dorrodor.timeband.import_timeband.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.TimerProfileArchiveDTO
import com.dorrodor.R
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.handleCall

class SearchTimerProfileResultsViewModel(
    listener: (List<TimerProfileArchive>) -> Unit
) : SearchResultsViewModel<TimerProfileArchive>(R.string.search_timerProfiles_import_emptyQuery, listener) {
    override val pageSize: Int
        get() = 5

    override var loadAllResultsEmptyQuery: Boolean = true

    override fun searchItems(query: String) {
        loading = true
        // Once a search runs, the empty-state title switches from the constructor's empty-query
        // message to the no-suggestions one.
        noItemsTitle = R.string.search_timerProfiles_noSuggestions
        handleCall(
            JWServicesFactory.AccessAutomation.timebandService.getTimerArchives(pageIndex, pageSize, query),
            {
                loadItems(it.page, this::getTimerArchivesFromPage, query)
                loading = false
            },
            {
                // On failure, load with no page so the list ends up empty
                loadItems(null, this::getTimerArchivesFromPage, query)
                loading = false
            }
        )
    }

    override fun updateItems(page: Int) {
        // Set before searching because the request reads pageIndex; a null lastQuery searches with
        // an empty string.
        pageIndex = page
        searchItems(lastQuery ?: "")
    }

    fun getTimerArchivesFromPage(page: Page<TimerProfileArchiveDTO>?): List<TimerProfileArchive> {
        return page?.items?.map { it!!.toBusiness() } ?: emptyList()
    }

    // A non-empty page shorter than the page size is the last one
    override fun isEndReached(page: Int, newItems: List<TimerProfileArchive>): Boolean {
        // With page size 5: three items end the list; five or zero items do not.
        return newItems.size < pageSize && newItems.isNotEmpty()
    }
}
