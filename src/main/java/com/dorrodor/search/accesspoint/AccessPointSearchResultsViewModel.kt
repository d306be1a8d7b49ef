/*
 * Searches access points page by page through the access point service. It picks one query variant
 * from the constructor flags and hands each response page to loadItems, mapping DTOs to
 * AccessPoint objects. updateItems re-runs the last query for a new page, and loading is set for
 * the length of each call.
 */
package com.dorrodor.search.accesspoint

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.utils.handleCall

class AccessPointSearchResultsViewModel(
    listener: (items: List<AccessPoint>) -> Unit,
    private val hideNonSmart: Boolean? = null,
    private val onlyWhitelisted: Boolean = false,
    /** Only the access points of the organization the user works for in the current role. */
    private val allowOnlyParentAccessPoints: Boolean = false
) : SearchResultsViewModel<AccessPoint>(
    R.string.search_accessPoints_emptyQuery,
    listener
) {
    override val pageSize: Int = 5
    /**
     * An empty query still loads results instead of waiting for input.
     */
    override var loadAllResultsEmptyQuery: Boolean = true

    /**
     * pageIndex must be set first because searchItems reads it. A missing last query is searched
     * as an empty string.
     */
    override fun updateItems(page: Int) {
        pageIndex = page
        searchItems(lastQuery ?: "")
    }

    override fun searchItems(query: String) {
        loading = true
        noItemsTitle = R.string.search_accessPoints_noSuggestions

        // The flags are checked in order, so only the first that applies is used. For example,
        // onlyWhitelisted = true with hideNonSmart = true gives the whitelisted query without the
        // smart filter. hideNonSmart set to null or to false both fall through. organizationId is
        // null when there is no user or current role.
        val serviceCall = when {
            onlyWhitelisted -> JWServicesFactory.AccessAutomation.accessPointService
                .getWhitelistedAccessPoints(query, false, page = pageIndex, pageSize = pageSize)

            hideNonSmart == true -> JWServicesFactory.AccessAutomation.accessPointService
                .getAccessPoints(query, isDisabled = false, page = pageIndex, pageSize = pageSize, isSmart = true)

            allowOnlyParentAccessPoints -> JWServicesFactory.AccessAutomation.accessPointService
                .getAccessPoints(query, isDisabled = false, page = pageIndex, pageSize = pageSize,
                    organizationId = SCApplication.getStaticInstance().settings.user?.getCurrentRole()?.organizationId)

            else -> JWServicesFactory.AccessAutomation.accessPointService
                .getAccessPoints(query, isDisabled = false, page = pageIndex, pageSize = pageSize)
        }

        // On error, loadItems gets a null page, which becomes an empty list. The query is passed
        // so loadItems knows which search the results belong to.
        handleCall(serviceCall,
            onSuccess = { response: AccessPointsResponse ->
                loadItems(response.page, ::getAccessPointsFromPage, query)
                loading = false
            },
            onError = {
                loadItems(null, ::getAccessPointsFromPage, query)
                loading = false
            }
        )
    }

    /**
     * A null page or null items both give an empty list.
     */
    private fun getAccessPointsFromPage(page: Page<AccessPointDTO>?): List<AccessPoint> =
        page?.items?.map {
            it.toAccessPoint()
        } ?: listOf()
}
