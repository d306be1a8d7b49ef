package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toWhitelistedUuidmAndPublicKey

/**
 * Null filters are passed to getUuidms as null.
 */
class InstallerUuidmsPaginator(
    private val accessPointId: String,
    private val userId: String,
    private val onlyMobile: Boolean? = null,
    private val onlyAuthorized: Boolean? = null,
    private val onlyWithoutAr: Boolean? = null,
    private val withPublicKeys: Boolean? = null,
    completion: (uuidms: List<String>, hasMore: Boolean, error: Throwable?) -> Unit
) : Paginator<String>(completion) {

    override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<String>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
        JWServicesFactory.AccessAutomation.accessPointService.getUuidms(
            accessPointId = accessPointId,
            userId = userId,
            pageIndex = page,
            pageSize = pageSize,
            skipExcluded = SCSecKeysManager.getMobileId(),
            findMobile = onlyMobile,
            findAuthorized = onlyAuthorized,
            findNotAssociatedAr = onlyWithoutAr,
            withPublicKeys = withPublicKeys,
        ).handleCall({ result ->
            val userAndUuidmAndPublicKeysDTO = result.item
            val uuidms = ArrayList<String>()
            // The own device's uuidm leads page 1 only, and only when it maps to a non-null uuidm.
            if (page == 1) userAndUuidmAndPublicKeysDTO.myDevice?.let { myDevice ->
                myDevice.toWhitelistedUuidmAndPublicKey()?.uuidm?.let { uuidm -> uuidms.add(uuidm) }
            }
            // Entries whose uuidm is null are dropped, so a page can come back shorter than the
            // server returned.
            uuidms.addAll((userAndUuidmAndPublicKeysDTO.uuidmAndPublicKeys?.items ?: emptyArray()).map { it.toWhitelistedUuidmAndPublicKey().uuidm }.filterNotNull())
            // Page 1 may hold pageSize + 1 uuidms because of the own device entry.
            onPageLoaded(uuidms)
        }, onErrorLoadingPage)
    }

}
