package com.dorrodor.business.usecase

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.business.NegotiatorsPool

/**
 * How a use case reaches an access point's board over Bluetooth.
 */
interface CommonBLE {
    /** The board in range; null when the scan has not found it. */
    val bluetoothDevice: JWAccessAutomationBleDevice?
    val isConnected: Boolean
    val isConnecting: Boolean

    /** Opens the link to the board; completion gets it once connected, or null. */
    fun connect(completion: (NegotiatorsPool.Item?) -> Unit)

    fun registerIfAlreadyExists(device: JWAccessAutomationBleDevice?, listener: JWAccessAutomationNegotiatorListener?, completion: (NegotiatorsPool.Item?) -> Unit)

    fun unregister(bluetoothDevice: JWAccessAutomationBleDevice?, listener: JWAccessAutomationNegotiatorListener?)
}
