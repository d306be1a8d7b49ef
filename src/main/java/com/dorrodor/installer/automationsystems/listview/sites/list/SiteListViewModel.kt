/*
 * Loads sites page by page from the remote site service, filtered by the inherited search query
 * and by the current client's scId when a client is set. Each fetched page goes through
 * getSitesFromPage, which maps the DTOs to sites and writes them to the local site DAO. If the
 * call fails, updateItems loads the locally stored sites instead, so the list can still show what
 * earlier successful calls saved.
 */
package com.dorrodor.installer.automationsystems.listview.sites.list

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toDBSite
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.database.DataBase
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

@SuppressLint("StaticFieldLeak")
class SiteListViewModel(
    client: Client? = null,
    listener: ((List<Site>) -> Unit)? = null,
    connectionListener: ((Boolean) -> Unit)? = null
) : PaginatedListViewModel<Site>(
    null,
    listener,
    connectionListener
) {

    /**
     * Mutable, and read again on each updateItems call, so changing it affects the next request.
     * When it is null, the request has no client filter and the fallback loads every stored site.
     */
    var client: Client? = client

    private val siteService = JWServicesFactory.AccessAutomation.siteService

    internal val siteDao = DataBase.siteDao

    override var noItemsTitle: Int = R.string.site_noItems_title
    override var noItemsDetails: Int = R.string.site_noItems_details
    override var noItemsImage: Int = R.drawable.ic_site

    override fun updateItems(page: Int) {
        // Read once so the remote request and the error fallback filter by the same client id.
        val clientId = client?.scId
        handleCall(siteService.getSites(searchQuery, clientId, page = page, pageSize = PAGE_SIZE),
            onSuccess = { result ->
                loadItems(page, result.page, ::getSitesFromPage)
            },
            onError = {
                // Fall back to the locally stored sites when the call fails
                loadItems(page, if (clientId !== null) siteDao.getAllByClientId(clientId).map { it.toSite() } else siteDao.getAll().map { it.toSite() })
            },
            connectionListener = connectionListener
        )
    }

    @VisibleForTesting
    internal fun getSitesFromPage(page: Page<SiteDTO>?): List<Site> {
        // A null page or null item list gives an empty list, and that empty list is still passed
        // to the DAO.
        val sites = page?.items?.map { it.toSite() } ?: emptyList()
        // Caching each fetched page here is what gives the error path in updateItems data to show.
        siteDao.insertOrUpdateAsync(sites.map { it.toDBSite() })
        return sites
    }
}
