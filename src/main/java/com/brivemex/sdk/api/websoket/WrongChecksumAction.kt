/*
 * When invoked, reports access point id, index and command to each listener, converting the raw
 * command code to a Command value once per listener.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.websoket.response.AccessPointWrongChecksumData

internal class WrongChecksumAction(
    private val data: AccessPointWrongChecksumData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointWrongChecksum(data.accessPointId, MqttMessageRequest.Command.getFromCode(data.command), data.idx) }
    }
}
