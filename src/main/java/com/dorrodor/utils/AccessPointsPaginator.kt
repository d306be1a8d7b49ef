/*
 * Fetches access points from the remote access point service one page at a time, turning each item
 * into an AccessPoint, and mirrors them into the local access point table. The SCModelPaginator
 * base supplies the completion callback and handleCall, and this class fills in its hooks:
 * fetching a page, writing and reading the cache, and deleting obsolete rows. When loading
 * completes, it also starts the geofence setup service.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase

class AccessPointsPaginator(completion: (List<AccessPoint>, Boolean, Throwable?) -> Unit) : SCModelPaginator<AccessPoint>(completion) {

    override fun onLoadCompleted() {
        super.onLoadCompleted()
        // The super call comes first, so the base completion handling runs before the geofence
        // service is started with the application instance.
        GeofenceSetupService.start(SCApplication.staticInstance)
    }

    override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<AccessPoint>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
        // The first argument to getAccessPoints is null, and each returned item is cast to
        // AccessPointDTO before it is mapped.
        handleCall(
            JWServicesFactory.AccessAutomation.getAccessPointService().getAccessPoints(
                null, page = page, pageSize = pageSize
            ), { response ->
                onPageLoaded(response.page.items.map {
                    (it as AccessPointDTO).toAccessPoint()
                })
            }, { error ->
                onErrorLoadingPage(error)
            })
    }

    override fun storeOnCache(items: List<AccessPoint>) {
        // insertOrUpdate is called once per item; an empty list writes nothing.
        items.map { it.toDBAccessPoint() }.forEach {
            DataBase.accessPointDao.insertOrUpdate(it)
        }
    }

    override fun loadAllFromCache(): List<AccessPoint> {
        return DataBase.accessPointDao.getAll().map { it.toAccessPoint() }
    }

    override fun cleanObsoleteCache(items: List<AccessPoint>) {
        // mapNotNull drops items without an scId, so those items are never passed to
        // deleteByScIds.
        DataBase.accessPointDao.deleteByScIds(items.mapNotNull { it.scId })
    }
}
