/*
 * MQTT payload with uuidm, a "val" string and serial number; isAdminUuidm survives only as
 * isAdmin, 1 or 0.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import com.google.gson.annotations.SerializedName

class AddMeWithOTKMqttRequestPayload(
    val uuidm: String?,
    isAdminUuidm: Boolean,
    @SerializedName("val")
    val value: String?,
    val deviceSerialNumber: String?

    ) : MqttRequestPayload() {
    val isAdmin: Int = if (isAdminUuidm) 1 else 0
}
