/*
 * Finds the BLE access-automation device whose serial number matches the given string. It looks
 * first in NegotiatorsPool. If that gives nothing, it looks in the device list that DeviceProvider
 * builds for the adapter from BluetoothUtils. Each step logs what it found. A null result means
 * neither source had a matching device of the right type.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.brivemex.sdk.ble.common.providers.DeviceProvider
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.utils.BluetoothUtils
import timber.log.Timber

internal object BluetoothDeviceBySerialNumberLookup : (String) -> JWAccessAutomationBleDevice? {
    override fun invoke(serialNumber: String): JWAccessAutomationBleDevice? {
        // The pool is queried with a Device built from nothing but the serial number.
        val bluetoothDeviceFromNegotiatorsPool: JWAccessAutomationBleDevice? =
            NegotiatorsPool.getBluetoothDevice(
                Device(
                    serialNumber = serialNumber
                )
            )
        // The also block only logs, so a non-null pool device is returned unchanged. The elvis
        // branch below runs only when the pool returned null.
        return bluetoothDeviceFromNegotiatorsPool?.also { poolDevice: JWAccessAutomationBleDevice ->
                Timber.i(
                    "InstallForEnduserViewModel " +
                            "checkBluetoothDevice getBluetoothDeviceBySerialNumber, " +
                            "found bluetoothDeviceFromNegotiatorsPool " +
                            "$poolDevice"
                )
            }
                ?: DeviceProvider.getInstance(
                    BluetoothUtils.bluetoothAdapter
                ).buildList().let { deviceProviderList: Collection<JWBleDevice> ->
                    Timber.i(
                        "InstallForEnduserViewModel " +
                                "checkBluetoothDevice getBluetoothDeviceBySerialNumber, " +
                                "deviceProviderList: ${
                                    deviceProviderList.map { bleDevice: JWBleDevice ->
                                        bleDevice.installationCode
                                    }.joinToString(", ")
                                }"
                    )
                    // Only the first device whose installationCode equals the serial number is
                    // taken. If that device is not a JWAccessAutomationBleDevice, the safe cast
                    // yields null. An empty list also gives null.
                    val bluetoothDeviceFromProviderList: JWAccessAutomationBleDevice? =
                        deviceProviderList.firstOrNull { bleDevice: JWBleDevice ->
                            bleDevice.installationCode == serialNumber
                        } as? JWAccessAutomationBleDevice
                    Timber.i(
                        "InstallForEnduserViewModel " +
                                "checkBluetoothDevice getBluetoothDeviceBySerialNumber, " +
                                "found bluetoothDeviceFromProviderList " +
                                "$bluetoothDeviceFromProviderList"
                    )
                    bluetoothDeviceFromProviderList
                }
    }
}
