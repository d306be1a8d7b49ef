/*
 * Loads the access rights of the users linked to the access point in the selected detail state,
 * optionally filtered by sub-status, and hands them to the paginated list base. The whole list
 * comes from a single service call, and failures show up as an empty list.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toBusinessModel
import com.dorrodor.business.model.digitalservice.AutomationViewUserAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class UserListForManageViewModel(
    val state: DetailSelectionState.UserSelection,
    var substatusFilter: ServiceSubStatus? = null,
    listener: (List<AutomationViewUserAccessRight>) -> Unit
): PaginatedListViewModel<AutomationViewUserAccessRight>(null, listener, null) {
    val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService
    override var noItemsImage = 0
    override var noItemsTitle = 0
    override var noItemsDetails = 0

    init {
        // Sets only the empty-state image and title; noItemsDetails stays 0.
        forceHideFabButton = true
        noItemsImage = R.drawable.ic_mn_users
        noItemsTitle = R.string.users_noItems_title
    }

    fun getAccessPointId() = state.accessPoint.scId

    override fun updateItems(page: Int) {
        val accessPointId = getAccessPointId()
        // With no access point id there is nothing to query, so an empty page is loaded without
        // calling the service.
        if (accessPointId == null) {
            loadItems(page, listOf())
            return
        }
        // A null substatusFilter passes a null substatus.
        businessModelService.getAutomationViewUsersAccessRights(substatus = substatusFilter?.value, accessPointId = accessPointId)
            .handleCall({ response ->
                loadItems(page, response.items.map { it.toBusinessModel() })
            }, {
                // On failure an empty list is loaded, so the view gets the same empty state as
                // when there are no users.
                loadItems(page, listOf())
            })
    }

    override fun isEndReached(
        page: Int,
        newItems: List<AutomationViewUserAccessRight>
    ): Boolean {
        // Returns true for every page, because updateItems fetches the whole list in one call and
        // uses page only to pass it to loadItems.
        return true
    }

}
