/*
 * Carries a generated uuidm with its crypto key, an optional device id and the device's install
 * status.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.google.gson.annotations.SerializedName

data class GenerateUuidmDTO(
    val uuidm: String,
    val cryptoKey: ByteArray,
    val deviceId: String?,
    @SerializedName("status")
    val deviceInstallationStatus: DeviceInstallationStatus
) {
    /**
     * Gson reads and writes these constants by the lowercase names given, not by the constant
     * names.
     */
    enum class DeviceInstallationStatus {
        @SerializedName("active")
        ACTIVE,
        @SerializedName("removed")
        REMOVED,
        @SerializedName("new")
        NEW
    }
}
