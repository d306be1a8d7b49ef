/*
 * Keeps a live list of nearby BLE devices for the selection screen. It rebuilds the list from
 * DeviceProvider whenever Bluetooth status changes, a device appears or disappears, or the screen
 * resumes, then shows the empty view if nothing is found and tells the listener. onCreate and
 * onDestroy register and remove its two listeners.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.BeaconProvider
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.BR
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.BluetoothUtils

import java.util.LinkedList

class SelectDeviceViewModel : BaseObservable(), DeviceProvider.Listener,
    JWSdkBleImpl.BluetoothConnectionStatusChangedListener {

    internal var listener: Listener? = null

    interface Listener {
        fun onBluetoothDevicesUpdated()
    }

    val bluetoothDevices: LinkedList<JWBleDevice>

    @Bindable
    var emptyCollectionVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyCollectionVisibility)
        }

    /**
     * Read through data binding; true only in installer mode.
     */
    val isBluetoothRequired: Boolean
        @Bindable
        get() = AvailableFeaturesChecker.isInstallerMode()

    private val deviceProvider: DeviceProvider

    val isEmpty: Boolean
        get() = bluetoothDevices.isEmpty()

    init {
        bluetoothDevices = LinkedList()
        deviceProvider = DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter)
    }

    fun onCreate() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).registerListener(this)
        JWSdkBleAccessAutomation.getInstance().registerListener(this)
    }

    fun onResume() {
        updateBluetoothDevices()
    }

    fun onDestroy() {
        DeviceProvider.getInstance(BluetoothUtils.bluetoothAdapter).unregisterListener(this)
        JWSdkBleAccessAutomation.getInstance().unregisterListener(this)
    }

    override fun onConnectionStatusChanged(status: JWSdkBleImpl.ConnectionStatus) {
        updateBluetoothDevices()
    }

    override fun onDeviceAppeared(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    override fun onDeviceDisappeared(gate: JWBleDevice) {
        updateBluetoothDevices()
    }

    override fun onDeviceChanged(gate: JWBleDevice) {
    }

    override fun onDeviceProviderFailed(failure: BeaconProvider.ScanFailure) {
    }

    /**
     * Replaces the whole list with the provider's current one. The listener must be set before the
     * first update, because the !! throws otherwise.
     */
    private fun updateBluetoothDevices() {
        bluetoothDevices.clear()
        bluetoothDevices.addAll(deviceProvider.buildList())
        emptyCollectionVisibility = if (isEmpty) View.VISIBLE else View.GONE
        listener!!.onBluetoothDevicesUpdated()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
