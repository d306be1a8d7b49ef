/*
 * Fetches only the access points that have no place, one page at a time, through the same
 * SCModelPaginator hooks. It uses the same access point table as the cache that
 * AccessPointsPaginator uses. When reading that cache back, it filters down to rows without a
 * place. It does not override onLoadCompleted, so finishing a load does not start geofence setup.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase

class AccessPointsWithoutPlacePaginator(completion: (List<AccessPoint>, Boolean, Throwable?) -> Unit) : SCModelPaginator<AccessPoint>(completion) {

    override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<AccessPoint>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
        handleCall(
            JWServicesFactory.AccessAutomation.getAccessPointService().getAccessPointsWithoutPlace(page, pageSize)
            ,{ response ->
                onPageLoaded(response.page.items.map {
                    (it as AccessPointDTO).toAccessPoint()
                })
            }, { error ->
                onErrorLoadingPage(error)
            })
    }

    override fun storeOnCache(items: List<AccessPoint>) {
        items.map { it.toDBAccessPoint() }.forEach {
            DataBase.accessPointDao.insertOrUpdate(it)
        }
    }

    override fun loadAllFromCache(): List<AccessPoint> {
        // The table also holds rows that have a place, written by AccessPointsPaginator, so the
        // filter keeps only those whose place is null after mapping.
        return DataBase.accessPointDao.getAll().map { it.toAccessPoint() }.filter { it.place == null }
    }

    override fun cleanObsoleteCache(items: List<AccessPoint>) {
        // Deletion goes by scId on the shared table, and items with a null scId are skipped.
        DataBase.accessPointDao.deleteByScIds(items.mapNotNull { it.scId })
    }
}
