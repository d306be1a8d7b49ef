/*
 * Loads an access point's parameter history page by page, 15 items per request, into the public
 * history list. reload fetches page 1 and replaces the list; loadMore asks for the page after the
 * last loaded one and appends it. An isLoading guard drops calls made while a request is in
 * flight. Both the success path, through onLoad, and the failure path clear the loading flags,
 * recompute the empty-state visibility and notify the listener.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterHistoryItemDTO
import com.dorrodor.BR
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

class AccessPointParametersHistoryViewModel(val accessPoint: AccessPoint): BaseObservable() {

    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    val history: MutableList<AccessPointParameterHistoryItemDTO> = ArrayList()
    private var currentPage = 1
    var isEndReached = false
        private set(value) {
            field = value
        }
    var isLoading = false
        private set
    private var isLoadingMore = false

    interface Listener {
        fun onNotificationsUpdated()
    }

    var listener: Listener? = null

    fun reload() {
        updateParameters()
    }

    fun loadMore() {
        loadMore(currentPage + 1)
    }

    private fun updateParameters() {
        if (isLoading) {
            return
        }

        loadMore(1)
    }

    private fun loadMore(pageNumber: Int) {
        if (isLoading) {
            return
        }

        isLoading = true
        isLoadingMore = pageNumber > 1
        // scId must be non-null here. When the page has no totalCount, the response's total is
        // copied into it before onLoad.
        handleCall(accessPointService.getAccessPointParametersHistory(accessPoint.scId!!, pageNumber, 15), {
            it.page.let { page ->
                if (page.totalCount == null) {
                    page.totalCount = it.total
                }

                onLoad(pageNumber, page)
            }
        }, {
            isLoading = false
            isLoadingMore = false
            emptyCollectionVisibility = if (history.isNotEmpty()) View.GONE else View.VISIBLE
            listener?.onNotificationsUpdated()
        })
    }

    private fun onLoad(pageIndex: Int, page: Page<AccessPointParameterHistoryItemDTO>) {
        page.items.let {
            // Page 1 replaces the list: reloading after three pages clears 45 items and resets
            // currentPage to 1.
            if (pageIndex == 1) {
                history.clear()
            }
            currentPage = pageIndex
            isEndReached = SCUtils.isEndReached(page)
            history.addAll(it!!)

            isLoading = false
            isLoadingMore = false
            emptyCollectionVisibility = if (history.isNotEmpty()) View.GONE else View.VISIBLE
            listener?.onNotificationsUpdated()
        }
    }

    fun isLoadinMore(): Boolean {
        return isLoadingMore
    }

    /**
     * Backs the empty-state view and is VISIBLE only when history is empty after a load.
     */
    @Bindable
    var emptyCollectionVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyCollectionVisibility)
        }
}
