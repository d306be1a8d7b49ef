/*
 * Supplies pages of places to the paginated list. Each page fetched from the service is converted
 * to `Place` objects, shown, and written to the local database in the background. When the request
 * fails, the list shows every place stored in that database instead. It also sets the empty-state
 * image and texts.
 */
package com.dorrodor.place.listview

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.place.model.PlaceDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toDBPlace
import com.dorrodor.business.mappers.toPlace
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.database.DataBase
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class PlacesItemsViewModel(listener: (List<Place>) -> Unit) : PaginatedListViewModel<Place>(null, listener, null) {
    private val placeService = JWServicesFactory.AccessAutomation.placeService
    private val placeDao = DataBase.getPlaceDao()

    override var noItemsImage: Int = R.drawable.ic_place

    override var noItemsTitle: Int = R.string.places_noItems_title

    override var noItemsDetails: Int = R.string.places_noItems_details

    private fun getPlacesFromPage(page: Page<PlaceDTO>?): List<Place> {
        // A null page or null items gives an empty list; each non-empty page is also queued for
        // insert or update in the DAO.
        return page?.items.orEmpty().map {
            it.toPlace()
        }.also { places ->
            placeDao.insertOrUpdateAsync(places.map { it.toDBPlace() }, null)
        }
    }

    override fun updateItems(page: Int) {
        // On success, the response page and the converter go to `loadItems`, which applies them to
        // the requested page.
        placeService.getPlaces(page = page, pageSize = pageSize).handleCall(onSuccess =  {
            loadItems(page, it.page, ::getPlacesFromPage)
        },
            onError =  {
                val places = placeDao.getAll().map { dbPlace ->
                    dbPlace.toPlace()
                }
                loadItems(page, places)
            }
        )
    }

    /**
     * The list has no filters, so all three filter setters do nothing.
     */
    override fun setFirstFilter(position: Int, value: String) {}
    override fun setSecondFilter(position: Int, value: String) {}
    override fun setThirdFilter(position: Int, value: String) {}
}
