package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * What the install screens show of an access point read over Bluetooth.
 */
interface BleAccessPointInfoPreviewData {
    val accessPointUUID: String
    val accessPointManufacturer: AccessPoint.Manufacturer
    val accessPointCategory: AccessPoint.Category
    val accessPointBoardType: String?
    val accessPointConfiguration: String?
    val accessPointFirmware: String?
    val accessPointHardware: String?
}
