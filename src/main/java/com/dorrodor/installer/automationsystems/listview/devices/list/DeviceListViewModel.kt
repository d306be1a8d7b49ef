/*
 * Loads devices page by page from the remote device service and keeps a local database copy.
 * handleCall's first callback maps the returned page to devices and queues them for saving. Its
 * second callback loads every device stored in the database instead. Either way, results reach the
 * list through the inherited loadItems, and connectionListener is passed on to handleCall.
 */
package com.dorrodor.installer.automationsystems.listview.devices.list

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toDBDevice
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.database.DataBase
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall

class DeviceListViewModel(
        blueToothListener: BluetoothListener? = null,
        listener: ((items: List<Device>) -> Unit)? = null,
        connectionListener: ((story: Boolean) -> Unit)? = null
) : PaginatedListViewModel<Device>(blueToothListener, listener, connectionListener) {

    private val deviceService = JWServicesFactory.AccessAutomation.getDeviceService()

    private val deviceDao = DataBase.deviceDao

    override var noItemsTitle = R.string.device_noItems_title
    override var noItemsDetails = R.string.device_noItems_details

    override fun updateItems(page: Int) {
        // Requests only devices with status true, PAGE_SIZE per page, for the page number that
        // loadItems also receives.
        deviceService.getDevices(status = true, page = page, pageSize = PAGE_SIZE).handleCall(
                { loadItems(page, it.page, ::getDevicesFromPage) },
                { loadItems(
                    page,
                    deviceDao.getAll().map { it.toDevice() }
                ) },
                connectionListener
        )
    }

    internal fun getDevicesFromPage(page: Page<DeviceDTO>?): List<Device> {
        // A null page or null item array becomes an empty list rather than failing; apply returns
        // the mapped list itself after the asynchronous database write is queued.
        return (page?.items ?: emptyArray<DeviceDTO>()).map { it.toDevice() }.apply {
            deviceDao.insertOrUpdateAsync(map { it.toDBDevice() })
        }
    }

    /**
     * Left empty, so setting a fourth filter has no effect on this list.
     */
    override fun setFourthFilter(position: Int, value: String) {}
}
