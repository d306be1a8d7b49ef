package com.dorrodor.business

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.SCApplication
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.UuidmStorage

/**
 * The BLE links to the boards in range, one per board, shared by every screen that talks to it.
 * A screen registers its listener on a link; the link's events go to all its listeners, and the
 * link is closed when the last one leaves (unless it asks to keep it open).
 */
object NegotiatorsPool {

    private val items = mutableListOf<Item>()

    /** The link to one board: its negotiator, the board as the cloud knows it, and the listeners. */
    class Item internal constructor(val bluetoothDevice: JWAccessAutomationBleDevice, var device: Device?) : JWAccessAutomationNegotiatorListener {
        val negotiator = JWAccessAutomationNegotiator(
            SCApplication.getStaticInstance().applicationContext, bluetoothDevice, SCSecKeysManager.getEndToEndSecurityEngine(), this
        )
        val endToEndSecurityEngine get() = negotiator.endToEndSecurityEngine
        val isConnected get() = negotiator.isConnected
        val isConnecting get() = negotiator.isConnecting
        val isAuthenticated get() = negotiator.isAuthenticated
        internal val listeners = mutableListOf<JWAccessAutomationNegotiatorListener>()
        private val waiting = mutableListOf<(Item?) -> Unit>()

        internal fun connect(completion: ((Item?) -> Unit)?) {
            if (isConnected) {
                completion?.invoke(this)
                return
            }
            completion?.let { waiting.add(it) }
            if (!isConnecting && !negotiator.connect()) onDisconnected()
        }

        private fun listenersCopy() = synchronized(listeners) { listeners.toList() }

        private fun complete(item: Item?) {
            val completions = waiting.toList()
            waiting.clear()
            completions.forEach { it(item) }
        }

        override fun onConnected() {
            complete(this)
            listenersCopy().forEach { it.onConnected() }
        }

        override fun onDisconnected() {
            // A closed link leaves the pool, as unregister's does: the next one opens on the board the scan lists now
            synchronized(items) { items.remove(this) }
            complete(null)
            listenersCopy().forEach { it.onDisconnected() }
        }

        override fun onResponseReceived(message: ResponseMessage) {
            // The board took the user (WHO_AM_I): a board this phone is paired with answers in the secure session of the key kept at pairing
            if (message.code == Message.Code.WHO_AM_I && message.payload?.isACK == true) {
                UuidmStorage[Device(serialNumber = bluetoothDevice.installationCode)]?.publicKey?.let { endToEndSecurityEngine.initSecureSession(it) }
            }
            listenersCopy().forEach { it.onResponseReceived(message) }
        }

        override fun onAsyncResponseReceived(message: ResponseMessage) = listenersCopy().forEach { it.onAsyncResponseReceived(message) }

        override fun onPushReceived(message: ResponseMessage) = listenersCopy().forEach { it.onPushReceived(message) }

        override fun onRequestFailed(message: RequestMessage<*>, errorCode: ErrorCode) =
            listenersCopy().forEach { it.onRequestFailed(message, errorCode) }
    }

