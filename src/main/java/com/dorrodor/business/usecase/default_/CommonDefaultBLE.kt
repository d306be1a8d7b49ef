/*
 * Backs the CommonBLE operations with the shared NegotiatorsPool, keyed by this access point. The
 * device is looked up again on every call rather than cached. So isConnected, isConnecting and
 * connect follow whatever the pool holds at that moment. A subclass that overrides
 * getBluetoothDevice redirects all three at once.
 */
package com.dorrodor.business.usecase.default_

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.isConnected
import com.dorrodor.business.isConnecting
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonBLE

/**
 * The access point's board as the scan finds it (or its open link), through the shared pool of BLE links. The
 * screen's view model follows the same link.
 */
open class CommonDefaultBLE(
    val accessPoint: AccessPoint,
    val connectivityViewModel: AccessPointDetailsViewModel
) : CommonBLE {

    override fun getBluetoothDevice(): JWAccessAutomationBleDevice? = NegotiatorsPool.getBluetoothDevice(accessPoint)

    /**
     * Both states come from the pool's item for the current device, read fresh on each call.
     */
    override fun isConnected(): Boolean = NegotiatorsPool.getItem(bluetoothDevice).isConnected

    override fun isConnecting(): Boolean = NegotiatorsPool.getItem(bluetoothDevice).isConnecting()

    override fun connect(completion: (NegotiatorsPool.Item?) -> Unit) {
        // When no board is found, completion gets null at once and nothing is registered.
        val device = bluetoothDevice ?: return completion(null)
        // Registers with the access point's device record and no listener; the pool calls
        // completion with the connected item.
        NegotiatorsPool.register(device, accessPoint.device, null, completion)
    }

    override fun registerIfAlreadyExists(
        device: JWAccessAutomationBleDevice?,
        listener: JWAccessAutomationNegotiatorListener?,
        completion: (NegotiatorsPool.Item?) -> Unit
    ) = NegotiatorsPool.registerIfAlreadyExists(device, listener, completion)

    /**
     * closeConnection = false only removes the listener, so the link stays open for other users of
     * the same board.
     */
    override fun unregister(bluetoothDevice: JWAccessAutomationBleDevice?, listener: JWAccessAutomationNegotiatorListener?) =
        NegotiatorsPool.unregister(bluetoothDevice, listener, closeConnection = false)
}
