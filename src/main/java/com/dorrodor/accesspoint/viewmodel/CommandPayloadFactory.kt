/*
 * Builds an MQTT set-command payload from a string value, using the command code and checksum
 * fixed when the factory was created.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload

class CommandPayloadFactory(
    private val commandCode: Int,
    private val checksum: Int
) : (String) -> AccessPointSetCommandMqttRequestPayload {

    override fun invoke(value: String): AccessPointSetCommandMqttRequestPayload =
        AccessPointSetCommandMqttRequestPayload(commandCode, checksum, value)
}
