/*
 * Pages through interventions from the access-automation service, optionally limited to one access
 * point and to draft, pending or completed state. The filter methods only set the draft and
 * pending arguments that loadPage sends, so a filter applies from the next loaded page on. A
 * successful delete triggers updateItems(1) before the caller is told.
 */
package com.dorrodor.intervention.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toIntervention
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class InterventionsHistoryListViewModel(val accessPoint: AccessPoint?, listener: ((List<Intervention>) -> Unit)? = null) :
         ModelListViewModel<Intervention>(listener) {

    override   var noItemsImage    : Int = R.drawable.ic_event_service_maintenance
    override   var noItemsTitle    : Int = R.string.maintenanceServices_noItems_title
    override   var noItemsDetails  : Int = R.string.maintenanceServices_noItems_details
    override internal val pageSize : Int = 15
    override   var headerLayout    : Int = R.layout.interventions_history_header

    /**
     * Both null means no filter; completed is sent as draft=false and pending=false.
     */
    private var draft : Boolean? = null
    private var pending : Boolean? = null

    fun filterForDraft() {
        this.draft = true
        this.pending = false
    }

    fun filterForPending() {
        this.draft = false
        this.pending = true
    }

    fun filterForCompleted() {
        this.draft = false
        this.pending = false
    }

    fun removeFilter() {
        this.draft = null
        this.pending = null
    }

    override fun createNew(): Intervention {
        return Intervention()
    }

    override fun loadPage(page: Int, completion: (List<Intervention>) -> Unit) {
        // Requests pageSize (15) items per page; on failure only page 1 completes, with an empty
        // list, and later pages never call completion.
        JWServicesFactory.AccessAutomation.interventionService.getInterventions(
            null,
            null,
            accessPoint?.scId,
            draft,
            pending,
            page,
            pageSize).handleCall(
            { response -> completion(response.page.items.map { it.toIntervention() }) },
            { if (page == 1) completion(emptyList()) })
    }

    override fun deleteItem(item: Intervention, completion: (Boolean, Throwable?) -> Unit) {
        // With no id no request is sent and completion is not called.
        item.id?.apply {
            JWServicesFactory.AccessAutomation.interventionService.deleteDraftIntervention(this).handleCall(
                {
                    // Reloads from page 1 so the list reflects the deletion before completion
                    // reports success.
                    updateItems(1)
                    completion(true, null)
                },
                {
                    completion(false, it)
                })
        }
    }

    companion object {

        /**
         * Builds the list for a fixed access point without a listener; any other class goes to the
         * default create.
         */
        class Factory(private val accessPoint: AccessPoint?) : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if  (modelClass.isAssignableFrom(InterventionsHistoryListViewModel::class.java)) {
                     @Suppress("UNCHECKED_CAST")
                     return InterventionsHistoryListViewModel(accessPoint = accessPoint) as T }
                else return super.create(modelClass, extras)
            }
        }
    }
}