    /** The boards the scan has found in range. */
    private fun scannedDevices(): List<JWAccessAutomationBleDevice> =
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).buildList().filterIsInstance<JWAccessAutomationBleDevice>()

    /** The board of the access point, when the scan has found it in range or a link to it is open. */
    fun getBluetoothDevice(accessPoint: AccessPoint?): JWAccessAutomationBleDevice? =
        accessPoint?.let { scannedDevices().firstOrNull { device -> it.isEquals(device) } ?: getItem(it)?.takeIf { item -> item.isConnected }?.bluetoothDevice }

    /** The board with the device's serial number, when the scan has found it in range or a link to it is open. */
    fun getBluetoothDevice(backendDevice: Device?): JWAccessAutomationBleDevice? =
        backendDevice?.let { scannedDevices().firstOrNull { device -> it.isEquals(device) } ?: getItem(it)?.takeIf { item -> item.isConnected }?.bluetoothDevice }

    fun getBluetoothDevice(bluetoothDevice: JWAccessAutomationBleDevice?): JWAccessAutomationBleDevice? =
        bluetoothDevice?.let { scannedDevices().firstOrNull { device -> device.installationCode == it.installationCode } ?: it }

    fun getItem(bluetoothDevice: JWAccessAutomationBleDevice?): Item? =
        bluetoothDevice?.let { synchronized(items) { items.firstOrNull { item -> item.bluetoothDevice.installationCode == it.installationCode } } }

    /** The link to the board of a backend device, when there is one. */
    fun getItem(backendDevice: Device?): Item? =
        backendDevice?.let { synchronized(items) { items.firstOrNull { item -> it.isEquals(item.bluetoothDevice) } } }

    fun getItem(accessPoint: AccessPoint?): Item? =
        accessPoint?.let { synchronized(items) { items.firstOrNull { item -> it.isEquals(item.bluetoothDevice) } } }

    /**
     * Joins the listener to the link to the board, opening the link when there is none, and
     * passes the link to completion once connected (null when it could not connect).
     */
    fun register(
        bluetoothDevice: JWAccessAutomationBleDevice,
        device: Device?,
        listener: JWAccessAutomationNegotiatorListener?,
        completion: ((Item?) -> Unit)? = null
    ) {
        val item = getItem(bluetoothDevice) ?: Item(bluetoothDevice, device).also { synchronized(items) { items.add(it) } }
        if (device != null) item.device = device
        val joined = listener != null && synchronized(item.listeners) { !item.listeners.contains(listener) && item.listeners.add(listener) }
        val wasConnected = item.isConnected
        item.connect(completion)
        // A listener joining a link already open hears of the connection as the first ones did
        if (joined && wasConnected) listener?.onConnected()
    }

    /**
     * Joins the listener to the link to the board only when one is open, and passes it to
     * completion; null when there is no open link.
     */
    fun registerIfAlreadyExists(
        bluetoothDevice: JWAccessAutomationBleDevice?,
        listener: JWAccessAutomationNegotiatorListener? = null,
        completion: ((Item?) -> Unit)? = null
    ) {
        val item = getItem(bluetoothDevice)?.takeIf { it.isConnected }
        val joined = item != null && listener != null && synchronized(item.listeners) { !item.listeners.contains(listener) && item.listeners.add(listener) }
        completion?.invoke(item)
        // As in register: a listener joining the open link hears of the connection as the first ones did
        if (joined) listener?.onConnected()
    }

    fun registerIfAlreadyExists(
        device: Device?,
        listener: JWAccessAutomationNegotiatorListener? = null,
        completion: ((Item?) -> Unit)? = null
    ) = registerIfAlreadyExists(getBluetoothDevice(device), listener, completion)

    /**
     * Takes the listener off the link to the board. With no listener left the link is closed,
     * unless closeConnection is false; dispose closes it whoever still listens.
     */
    fun unregister(
        bluetoothDevice: JWAccessAutomationBleDevice?,
        listener: JWAccessAutomationNegotiatorListener?,
        closeConnection: Boolean = true,
        dispose: Boolean = false
    ) {
        val item = getItem(bluetoothDevice) ?: return
        val empty = synchronized(item.listeners) { item.listeners.all { it == listener } }
        if (dispose || (empty && closeConnection)) {
            synchronized(items) { items.remove(item) }
            item.negotiator.disconnect()
        }
        // Taken off after the close, so the leaving listener hears of the disconnection too
        listener?.let { synchronized(item.listeners) { item.listeners.remove(it) } }
    }
}

/** Whether there is a link and it is connected. */
val NegotiatorsPool.Item?.isConnected: Boolean get() = this?.negotiator?.isConnected == true

@JvmName("isItemConnected")
fun NegotiatorsPool.Item?.isConnected(): Boolean = this?.negotiator?.isConnected == true

fun NegotiatorsPool.Item?.isConnecting(): Boolean = this?.negotiator?.isConnecting == true

/** Whether the board tells its errors, alarms and infos apart (protocol 3 and later). */
fun JWAccessAutomationBleDevice.areNewNotificationsSupported(): Boolean = isProtocolVersionGreater(2)
