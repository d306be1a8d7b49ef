/*
 * Fetches, page by page, the uuidm strings of one organization on one access point, handing each
 * response page's items to the Paginator base, which accumulates them and decides when to stop.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory

class OrganizationUuidmsPaginator(
    private val accessPointId: String,
    private val organizationId: String,
    completion: (List<String>, Boolean, Throwable?) -> Unit
) : Paginator<String>(completion) {

    override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<String>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.getOrganizationUuidms(accessPointId, organizationId, page, pageSize),
            { onPageLoaded(it.page.items.toList()) },
            onErrorLoadingPage
        )
    }
}
