/*
 * Loads places page by page from the place service and maps each response item to Place. It also
 * implements the cache hooks of SCModelPaginator. The store hook writes each place to the database
 * through insertOrUpdate, loadAllFromCache reads every stored row back as a Place, and
 * cleanObsoleteCache deletes rows by scId.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toDBPlace
import com.dorrodor.business.mappers.toPlace
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBPlace

class PlacesPaginator(
        completion: (List<Place>, isLoading: Boolean, Throwable?) -> Unit
) : SCModelPaginator<Place>(completion) {

    override fun loadPage(page: Int, pageSize: Int, onPageLoaded: (List<Place>) -> Unit, onErrorLoadingPage: (Throwable) -> Unit) {
        handleCall(
            JWServicesFactory.AccessAutomation.placeService.getPlaces(null, page, pageSize),
            { onPageLoaded(it.page.items.map { item -> item.toPlace() }) },
            { onErrorLoadingPage(it) }
        )
    }

    override fun storeOnCache(items: List<Place>) {
        // Each place is written with its own insertOrUpdate call, so an existing row is updated
        // rather than duplicated.
        items.map { it.toDBPlace() }.forEach { place -> DataBase.placeDao.insertOrUpdate(place) }
    }

    override fun loadAllFromCache(): List<Place> = DataBase.placeDao.getAll().map { it.toPlace() }

    override fun cleanObsoleteCache(items: List<Place>) {
        // Places with a null scId are dropped by mapNotNull, so they are never deleted here.
        DataBase.placeDao.deleteByScIds(items.mapNotNull { it.scId })
    }

}
