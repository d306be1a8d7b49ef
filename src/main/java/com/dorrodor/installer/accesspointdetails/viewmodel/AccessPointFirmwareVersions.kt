package com.dorrodor.installer.accesspointdetails.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * The firmware version that the board (a null accessory) or the accessory runs now, or null when
 * it is unknown or not a number.
 */
fun getCurrentFirmwareVersion(accessory: AccessPoint.AuxAccessory?, accessPoint: AccessPoint): Double? =
    (if (accessory == null) accessPoint.firmware else accessory.firmwareVersion)?.toDoubleOrNull()

/**
 * The most recent available firmware (the first one the cloud lists) when it is newer than the
 * one running now; null when there is none, or the running version is unknown.
 */
fun checkFirmwareUpdateAvailable(
    availableFirmwares: List<AccessPointAvailableFirmwareDTO>?,
    accessPoint: AccessPoint,
    accessory: AccessPoint.AuxAccessory?
): AccessPointAvailableFirmwareDTO? {
    val currentVersion = getCurrentFirmwareVersion(accessory, accessPoint) ?: return null
    val mostRecent = availableFirmwares?.firstOrNull() ?: return null
    val mostRecentVersion = mostRecent.version?.toDoubleOrNull() ?: return null
    return if (mostRecentVersion > currentVersion) mostRecent else null
}
