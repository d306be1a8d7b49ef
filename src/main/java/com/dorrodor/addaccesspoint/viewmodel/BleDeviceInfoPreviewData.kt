/*
 * Describes the device values read over Bluetooth that the install screens show; its companion
 * turns a device type or manufacturer into a localized label through JWLocalizer.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device

/**
 * What the install screens show of the device read over Bluetooth.
 */
interface BleDeviceInfoPreviewData {
    val serialNumber: String?
    val deviceTypeLabel: String
    val deviceManufacturerLabel: String
    val deviceFirmware: String
    val deviceHardware: String

    companion object {
        /**
         * When JWLocalizer gives no text for the label resource, the label is an empty string,
         * never null.
         */
        fun getDeviceTypeLabel(deviceType: Device.Type, context: Context?): String =
            JWLocalizer.get(deviceType.labelResId, context) ?: ""

        fun getDeviceManufacturerLabel(manufacturer: AccessPoint.Manufacturer, context: Context?): String =
            JWLocalizer.get(manufacturer.labelResId, context) ?: ""
    }
}
