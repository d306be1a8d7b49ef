/*
 * Stores one device as a Realm record keyed by scId. It holds the device's identity, firmware,
 * network, cellular and MQTT settings, together with links to related records. Access points are
 * held as plain strings. The components, the warranty component, the installer and the SIM expiry
 * are links to other Realm objects.
 */
package com.dorrodor.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

/**
 * A stored device (the board that connects access points). Enums are kept by name.
 */
@RealmClass
open class DBDevice : RealmObject() {
    @Required @PrimaryKey open var scId: String = ""
    open var name: String? = null
    open var serialNumber: String? = null
    open var manufacturer: String? = null
    open var type: String? = null
    open var firmware: String? = null
    open var timeZone: String? = null
    /**
     * This is a link to a DBUser record, not an id, so deleting the device leaves the linked user
     * in place.
     */
    open var installer: DBUser? = null
    /**
     * Key material is kept as raw binary, since Realm stores ByteArray fields as byte blobs.
     */
    open var publicKey: ByteArray? = null
    open var cryptoKey: ByteArray? = null
    open var newFirmwareAvailable: Boolean = false
    open var newFirmwareAccessoryAvailable: Boolean = false
    /**
     * Access points are bare strings, so Realm does not check that each one names a stored record.
     */
    open var accessPointList: RealmList<String> = RealmList()
    open var components: RealmList<DBAccessPointComponent> = RealmList()
    open var warrantyComponent: DBAccessPointComponent? = null
    /**
     * The nullable numbers and flags below let a missing value be stored apart from zero or false.
     */
    open var communicationMode: Int? = null
    open var isDeviceBlocked: Boolean = false
    open var areTimerProfilesSupported: Boolean = false
    open var pendingCommand: String? = null
    open var status: String? = null
    open var rssi: Int? = null
    open var networkMode: String? = null
    open var networkGateway: String? = null
    open var networkMask: String? = null
    open var networkIp: String? = null
    open var networkDNS: String? = null
    open var networkDHCP: Boolean? = null
    open var networkWiFiSSID: String? = null
    open var networkName: String? = null
    open var imei: String? = null
    open var iccid: String? = null
    open var imsi: String? = null
    open var macEthernet: String? = null
    open var macWiFi: String? = null
    open var macBLE: String? = null
    open var rev: String? = null
    open var networkType: String? = null
    open var mqttIp: String? = null
    open var mqttPort: String? = null
    open var mqttUsername: String? = null
    open var isSim1nce: Boolean = false
    open var isSimVodafone: Boolean = false
    open var simExpiration: DBDeviceSimExpiration? = null
    open var toBeCleaned: Boolean? = null
    open var hasSpecialKey: Boolean? = null
}
