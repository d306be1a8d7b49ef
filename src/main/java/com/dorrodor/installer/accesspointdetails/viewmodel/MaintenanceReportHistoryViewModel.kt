/*
 * Pages through an access point's maintenance reports, 15 per request, and keeps them in `history`
 * for a bindable list. `reload` restarts at page 1, and `loadMore` asks for the page after
 * `currentPage`. Both go through one private loader that allows a single request at a time. A
 * successful page is passed to `onLoad`, which replaces or extends `history` and updates the end
 * flag. Success and failure both clear the loading flags, refresh the bindings and call
 * `onNotificationsUpdated`.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

open class MaintenanceReportHistoryViewModel(val accessPoint: AccessPoint) : BaseObservable() {
    @Bindable
    val noItemsImage: Int = R.drawable.ic_service_maintenance_dark
    @Bindable
    val noItemsTitle: Int = R.string.maintenanceReport_noItems_title

    /**
     * Read from `history`, so it only changes for bindings after `notifyChange`.
     */
    @get:Bindable
    val isEmpty: Boolean
        get() = history.isEmpty()

    var isLoadinMore: Boolean = false
        private set

    interface Listener {
        fun onNotificationsUpdated()
    }

    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

    val history: MutableList<MaintenanceReportDTO> = mutableListOf()
    /**
     * Index of the last page that loaded successfully. After page 2 loads, `loadMore` requests
     * page 3. A failed request leaves it unchanged, so the next `loadMore` asks for the same page
     * again.
     */
    private var currentPage = 1
    var isEndReached = false
        private set
    var listener: Listener? = null
    var isLoading = false
        private set
    @Bindable
    var isFirstTime: Boolean = true

    fun reload() {
        updateParameters()
    }

    fun loadMore() {
        loadMore(currentPage + 1)
    }

    private fun updateParameters() {
        if (isLoading) return
        loadMore(1)
    }

    /**
     * A page index above 1 marks the request as a "load more" rather than a first load.
     */
    private fun loadMore(page: Int) {
        if (isLoading) return
        isLoading = true
        this.isLoadinMore = page > 1

        accessPointService.getMaintenanceReports(accessPoint.scId!!, page, 15).handleCall(
            onSuccess = {
                isFirstTime = false
                this.onLoad(page, it.page)
            },
            onError = {
                isLoading = false
                this.isLoadinMore = false
                listener?.onNotificationsUpdated()
                isFirstTime = false
                this.notifyChange()
            })
    }

    /**
     * Loading page 1 clears `history` first, so a reload replaces the list instead of adding
     * duplicates. Any later page is appended.
     */
    private fun onLoad(pageIndex: Int, page: Page<MaintenanceReportDTO>) {
        val newData = page.items

        if (pageIndex == 1)
            this.history.clear()

        this.currentPage = pageIndex
        isEndReached = SCUtils.isEndReached(page)
        this.history.addAll(newData)
        this.notifyChange()

        // The flags are cleared before the listener is called, so a listener that starts another
        // load is not blocked by the `isLoading` guard.
        this.isLoading = false
        this.isLoadinMore = false
        listener?.onNotificationsUpdated()
    }
}
