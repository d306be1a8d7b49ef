package com.dorrodor.business.usecase.default_

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * A given board rather than the one the scan finds for the access point (a board being installed
 * or replaced).
 */
class DefaultBLEWithCustomDevice(
    accessPoint: AccessPoint,
    private val customDevice: JWAccessAutomationBleDevice?,
    connectivityViewModel: AccessPointDetailsViewModel
) : CommonDefaultBLE(accessPoint, connectivityViewModel) {

    override fun getBluetoothDevice(): JWAccessAutomationBleDevice? = customDevice
}
