/*
 * Device type record whose code reuses DeviceCommonDTO.Type, listing its firmware files.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

data class DeviceTypeDTO(
        val firmwareVersion: String?,
        val code: DeviceCommonDTO.Type?,
        val files: List<DeviceTypeFileDTO>?
)
