/*
 * Moves access-automation devices between the cloud SDK's DTOs, the app's Device model and the
 * Realm DBDevice kept on the phone, plus the enum conversions these need from the SDK and BLE
 * layers. Enums cross by constant name through enumOrNull, so a name the target lacks becomes null
 * or UNKNOWN instead of throwing; PendingCommand from the DTO is the one exception. Data usually
 * runs from DTO through toDevice then toDBDevice for storage, and from DBDevice through toDevice
 * when read back. hasSpecialKey moves only on that database round trip, since the DTO mapping
 * never sets it.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceCommonDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceFirmwareDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.business.mappers.digitalservice.toServiceStatus
import com.dorrodor.business.mappers.digitalservice.toServiceSubStatus
import com.dorrodor.business.model.DeviceFirmware
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.database.model.DBDevice
import com.dorrodor.database.model.DBDeviceSimExpiration
import io.realm.RealmList

/**
 * Stripped from BLE type names before the lookup, so ACCESS_AUTOMATION_DEVICE_X is matched as X; a
 * name without the prefix is looked up unchanged.
 */
private const val BLE_DEVICE_TYPE_PREFIX = "ACCESS_AUTOMATION_DEVICE_"

/**
 * Cloud type names missing from Device.Type read as UNKNOWN.
 */
fun DeviceCommonDTO.Type.toDeviceType(): Device.Type = enumOrNull<Device.Type>(name) ?: Device.Type.UNKNOWN

/**
 * The reverse lookup gives null, not a fallback, when the SDK enum has no constant of that name.
 */
fun Device.Type.toDeviceType(): DeviceCommonDTO.Type? = enumOrNull<DeviceCommonDTO.Type>(name)

/** The type a device advertises over BLE; null for a device that is no access-automation board. */
fun JWBleDevice.DeviceType.toDeviceType(): Device.Type? = enumOrNull<Device.Type>(name.removePrefix(BLE_DEVICE_TYPE_PREFIX))

/**
 * Brands are matched to manufacturers by name, UNKNOWN when none matches.
 */
fun JWBleDevice.Brand.toManufacturer(): AccessPoint.Manufacturer = enumOrNull<AccessPoint.Manufacturer>(name) ?: AccessPoint.Manufacturer.UNKNOWN

fun JWBleAccessPoint.AccessPointCategory.toCategoryType(): AccessPoint.Category = enumOrNull<AccessPoint.Category>(name) ?: AccessPoint.Category.UNKNOWN

fun AccessPoint.Category.toCategoryType(): com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO.Category = toCategoryTypeDTO()

/**
 * Unlike the other converters this uses valueOf, so a command name Device.PendingCommand lacks
 * throws IllegalArgumentException rather than giving null.
 */
fun DeviceCommonDTO.PendingCommandDTO.toPendingCommand(): Device.PendingCommand = Device.PendingCommand.valueOf(name)

/**
 * Access point ids depend on the concrete DTO: a DeviceDTO's list is copied as is, a
 * DeviceDetailsDTO's entries give their non-null ids, and any other subclass gives an empty list.
 * Missing flags become false and missing components an empty list.
 */
fun DeviceCommonDTO.toDevice(): Device = Device(
    scId = id,
    name = name,
    serialNumber = serialNumber,
    manufacturer = manufacturer?.toManufacturer(),
    type = deviceType?.code?.toDeviceType(),
    firmware = firmware,
    timeZone = timezone,
    installer = installer?.toUser(),
    publicKey = publicKey,
    cryptoKey = cryptoKey,
    newFirmwareAvailable = newFirmwareAvailable ?: false,
    newFirmwareAccessoryAvailable = newFirmwareAccessoryAvailable ?: false,
    accessPointList = (this as? com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDTO)?.accessPointList?.toList()
        ?: (this as? com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDetailsDTO)?.accessPointList?.mapNotNull { it.id } ?: emptyList(),
    components = components?.map { it.toAccessPointComponent() }?.toMutableList() ?: ArrayList(),
    warrantyComponent = warranty?.toAccessPointComponent(),
    communicationMode = communicationMode,
    isDeviceBlocked = isDeviceBlocked ?: false,
    areTimerProfilesSupported = areTimerProfilesSupported ?: false,
    pendingCommand = pendingCommand?.toPendingCommand(),
).also {
    // The when must stay exhaustive, null included, so a constant added to the SDK's Status stops
    // compilation here until it is mapped.
    it.status = when (status) {
        DeviceCommonDTO.Status.ACTIVE -> Device.Status.ACTIVE
        DeviceCommonDTO.Status.REMOVED_FOR_INSTALLER -> Device.Status.REMOVED_FROM_INSTALLER
        null -> null
    }
    it.rssi = rssi
    it.networkMode = networkMode
    it.networkGateway = networkGateway
    it.networkMask = networkMask
    it.networkIp = networkIp
    it.networkDNS = networkDNS
    it.networkDHCP = networkDHCP
    it.networkWiFiSSID = networkWiFiSSID
    it.networkName = networkName
    it.networkType = networkType
    // Modem identifiers prefer the device's own field, then the sim1nce block, then vodafoneSim:
    // with imei null and sim1nce.imei set, the SIM's value is used. iccid has no such fallback.
    it.imei = imei ?: sim1nce?.imei ?: vodafoneSim?.imei
    it.iccid = iccid
    it.imsi = imsi ?: sim1nce?.imsi ?: vodafoneSim?.imsi
    it.rev = rev ?: sim1nce?.rev ?: vodafoneSim?.rev
    it.macEthernet = macEthernet
    it.macWiFi = macWiFi
    it.macBLE = macBLE
    it.mqttIp = mqttIp
    it.mqttPort = mqttPort
    it.mqttUsername = mqttUsername
    // The DTO's SIM blocks reach the Device only through these flags and the fallbacks above.
    it.isSim1nce = sim1nce != null
    it.isSimVodafone = vodafoneSim != null
    // Dates go through String?.toDateTime, so blank or unreadable text gives null rather than an
    // exception.
    it.simExpiration = simExpiration?.let { sim ->
        Device.SimExpiration(sim.date.toDateTime(), sim.deadDate.toDateTime(), sim.status?.toServiceStatus(), sim.subStatus?.toServiceSubStatus())
    }
    it.toBeCleaned = toBeCleaned
}

