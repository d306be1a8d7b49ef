/*
 * Carries old and new password strings in an MQTT payload.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

open class AccessPointSetPasswordMqttRequestPayload(
    val old: String?,
    val new: String?
) : MqttRequestPayload()
