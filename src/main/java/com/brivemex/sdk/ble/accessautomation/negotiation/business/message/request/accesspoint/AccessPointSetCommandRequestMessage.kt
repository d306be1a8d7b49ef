package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage

/**
 * Runs one command of an access point; payload is the access point password.
 */
open class AccessPointSetCommandRequestMessage(
    accessIdx: Int,
    commandIdx: Int,
    commandCheckSum: Int,
    payload: String?
) : RequestMessage<SetCommandRequestPayload>(
    Message.Code.SET_COMMAND,
    SetCommandRequestPayload(accessIdx, commandIdx, commandCheckSum, payload)
)
