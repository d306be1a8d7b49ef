/*
 * On a successful device-component picture upload, replaces the warranty's device with the one
 * mapped from the response, then reports success.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.brivemex.sdk.api.services.accessautomation.response.device.DeviceResponse
import com.dorrodor.business.mappers.toDevice

internal class DeviceComponentPictureSuccess(
    private val model: WarrantyComponentListViewModel,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (DeviceResponse) -> Unit {
    override fun invoke(it: DeviceResponse) {
        // Stored before the listener fires, so anything it triggers already reads the new device.
        model.warranty.device = it.item.toDevice()
        listener(true, null, null)
    }
}
