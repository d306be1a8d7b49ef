/*
 * MQTT payload that turns three Boolean flags into integer 1 or 0 properties when it is
 * constructed.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

class AccessPointSetLiveMqttRequestPayload(
    isOn: Boolean,
    isAdvanced: Boolean,
    isInMaintenance: Boolean,
    private val time: Long
) : MqttRequestPayload() {
    /**
     * isOn true gives on = 1, false gives 0; time stays private.
     */
    val on = if (isOn) 1 else 0
    val advanced = if (isAdvanced) 1 else 0
    val manut = if (isInMaintenance) 1 else 0
}
