/*
 * Pages through the firmware versions available for one device. Each page holds 15 entries, is
 * fetched from the device service by the device's scId and is mapped into DeviceFirmware items for
 * the shared model list. The list base class drives it through loadPage. isLoading stays true
 * while a request is in flight, and isEndReached turns true once the last page arrives or a call
 * fails.
 */
package com.dorrodor.edititem.device.firmware

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toDeviceFirmware
import com.dorrodor.business.model.DeviceFirmware
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

class DeviceAvailableFirmwaresViewModel(listener: (List<DeviceFirmware>) -> Unit, val device: Device?): ModelListViewModel<DeviceFirmware>(listener) {

    override var noItemsTitle: Int = R.string.common_label_device_firmwares_noItems_title
    override var noItemsImage: Int = 0
    override var noItemsDetails: Int = 0

    override var headerLayout: Int = R.layout.interventions_history_header

    var isLoading: Boolean = false

    override fun createNew(): DeviceFirmware = DeviceFirmware(null, null)

    override fun loadPage(page: Int, completion: (List<DeviceFirmware>) -> Unit) {
        // With no device, or a device without an scId, completion is never called, so the list
        // receives no page.
        val scId = device?.scId ?: return
        isLoading = true
        handleCall(JWServicesFactory.AccessAutomation.deviceService.getAvailableFirmwares(scId, page, 15), {
            // The end flag comes from the returned page's paging data, so the list stops asking
            // for pages after the last one.
            isEndReached = SCUtils.isEndReached(it.page)
            isLoading = false
            completion(it.page.items.map { item -> item.toDeviceFirmware() })
        }, {
            isEndReached = true
            isLoading = false
            // A failed first page still reports an empty list so the empty state can appear; a
            // failure on a later page reports nothing and leaves the loaded items as they are.
            if (page == 1) {
                completion(emptyList())
            }
        })
    }

    override fun deleteItem(item: DeviceFirmware, completion: (success: Boolean, error: Throwable?) -> Unit) {
    }

    fun reload() {
        items.clear()
    }
}
