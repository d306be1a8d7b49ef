/*
 * Holds the device fields that the list and detail responses share, and Gson fills them from JSON.
 * Every property is nullable and stays null when its key is missing. DeviceDTO and
 * DeviceDetailsDTO extend this class and add their own access point fields. Nested enums turn
 * fixed JSON string codes into constants through @SerializedName. The two SIM fields reuse
 * DeviceDTO.SimDTO.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.IdDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceSubStatusDTO

/**
 * Open so that both device response shapes inherit these fields, and the id comes from IdDTO.
 */
open class DeviceCommonDTO : IdDTO() {
    var serialNumber: String? = null
    var name: String? = null
    var areTimerProfilesSupported: Boolean? = null
    var rev: String? = null
    var imsi: String? = null
    var imei: String? = null
    var iccid: String? = null
    var timezone: String? = null
    var rssi: Int? = null
    var warranty: AccessPointComponentWithRecognizedTypeDTO? = null
    var deviceType: DeviceTypeDTO? = null
    var firmware: String? = null
    var components: List<AccessPointComponentWithRecognizedTypeDTO>? = null
    /**
     * Reads the JSON key "ntwk" rather than the property name. The unannotated properties use
     * their own names as keys under Gson's default naming.
     */
    @SerializedName("ntwk")
    var networkName: String? = null
    @SerializedName("ntwk_type")
    var networkType: String? = null
    var networkIp: String? = null
    var networkMask: String? = null
    var networkGateway: String? = null
    var networkDNS: String? = null
    var networkWiFiSSID: String? = null
    var networkDHCP: Boolean? = null
    var networkMode: String? = null
    var macEthernet: String? = null
    var macWiFi: String? = null
    var macBLE: String? = null
    /**
     * Under Gson's defaults, a ByteArray is read from a JSON array of numbers, not from a string.
     */
    var publicKey: ByteArray? = null
    var cryptoKey: ByteArray? = null
    var communicationMode: Int? = null
    var mqttUsername: String? = null
    var mqttIp: String? = null
    var mqttPort: String? = null
    var simExpiration: SimExpirationDTO? = null
    var newFirmwareAvailable: Boolean? = null
    var newFirmwareAccessoryAvailable: Boolean? = null
    var status: Status? = null
    var pendingCommand: PendingCommandDTO? = null
    /**
     * Both SIM fields share the SimDTO shape that is declared inside the subclass DeviceDTO.
     */
    var sim1nce: DeviceDTO.SimDTO? = null
    var vodafoneSim: DeviceDTO.SimDTO? = null
    var manufacturer: AccessPointDTO.Manufacturer? = null
    var toBeCleaned: Boolean? = null
    var isDeviceBlocked: Boolean? = null
    var installer: UserDTO? = null

    open class SimExpirationDTO {
        var date: String? = null
        var deadDate: String? = null
        var status: ServiceStatusDTO? = null
        var subStatus: ServiceSubStatusDTO? = null
    }

    /**
     * Gson maps the JSON strings "1001" and "1002" to these constants, and any other value leaves
     * pendingCommand null.
     */
    enum class PendingCommandDTO {
        @SerializedName("1001")
        RADIO1001,

        @SerializedName("1002")
        RADIO1002
    }

    enum class Type(val value: String) {

        @SerializedName("A0") PLUG_WIFI_A0("A0"),
        @SerializedName("A3") EXT_WIFI_A3("A3"),
        @SerializedName("A1") PLUG_ETH_A1("A1"),
        @SerializedName("A4") EXT_ETH_A4("A4"),
        @SerializedName("A5") PLUG_GSM_A5("A5"),
        @SerializedName("A2") EXT_GSM_A2("A2"),
        @SerializedName("A6") PLUG_GSM_A6("A6"),
        @SerializedName("A7") EXT_GSM_A7("A7"),
        @SerializedName("B0") WSC_B0("B0"),
        @SerializedName("B1") MWBL_B1("B1"),
        @SerializedName("B2") MMBX_B2("B2");
    }

    /**
     * Only "active" and "removed-for-installer" map to constants, and any other string gives a
     * null status.
     */
    enum class Status {

        @SerializedName("active")
        ACTIVE,

        @SerializedName("removed-for-installer")
        REMOVED_FOR_INSTALLER
    }
}
