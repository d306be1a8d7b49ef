/*
 * Read-only data class grouping board type, firmware version, group position and a nested
 * extra-parameter detail, all nullable.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointExtraParameterDTO(
        val boardType: String?,
        val firmwareVersion: String?,
        val forceColumn: Int?,
        val group: String?,
        val positionInGroup: Int?,
        val extraParameter: AccessPointExtraParameterDetailDTO?
)
