package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.mappers.toWhitelistedUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser

/**
 * All pages are merged into a single WhitelistedUser whose key list grows with each page.
 */
class InstallerUuidmsAndPublicKeysPaginator(
    private val accessPointId: String,
    private val userId: String,
    completion: (items: List<WhitelistedUser>, hasMore: Boolean, error: Throwable?) -> Unit
) : Paginator<WhitelistedUser>(completion) {

    override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<WhitelistedUser>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
        JWServicesFactory.AccessAutomation.accessPointService.getUuidms(
            accessPointId = accessPointId,
            userId = userId,
            pageIndex = page,
            pageSize = pageSize,
            skipExcluded = SCSecKeysManager.getMobileId(),
            findMobile = null,
            findAuthorized = null,
            findNotAssociatedAr = null,
            withPublicKeys = false,
        ).handleCall({ result ->
            val userAndUuidmAndPublicKeysDTO = result.item
            val uuidmAndPublicKeys = ArrayList<WhitelistUuidmAndPublicKey>()
            // The caller's own device is added only on page 1, ahead of the listed entries.
            if (page == 1) {
                userAndUuidmAndPublicKeysDTO.myDevice?.let { myDevice ->
                    myDevice.toWhitelistedUuidmAndPublicKey()?.let { uuidmAndPublicKeys.add(it) }
                }
            }
            // A missing item list counts as an empty page.
            uuidmAndPublicKeys.addAll((userAndUuidmAndPublicKeysDTO.uuidmAndPublicKeys?.items ?: emptyArray()).map { it.toWhitelistedUuidmAndPublicKey() })
            val user = userAndUuidmAndPublicKeysDTO.toWhitelistedUser()
            user?.uuidmAndPublicKeys = uuidmAndPublicKeys
            // A null user makes the page empty, which ends loading in onPageLoaded.
            onPageLoaded(listOfNotNull(user))
        }, { throwable -> onErrorLoadingPage(throwable) })
    }

    override fun onPageLoaded(pageItems: List<WhitelistedUser>) {
        val newItem = pageItems.firstOrNull() ?: run {
            onLoadCompleted()
            return
        }
        // Only the first page adds a user. Later pages append their keys to that same user.
        if (items.isEmpty()) items.add(newItem)
        else items.first().let {
            it.uuidmAndPublicKeys = it.uuidmAndPublicKeys + newItem.uuidmAndPublicKeys
        }
        // A short page means there is no more to load. Page 1 also counts the own device, so with
        // pageSize 20, 19 listed keys plus the device gives 20 and another page is requested.
        if (newItem.uuidmAndPublicKeys.size < pageSize) onLoadCompleted()
        else loadNextPage()
    }

}
