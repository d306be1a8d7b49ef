/*
 * Holds an MQTT parameter-setting payload; Gson writes the list under key "val", and the two flags
 * become 1 or 0 integers.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

import com.google.gson.annotations.SerializedName

class AccessPointSetParametersMqttRequestPayload(

    @SerializedName("val")
    val value: List<MqttParameter>?,
    val psw: String?,
    isLast: Boolean = true,
    isSendingAllParameters: Boolean = false,

    ) : MqttRequestPayload() {

    val last: Int = if (isLast) 1 else 0
    val glob: Int = if (isSendingAllParameters) 1 else 0
}
