/*
 * Firmware version and description, made Serializable so it can pass through Java serialization.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import java.io.Serializable

data class DeviceFirmwareDTO(
        val version: String?,
        val description: String?
) : Serializable