fun Device.toDBDevice(): DBDevice = DBDevice().also {
    // A null id is stored as the empty string, which DBDevice.toDevice turns back into null.
    it.scId = scId ?: ""
    it.name = name
    it.serialNumber = serialNumber
    it.manufacturer = manufacturer?.name
    it.type = type?.name
    it.firmware = firmware
    it.timeZone = timeZone
    it.installer = installer?.toDBUser()
    it.publicKey = publicKey
    it.cryptoKey = cryptoKey
    it.newFirmwareAvailable = newFirmwareAvailable
    it.newFirmwareAccessoryAvailable = newFirmwareAccessoryAvailable
    it.accessPointList = RealmList(accessPointList)
    it.components = RealmList(components.map { component -> component.toDBAccessPointComponent() })
    it.warrantyComponent = warrantyComponent?.toDBAccessPointComponent()
    it.communicationMode = communicationMode
    it.isDeviceBlocked = isDeviceBlocked
    it.areTimerProfilesSupported = areTimerProfilesSupported
    // Enums are stored by name and read back with enumOrNull.
    it.pendingCommand = pendingCommand?.name
    it.status = status?.name
    it.rssi = rssi
    it.networkMode = networkMode
    it.networkGateway = networkGateway
    it.networkMask = networkMask
    it.networkIp = networkIp
    it.networkDNS = networkDNS
    it.networkDHCP = networkDHCP
    it.networkWiFiSSID = networkWiFiSSID
    it.networkName = networkName
    it.imei = imei
    it.iccid = iccid
    it.imsi = imsi
    it.macEthernet = macEthernet
    it.macWiFi = macWiFi
    it.macBLE = macBLE
    it.rev = rev
    it.networkType = networkType
    it.mqttIp = mqttIp
    it.mqttPort = mqttPort
    it.mqttUsername = mqttUsername
    it.isSim1nce = isSim1nce
    it.isSimVodafone = isSimVodafone
    // SIM dates are stored as DateTime.toString text and statuses as their value fields;
    // DBDevice.toDevice rebuilds them by parsing the text and by matching value.
    it.simExpiration = simExpiration?.let { sim ->
        DBDeviceSimExpiration(sim.date?.toString(), sim.deadDate?.toString(), sim.status?.value, sim.substatus?.value)
    }
    it.toBeCleaned = toBeCleaned
    it.hasSpecialKey = hasSpecialKey
}

fun DBDevice.toDevice(): Device = Device(
    scId = scId.ifEmpty { null }, // stored as "" when the cloud gave it no id
    name = name,
    serialNumber = serialNumber,
    manufacturer = enumOrNull<AccessPoint.Manufacturer>(manufacturer),
    type = enumOrNull<Device.Type>(type),
    firmware = firmware,
    timeZone = timeZone,
    installer = installer?.toUser(),
    publicKey = publicKey,
    cryptoKey = cryptoKey,
    newFirmwareAvailable = newFirmwareAvailable,
    newFirmwareAccessoryAvailable = newFirmwareAccessoryAvailable,
    accessPointList = accessPointList.toList(),
    components = components.map { it.toAccessPointComponent() }.toMutableList(),
    warrantyComponent = warrantyComponent?.toAccessPointComponent(),
    communicationMode = communicationMode,
    isDeviceBlocked = isDeviceBlocked,
    areTimerProfilesSupported = areTimerProfilesSupported,
    pendingCommand = enumOrNull<Device.PendingCommand>(pendingCommand),
).also {
    // A stored name the enum no longer has reads as null rather than throwing.
    it.status = enumOrNull<Device.Status>(status)
    it.rssi = rssi
    it.networkMode = networkMode
    it.networkGateway = networkGateway
    it.networkMask = networkMask
    it.networkIp = networkIp
    it.networkDNS = networkDNS
    it.networkDHCP = networkDHCP
    it.networkWiFiSSID = networkWiFiSSID
    it.networkName = networkName
    it.imei = imei
    it.iccid = iccid
    it.imsi = imsi
    it.macEthernet = macEthernet
    it.macWiFi = macWiFi
    it.macBLE = macBLE
    it.rev = rev
    it.networkType = networkType
    it.mqttIp = mqttIp
    it.mqttPort = mqttPort
    it.mqttUsername = mqttUsername
    it.isSim1nce = isSim1nce
    it.isSimVodafone = isSimVodafone
    // Statuses are found by comparing each constant's value with the stored one; the first match
    // wins and no match gives null.
    it.simExpiration = simExpiration?.let { sim ->
        Device.SimExpiration(sim.date.toDateTime(), sim.deadDate.toDateTime(),
            ServiceStatus.values().firstOrNull { s -> s.value == sim.status },
            ServiceSubStatus.values().firstOrNull { s -> s.value == sim.substatus })
    }
    it.toBeCleaned = toBeCleaned
    it.hasSpecialKey = hasSpecialKey
}

fun DeviceFirmwareDTO.toDeviceFirmware(): DeviceFirmware = DeviceFirmware(version, description)
