package com.dorrodor.utils

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.accesspoint.DeviceUuidmAndPuKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The uuidm that each device gave this phone when it was paired, with the device's public key,
 * by the device's serial number. Kept in the settings, so that a later connection can open the
 * secure session without pairing again.
 */
object UuidmStorage {

    private lateinit var settings: Settings
    private val gson = Gson()
    private val type = object : TypeToken<MutableMap<String, DeviceUuidmAndPuKey>>() {}.type

    fun setup(settings: Settings) {
        this.settings = settings
    }

    private fun all(): MutableMap<String, DeviceUuidmAndPuKey> =
        settings.deviceUuidms?.let { gson.fromJson<MutableMap<String, DeviceUuidmAndPuKey>>(it, type) } ?: mutableMapOf()

    fun save(device: Device, uuidmAndPuKey: DeviceUuidmAndPuKey) {
        val serialNumber = device.serialNumber ?: return
        settings.deviceUuidms = gson.toJson(all().also { it[serialNumber] = uuidmAndPuKey })
    }

    operator fun get(device: Device): DeviceUuidmAndPuKey? = device.serialNumber?.let { all()[it] }

    /** The entry of the access point's device. */
    operator fun get(accessPoint: AccessPoint): DeviceUuidmAndPuKey? = accessPoint.device?.let { get(it) }

    fun remove(bluetoothDevice: JWAccessAutomationBleDevice) {
        val serialNumber = bluetoothDevice.installationCode ?: return
        settings.deviceUuidms = gson.toJson(all().also { it.remove(serialNumber) })
    }
}
