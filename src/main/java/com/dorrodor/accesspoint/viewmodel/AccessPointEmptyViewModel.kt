package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * Holds only an access point and its Bluetooth link, for the screens that send something to the
 * access point without showing its details (timer profiles, radio transmitters, installation).
 * The screen sets its context while it shows.
 */
class AccessPointEmptyViewModel(
    accessPoint: AccessPoint,
    bluetoothDevice: JWAccessAutomationBleDevice?
) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, null)
