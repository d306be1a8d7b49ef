/*
 * Lists one user's device access rights on one access point for the manage screen, optionally
 * filtered by sub-status. The user is the whitelisted user when the selection has one, otherwise
 * the current user. updateItems fetches every matching right in a single unpaged request and
 * passes the result to loadItems for the requested page. The floating action button is forced
 * hidden from construction.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toBusinessModel
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class MobileListForManageViewModel(
    val state: DetailSelectionState.MobileSelection,
    var substatusFilter: ServiceSubStatus? = null,
    listener: (List<AutomationViewDeviceAccessRight>) -> Unit
) : PaginatedListViewModel<AutomationViewDeviceAccessRight>(
    null, listener, null
) {
    override var noItemsDetails: Int = 0

    init {
        forceHideFabButton = true
    }

    val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService

    override var noItemsImage: Int = R.drawable.ic_device

    override var noItemsTitle: Int = R.string.trustedDevices_noItems


    private fun getAccessPointId(): String? {
        return state.accessPoint.scId
    }

    private fun getUserId(): String? {
        // The whitelisted user's scUserId wins. If there is no whitelisted user, or its scUserId
        // is null, the current user's userId is used instead. If both are missing, the result is
        // null.
        return state.whitelistedUser?.scUserId ?: state.currentUser?.userId
    }

    override fun updateItems(page: Int) {
        val accessPointId = getAccessPointId()
        val userId = getUserId()
        // Without an access point id or a user id, no request is made and the page is loaded
        // empty.
        if (accessPointId == null || userId == null) {
            loadItems(page, emptyList<AutomationViewDeviceAccessRight>())
            return
        }
        // The page number is not sent, so the response holds all matching rights at once. A failed
        // request also loads an empty list.
        businessModelService.getAutomationViewDevicesAccessRights(
            substatus = substatusFilter?.value, accessPointId = accessPointId, userId = userId,
        ).handleCall(
            onSuccess = {
                loadItems(page, it.items.map { it!!.toBusinessModel() })
            },
            onError = {
                loadItems(page, emptyList<AutomationViewDeviceAccessRight>())
            }
        )
    }

    // All items arrive with the first request, so there is never a further page
    override fun isEndReached(page: Int, newItems: List<AutomationViewDeviceAccessRight>): Boolean {
        return true
    }
}
