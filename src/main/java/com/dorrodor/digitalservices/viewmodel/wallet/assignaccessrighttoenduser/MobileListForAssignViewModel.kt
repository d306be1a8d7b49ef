/*
 * Loads, page by page, the whitelisted devices of one user at one access point and hands them to
 * the paginated list base class. Each request sends the mobile id from SCSecKeysManager, and on
 * the first page the user's own device is placed before the page items. The whitelist id from the
 * latest successful response can be read from outside.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUuidmAndPublicKeyDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toWhitelistedUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

class MobileListForAssignViewModel(
    val state: DetailSelectionState.MobileSelection, listener: (List<WhitelistUuidmAndPublicKey>) -> Unit
) : PaginatedListViewModel<WhitelistUuidmAndPublicKey>(null, listener, null) {

    init {
        forceHideFabButton = true
    }

    val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

    /**
     * Set by each successful response. It stays null until one arrives and keeps its last value
     * after a failed request.
     */
    var whitelistId: String? = null
        private set

    private fun getAccessPointId() = state.accessPoint.scId

    /**
     * Prefers the whitelisted user chosen in the selection state and falls back to the current
     * user's id.
     */
    private fun getUserId() = state.whitelistedUser?.scUserId ?: state.currentUser?.userId

    override fun updateItems(page: Int) {
        val accessPointId = getAccessPointId()
        val userId = getUserId()
        // Without an access point or user id no request is made. The page gets an empty list, not
        // the null that the failure path passes.
        if (accessPointId == null || userId == null) {
            loadItems(page, emptyList())
            return
        }
        // Uses the page and pageSize from the base class. On failure the page is loaded with null
        // items through the same mapper.
        accessPointService.getUuidms(
            accessPointId, userId, page, pageSize, SCSecKeysManager.mobileId,
            true, true, true, false
        ).handleCall({ response ->
            // The user's own device is listed first, on the first page only
            val items = if (page == 1) listOfNotNull(response.item.myDevice?.toWhitelistedUuidmAndPublicKey()) else emptyList()
            whitelistId = response.item.id
            // The own-device entry, if present, goes before the mapped page items, so it shows
            // only once, at the top of page 1.
            loadItems(page, response.item.uuidmAndPublicKeys, getItemsFromPage = ::getItemsFromPage, itemsToPrefix = items)
        }, { loadItems(page, null, ::getItemsFromPage) })
    }

    private fun getItemsFromPage(page: Page<WhitelistedUuidmAndPublicKeyDTO>?): List<WhitelistUuidmAndPublicKey> {
        // A null page or items array gives an empty list, and mapNotNull drops entries whose
        // mapping yields null.
        return (page?.items ?: emptyArray()).mapNotNull { it!!.toWhitelistedUuidmAndPublicKey() }
    }

    override var noItemsDetails: Int = 0
    /**
     * Empty-state image and title used when no device is loaded.
     */
    override var noItemsImage = R.drawable.ic_device
    override var noItemsTitle = R.string.trustedDevices_noItems
}
