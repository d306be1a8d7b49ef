/*
 * Holds an access-automation device's identity, type, firmware, network and SIM details, and
 * derives display text and capability checks from them. Type checks delegate to nullable-receiver
 * extensions in DeviceKt, so an unset type answers false. Localized text goes through JWLocalizer
 * with a caller's Context. A BLE scan result is matched by comparing its installation code with
 * serialNumber.
 */
package com.dorrodor.business.model.accesspoint

import android.content.Context

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.User

import java.io.Serializable

import org.joda.time.DateTime

/**
 * Constructor properties can be supplied up front, while the network, SIM and status fields in the
 * body start null or false and are assigned afterwards; scId is handed to SCGenericModel, not
 * stored here.
 */
class Device(
    scId: String? = null,
    var name: String? = null,
    var serialNumber: String? = null,
    var manufacturer: AccessPoint.Manufacturer? = null,
    var type: Type? = null,
    var firmware: String? = null,
    var timeZone: String? = null,
    var installer: User? = null,
    var publicKey: ByteArray? = null,
    var cryptoKey: ByteArray? = null,
    var newFirmwareAvailable: Boolean = false,
    var newFirmwareAccessoryAvailable: Boolean = false,
    var accessPointList: List<String> = emptyList(),
    var components: MutableList<AccessPointComponent> = ArrayList(),
    var warrantyComponent: AccessPointComponent? = null,
    var communicationMode: Int? = null,
    var isDeviceBlocked: Boolean = false,
    var areTimerProfilesSupported: Boolean = false,
    var pendingCommand: PendingCommand? = null,
) : SCGenericModel(scId) {

    companion object {
        /**
         * Threshold for isObsolete, compared against firmware parsed as a number.
         */
        const val FIRMWARE_OBSOLETE_VERSION = 3.5
    }

    enum class Status {
        ACTIVE,
        REMOVED_FROM_INSTALLER,
    }


    var status: Status? = null
    var rssi: Int? = null
    var networkMode: String? = null
    var networkGateway: String? = null
    var networkMask: String? = null
    var networkIp: String? = null
    var networkDNS: String? = null
    var networkDHCP: Boolean? = null
    var networkWiFiSSID: String? = null
    var networkName: String? = null
    var imei: String? = null
    var iccid: String? = null
    var imsi: String? = null
    var macEthernet: String? = null
    var macWiFi: String? = null
    var macBLE: String? = null
    var rev: String? = null
    var networkType: String? = null
    var mqttIp: String? = null
    var mqttPort: String? = null
    var mqttUsername: String? = null
    var isSim1nce: Boolean = false
    var isSimVodafone: Boolean = false
    var simExpiration: SimExpiration? = null
    var toBeCleaned: Boolean? = null
    var hasSpecialKey: Boolean? = null

    /**
     * Only status can be reassigned after construction; the dates and substatus stay fixed.
     */
    class SimExpiration(val date: DateTime?,
                        val deadDate: DateTime?,
                        var status: ServiceStatus?,
                        val substatus: ServiceSubStatus?) :
        Serializable

    /**
     * code carries the command number as text, e.g. RADIO1001 holds "1001".
     */
    enum class PendingCommand(val code: String) : Serializable {
        RADIO1001("1001"),
        RADIO1002("1002");

        fun getLocalizedDescription(context: Context): String {
            return when (this) {
                // The !! makes this throw if the localizer returns null, so callers get a String
                // or an exception, never null.
                RADIO1001 -> JWLocalizer.get(R.string.common_label_RADIO_adjust, context)!!
                RADIO1002 -> JWLocalizer.get(R.string.common_label_RADIO_clear, context)!!
            }
        }
    }

    fun getBleNetworkMode(): NetworkMode {
        // Matching is exact and case-sensitive: "WiFi" gives WIFI, while "wifi", any other value
        // or null gives NONE.
        return when (networkMode) {
            "Ethernet" -> NetworkMode.ETHERNET
            "WiFi" -> NetworkMode.WIFI
            "GSM" -> NetworkMode.GSM
            else -> NetworkMode.NONE
        }
    }

    enum class Type(val labelResId: Int) {
        PLUG_WIFI_A0(R.string.device_type_A0),
        EXT_WIFI_A3(R.string.device_type_A3),
        PLUG_ETH_A1(R.string.device_type_A1),
        EXT_ETH_A4(R.string.device_type_A4),
        PLUG_GSM_A5(R.string.device_type_A5),
        EXT_GSM_A2(R.string.device_type_A2),
        PLUG_GSM_A6(R.string.device_type_A6),
        EXT_GSM_A7(R.string.device_type_A7),
        WSC_B0(R.string.device_type_B0),
        MWBL_B1(R.string.device_type_B1),
        MMBX_B2(R.string.device_type_B2),
        UNKNOWN(R.string.device_type_UNKNOWN),
    }

    fun getLocalizedType(context: Context) : String? {

        var type : String? = null
        // With no type set, null is returned without calling the localizer.
        this.type?.let {
            type = JWLocalizer.get(it.labelResId, context)
        }

        return type
    }

    fun isEquals( bluetoothDevice: JWBleDevice) : Boolean {

        // Returning here lets the compiler smart-cast bluetoothDevice, which makes
        // installationCode readable on the next line.
        if( bluetoothDevice is JWAccessAutomationBleDevice == false) return false
        // Plain equality on nullable strings, so a null serialNumber matches a device whose
        // installation code is also null.
        if( bluetoothDevice.installationCode != this.serialNumber ) return false

        return true
    }

    fun isGSM(): Boolean {
        // A device without a type is never GSM, since the extension's else branch covers null.
        return this.type.isGSM()
    }

    fun isXMulticom(): Boolean {
        return this.type.isXMulticom()
    }

    fun isObsolete(): Boolean {
        // Missing or non-numeric firmware gives null, so the device is not obsolete; "3.4" parses
        // to 3.4, below 3.5, so it is.
        val version = firmware?.toDoubleOrNull()
        return version != null && version < FIRMWARE_OBSOLETE_VERSION
    }

    fun isNewFirmwareAvailable(): Boolean {
        // True when either the device or an accessory has an update flagged.
        return newFirmwareAvailable || newFirmwareAccessoryAvailable
    }


}
