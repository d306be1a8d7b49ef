/*
 * Loads, page by page, the whitelisted users of one access point and hands them to the paginated
 * list base class. Only users with the userSa role are kept, both in the page items and in the
 * entries for the current user and user manager that head the first page.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class UserListForAssignViewModel(
    val state: DetailSelectionState.UserSelection, listener: (List<WhitelistedUser>) -> Unit
) : PaginatedListViewModel<WhitelistedUser>(null, listener, null) {

    init {
        forceHideFabButton = true
    }

    val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

    fun getAccessPointId() = state.accessPoint.scId

    override fun updateItems(page: Int) {
        val accessPointId = getAccessPointId()
        // With no access point no request is made, and the page is loaded with null items, just as
        // after a failed request.
        if (accessPointId == null) {
            loadItems(page, null, ::getItemsFromPage)
            return
        }
        // On failure the page is loaded with null items through the same mapper.
        accessPointService.getWhitelist(accessPointId, page, pageSize, null, true).handleCall(
            { response ->
                // The current user and the user manager are listed first, on the first page only
                val users = if (page == 1) {
                    val myUser = response.item.myUser
                    val userManager = response.item.userManager
                    // Starts with the current user and adds the user manager only when their ids
                    // differ. For example, ids 7 and 7 give one entry, while 7 and 9 give two.
                    // Null entries are dropped later by the mapping.
                    mutableListOf(myUser).apply { if (myUser?.id != userManager?.id) add(userManager) }
                } else emptyList()
                // Prefix entries pass the same userSa filter as page items, so a current user or
                // manager without that role is left out.
                loadItems(page, response.item.wlUsers, getItemsFromPage = ::getItemsFromPage, itemsToPrefix = users.mapNotNull { it.toWhitelistedEndUser() })
            },
            { loadItems(page, null, ::getItemsFromPage) }
        )
    }

    private fun getItemsFromPage(page: Page<WhitelistedUserDTO>?): List<WhitelistedUser> =
        (page?.items ?: emptyArray()).mapNotNull { it.toWhitelistedEndUser() }

    /**
     * Returns null for a null DTO, or for a user whose roles lack userSa, so mapNotNull can drop
     * it.
     */
    private fun WhitelistedUserDTO?.toWhitelistedEndUser(): WhitelistedUser? =
        this?.toWhitelistedUser()?.takeIf { it.userRoles.contains(UserDTO.Role.userSa) }

    /**
     * Empty-state image and title used when no user is loaded.
     */
    override var noItemsImage = R.drawable.ic_mn_users
    override var noItemsTitle = R.string.users_noItems_title
}
