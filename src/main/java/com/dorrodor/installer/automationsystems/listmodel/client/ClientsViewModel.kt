/*
 * Backs a paged list of clients that are fetched from the site service and filtered by an optional
 * type and the current search query. Each page, and each delete, goes through handleCall, which
 * runs a success or a failure callback. The type filter changes only through setType, and the list
 * is refreshed once a delete succeeds.
 */
package com.dorrodor.installer.automationsystems.listmodel.client

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.site.model.ClientDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toClient
import com.dorrodor.business.model.installer.Client
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class ClientsViewModel(listener: ((List<Client>) -> Unit)? = null) :
    ModelListViewModel<Client>(listener) {

    private val siteService = JWServicesFactory.AccessAutomation.siteService

    @DrawableRes
    override var noItemsImage: Int = R.drawable.ic_mn_users

    @StringRes
    override var noItemsTitle: Int = R.string.clients_noItems_title

    @StringRes
    override var noItemsDetails: Int = R.string.clients_noItems_details

    @StringRes
    override val deleteItemMessage: Int = R.string.client_delete_warning

    @LayoutRes
    override var headerLayout: Int = R.layout.client_card_header

    private var type: String? = null
    /**
     * Returns true only when the value actually changes, so a caller can reload just then. Passing
     * the current value again, including null twice, returns false.
     */
    fun setType(value: String?): Boolean {
        if (value != type) {
            type = value
            return true
        }
        return false
    }

    /**
     * Requests the given page with PAGE_SIZE rows, using the current type and searchQuery. Both
     * outcomes clear loadingPageIndex. A failed request gives the completion an empty list, not an
     * error.
     */
    override fun loadPage(page: Int, completion: (List<Client>) -> Unit) { handleCall(
        siteService.getClients(
            page,
            PAGE_SIZE,
            type,
            searchQuery
        ),
        { response ->
            loadingPageIndex = null
            completion.invoke(response.page.items.map(ClientDTO::toClient).toList())
        },
        {
            loadingPageIndex = null
            completion.invoke(listOf())
        },
        connectionListener
    ) }

    /**
     * The `!!` on scId throws before any request is sent if the client has no scId. Unlike
     * loadPage, this call passes no connectionListener.
     */
    override fun deleteItem(item: Client, completion: (success: Boolean, error: Throwable?) -> Unit) {
        handleCall(
            siteService.deleteClient(item.scId!!),
            {
                // Runs before completion, so the list is already refreshing when the caller learns
                // of success. A failure leaves the list unchanged.
                updateItems(1)
                completion.invoke(true, null)
            },
            {
                completion.invoke(false, it)
            }) }

    override fun createNew() = Client()
}
