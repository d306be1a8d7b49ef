/*
 * Dated, versioned file of a device type, whose type decodes only the JSON string "code".
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.google.gson.annotations.SerializedName

data class DeviceTypeFileDTO(
        val date: String?,
        val version: String?,
        val type: Type?
) {
    enum class Type{
        @SerializedName("code")
        CODE
    }
}
