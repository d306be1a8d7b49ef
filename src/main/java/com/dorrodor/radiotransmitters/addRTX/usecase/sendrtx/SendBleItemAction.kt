/*
 * Builds one SetRadioRTXRequestMessage from the transmitter's index and id plus the shared
 * parameters. The message is sent through whichever negotiator invokes this action.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.SetRadioRTXRequestMessage

class SendBleItemAction(
    private val rtxIdx: Int?,
    private val idTx: String,
    private val parameters: SendRTXUseCase.Parameters
) : (JWAccessAutomationNegotiator) -> Unit {
    override fun invoke(negotiator: JWAccessAutomationNegotiator) {
        // rtxIdx may be null and is passed through as it is, while a missing tbIdx is sent as 0.
        val message = SetRadioRTXRequestMessage(
            rtxIdx,
            idTx,
            parameters.position,
            parameters.cmdIdx,
            parameters.tbIdx ?: 0,
            parameters.enabled,
            parameters.subtype,
            parameters.accessPoint.accessIdx
        )

        negotiator.sendRequestMessage(message)
    }
}
