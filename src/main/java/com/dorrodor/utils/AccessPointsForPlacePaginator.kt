package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.database.DataBase

/**
 * Paginator of the [AccessPoint] list related to a [Place] data model.

 * @property place is the [Place] data model
 * @constructor Create a paginator instance that loads by [pageSize] the
 * [AccessPoint] related to [place]
 */
class AccessPointsForPlacePaginator
constructor(
    private val place: Place,
    completion: (List<AccessPoint>, Boolean, Throwable?) -> Unit
) : SCModelPaginator<AccessPoint>(completion) {

    /**
     * Here is where the items are loaded from the remote service.
     * @param page is the page to load
     * @param pageSize is the number of items per page
     * @param onPageLoaded this callback receives the loaded items
     * @param onErrorLoadingPage this callback receives the error raised while loading
     */
    override fun loadPage(
        page: Int, pageSize: Int,
        onPageLoaded: (itemsToAppend: List<AccessPoint>) -> Unit,
        onErrorLoadingPage: (Throwable) -> Unit
    ) {
        // A place without scId throws here, before the call is made, instead of reaching
        // onErrorLoadingPage.
        JWServicesFactory.AccessAutomation.placeService
            .getAccessPointsForPlace(placeId = place.scId!!, page = page, pageSize = pageSize)
            .handleCall(
                onSuccess = { onPageLoaded(it.page.items.map { accessPointDTO -> accessPointDTO.toAccessPoint() }) },
                onError = { onErrorLoadingPage(it) }
            )
    }

    // Each item is written on its own, so a page already cached is overwritten rather than
    // duplicated.
    override fun storeOnCache(items: List<AccessPoint>) {
        items.map { it.toDBAccessPoint() }.forEach {
            DataBase.accessPointDao.insertOrUpdate(it)
        }
    }

    // This throws if the place has no scId.
    override fun loadAllFromCache(): List<AccessPoint> =
        DataBase.accessPointDao.getAllByPlaceId(place.scId!!).map { it.toAccessPoint() }

    // Obsolete items are detached from the place, not deleted. After that they no longer match
    // this place's cached list.
    override fun cleanObsoleteCache(items: List<AccessPoint>) {
        // Items whose place or place scId is null are skipped, even when this place's scId is also
        // null.
        items.filter { it.place != null && it.place?.scId != null && it.place?.scId == place.scId }
            .map { it.toDBAccessPoint() }
            .map {
                // Only the database copy is changed; the AccessPoint passed in keeps its place.
                it.place = null
                it
            }
            .forEach {
                DataBase.accessPointDao.insertOrUpdate(it)
            }
    }
}
