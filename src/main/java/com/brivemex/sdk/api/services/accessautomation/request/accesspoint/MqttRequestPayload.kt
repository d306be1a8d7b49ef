package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

/**
 * The body of a command that the cloud relays to an access point; its class says which command
 * (see [MqttMessageRequest.Command.of]).
 */
open class MqttRequestPayload
