/*
 * Fetches access points page by page from the remote service for the dashboard list, converts each
 * page's DTOs to AccessPoint models, stores them in the local access point table and passes them
 * on through the inherited loadItems. A failed call still reaches loadItems, with a null page.
 * Listed access points can also be matched to the base class's Bluetooth devices.
 */
package com.dorrodor.dashboard.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBAccessPointDAO
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class DashboardViewModel(bluetoothListener: BluetoothListener, listener: (List<AccessPoint>) -> Unit) : PaginatedListViewModel<AccessPoint>(bluetoothListener, listener, null) {
    val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
    private val accessPointDao: DBAccessPointDAO = DataBase.accessPointDao

    override var noItemsImage = R.drawable.ic_device
    override var noItemsTitle = R.string.dashboard_noItems_title
    override var noItemsDetails = R.string.dashboard_noItems_details

    /**
     * Returns the first known Bluetooth device for which isEquals holds, or null when none
     * matches.
     */
    fun getBluetoothAccessPoint(accessPoint: AccessPoint): JWBleDevice? = bluetoothDevices.find { accessPoint.isEquals(it) }

    override fun updateItems(page: Int) {
        // loadItems receives the converter, not a ready list, so conversion and caching happen
        // only where it calls it.
        accessPointService.getAccessPoints(null, page = page, pageSize = pageSize).handleCall(
            onSuccess = { response: AccessPointsResponse ->
                loadItems(page, response.page, ::getAccessPointsFromPage)
            },
            onError = { error ->
                loadItems(page, null, ::getAccessPointsFromPage)
            }
        )
    }

    private fun getAccessPointsFromPage(page: Page<AccessPointDTO>?): List<AccessPoint> {
        // A null page or null items array gives an empty list, so the null page sent on error maps
        // to no access points.
        val result = (page?.items ?: arrayOf()).toList().map { accessPointDTO ->
            accessPointDTO!!.toAccessPoint()
        }
        // Every converted page, even an empty one, is also queued for writing to the local table
        // before it is returned.
        accessPointDao.insertOrUpdateAsync(result.map { accessPoint ->
            accessPoint.toDBAccessPoint()
        }, null)
        return result
    }
}
