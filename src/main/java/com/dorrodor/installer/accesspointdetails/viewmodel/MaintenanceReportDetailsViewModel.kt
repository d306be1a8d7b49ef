/*
 * Loads one maintenance report for an access point and exposes its installer, start time, end time
 * and emptiness to data binding. `loadItem` fetches the report by id and stores it in `item`. It
 * then fills the cached `installer`, `startTime` and `endTime` strings through the three setters
 * and calls `notifyChange` so the bindable getters are read again. `listener` gets `showLoader`
 * when a request starts and `onItemFound` when loading ends, on success, failure or a missing id.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDetailDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.utils.handleCall

class MaintenanceReportDetailsViewModel(
    val accessPoint: AccessPoint,
    val maintenanceReportId: String?
) : BaseObservable() {

    var listener: Listener? = null
    var item: MaintenanceReportDetailDTO? = null

    private var installer: String? = null
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Three cases: if `finished` is true, the cached localized end time is shown; if it is false,
     * the localized "in progress" text is shown; if `finished` is null or there is no item, "---"
     * is shown.
     */
    @Bindable
    fun getEndTime(): String {
        item?.finished?.let {
            if (it) {
                return endTime ?: "---"
            }
            return JWLocalizer.get(R.string.maintenanceReport_details_endDateInProgress, SCApplication.getStaticInstance()
                .applicationContext) ?: "---"
        }
        return "---"
    }

    @Bindable
    fun getInstaller(): String = installer ?: "---"

    @Bindable
    fun getStartTime(): String = startTime ?: "---"

    /**
     * True until an item is loaded, and also when the item's `parameters` is null or empty.
     */
    @get:Bindable
    val isEmpty: Boolean
        get() {
            item?.let {
                return it.parameters?.isEmpty() ?: true
            }
            return true
        }

    private var isLoading: Boolean = false
    private var isLoadingMore: Boolean = false


    /**
     * These setters read `item`, so they only produce values after `item` has been assigned; with
     * no item, each stores null and its getter returns "---".
     */
    fun setInstaller() {
        installer = item?.installer?.toUser()?.fullName
    }

    fun setStartTime() {
        startTime = item?.startTime?.toDateTime()?.getLocalizedDateTime(SCApplication.getStaticInstance()
            .applicationContext)
    }

    fun setEndTime() {
        endTime =
            item?.endTime?.toDateTime()?.getLocalizedDateTime(SCApplication.getStaticInstance().applicationContext)
    }

    /**
     * The `isLoading` guard drops repeat calls while a request is running. `accessPoint.scId` must
     * be non-null here.
     */
    fun loadItem() {
        if (isLoading) return
        this.isLoading = true

        maintenanceReportId?.let {
            listener?.showLoader()
            if (JWServicesFactory.AccessAutomation.accessPointService.getMaintenanceReport(accessPoint.scId!!, it).handleCall(
                    { response ->
                        this.item = response.item
                        setInstaller()
                        setEndTime()
                        setStartTime()
                        // This runs after the three cached strings are set, so the bindings read
                        // the new values and not the previous ones.
                        this.notifyChange()
                        this.isLoading = false
                        this.isLoadingMore = false
                        listener?.onItemFound()
                    },
                    { _ ->
                        this.isLoading = false
                        this.isLoadingMore = false
                        listener?.onItemFound()
                    }) != null) return
        }

        // A null `maintenanceReportId` reaches this point without calling `showLoader`. So does a
        // `handleCall` that returns null. Either way the flags are reset and `onItemFound` is
        // still called.
        this.isLoading = false
        this.isLoadingMore = false
        listener?.onItemFound()
    }

    interface Listener {
        fun onItemFound()
        fun showLoader()
    }

}
