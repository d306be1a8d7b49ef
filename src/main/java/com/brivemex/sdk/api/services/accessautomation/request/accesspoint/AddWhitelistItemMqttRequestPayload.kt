/*
 * MQTT payload with uuidm and a "val" string; the two constructor flags are kept only as isOtp and
 * isAdmin integers.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import com.google.gson.annotations.SerializedName

class AddWhitelistItemMqttRequestPayload(
    val uuidm: String?,
    isOtkUuidm: Boolean,
    isAdminUuidm: Boolean,
    @SerializedName("val")
    val value: String?
) : MqttRequestPayload() {
    val isOtp: Int = if (isOtkUuidm) 1 else 0
    val isAdmin: Int = if (isAdminUuidm) 1 else 0
}
