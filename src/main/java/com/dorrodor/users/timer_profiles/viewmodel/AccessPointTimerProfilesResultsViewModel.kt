/*
 * Searches the timer profiles of one access point. The first search fetches active profiles from
 * the timeband service, drops function-type ones and passes the rest to loadItems, filtered by the
 * query text when it is non-empty. Once items is non-empty, later searches filter it locally
 * without another service call. Paging is switched off, so every search counts as the last page.
 */
package com.dorrodor.users.timer_profiles.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.TimerStatusDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.utils.handleCall

class AccessPointTimerProfilesResultsViewModel constructor(listener: (List<AccessPointTimerProfile>) -> Unit) : SearchResultsViewModel<AccessPointTimerProfile>(0, listener) {

    /**
     * Renames the generated setter so it does not clash on the JVM with setAccessPoint, which has
     * the same erased signature.
     */
    @set:JvmName("accessPointValue")
    var accessPoint: AccessPoint? = null

    private var _emptyQueryMessage = 0
    override var noItemsDetails: Int
        get() = _emptyQueryMessage
        set(value) { _emptyQueryMessage = value }

    override fun checkPageIndex(): Boolean = false

    override var loadAllResultsEmptyQuery = true

    /**
     * All profiles arrive in one service response, so there is never a further page to request.
     */
    override fun isEndReached(page: Int, newItems: List<AccessPointTimerProfile>): Boolean = true

    override fun searchItems(query: String) {
        noItemsTitle = R.string.search_timerProfiles_noSuggestions

        loading = true
        isEndReached = true

        // Without an scId no request can be made, so an empty result is shown with the
        // no-suggestions title.
        if (accessPoint?.scId == null) {
            loadItems(listOf(), query)
            loading = false
            return
        }

        // Profiles already loaded: filter locally instead of calling the service again
        if (items.isNotEmpty()) {
            if (query.isEmpty())
                loadItems(items, query)
            else
                loadItems(
                    items.filter { item ->
                        item.toString().contains(query, true)
                    },
                    query
                )
            loading = false
            return
        }

        // Both non-null assertions hold because the scId check above returned early otherwise.
        val scId = accessPoint!!.scId!!
        handleCall(JWServicesFactory.AccessAutomation.timebandService.getTimerProfilesForAutomationWithStatus(scId, TimerStatusDTO.ACTIVE), { response ->
            val timerProfiles = ((response.items ?: emptyArray()).map { item ->
                item.toBusiness()
            }).filter { !it.isFunctionType }

           // This uses the same case-insensitive toString match as the local filtering branch.
           if (query.isEmpty())
               loadItems(timerProfiles, query)
           else
               loadItems(timerProfiles.filter { item ->
                   item.toString().contains(query, true)
               }, query)

            loading = false

        }, { e ->
            loadItems(listOf(), query)

            // On failure an empty list is loaded so that loading still ends.
            loading = false
        })
    }

    fun setAccessPoint(ap: AccessPoint) {
        accessPoint = ap
    }
}
