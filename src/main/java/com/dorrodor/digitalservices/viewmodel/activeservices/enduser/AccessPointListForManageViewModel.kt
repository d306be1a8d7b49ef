/*
 * Loads pages of automation access rights from the business model service and passes them to the
 * PaginatedListViewModel base through loadItems. The results can be narrowed by substatusFilter.
 * updateItems fetches one page, getItemsFromPage turns the response DTOs into business models, and
 * isEndReached decides when paging stops.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.digitalservice.response.AutomationViewAccessRightDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toBusinessModel
import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class AccessPointListForManageViewModel(listener: (items: List<AutomationViewAccessRight>) -> Unit) : PaginatedListViewModel<AutomationViewAccessRight>(null, listener, null) {
    val businessModelService = JWServicesFactory.AccessAutomation.businessModelService

    override var noItemsTitle = R.string.businessModel_manageAccessRight_noItems
    override var noItemsDetails = 0
    override var noItemsImage = R.drawable.ic_business_access_rights
    /**
     * Read on each updateItems call; while it is null, a null filter value is sent to the service.
     */
    var substatusFilter: ServiceSubStatus? = null

    init {
        this.forceHideFabButton = true
    }

    fun getItemsFromPage(page: Page<AutomationViewAccessRightDTO>?): List<AutomationViewAccessRight> {
        // A null page or a null items array gives an empty list, but a null element inside items
        // throws on the !! unwrap.
        return (page?.items ?: arrayOf<AutomationViewAccessRightDTO>()).map { it!!.toBusinessModel() }
    }

    override fun updateItems(page: Int) {
        // A failed request still calls loadItems, with a null page, so getItemsFromPage yields an
        // empty list for that page.
        businessModelService.getAutomationViewAccessRights(substatusFilter?.value, page, pageSize).handleCall(
                onSuccess = {
                    loadItems(page, it.page, ::getItemsFromPage)
                },
                onError = {
                    loadItems(page, null, ::getItemsFromPage)
                })
    }

    override fun isEndReached(page: Int, newItems: List<AutomationViewAccessRight>): Boolean {
        // Paging ends only on a short, non-empty page: with pageSize 20, 7 items ends it, while 20
        // items or 0 items do not.
        return newItems.size < pageSize && newItems.isNotEmpty()
    }
}
