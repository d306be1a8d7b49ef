/*
 * Builds a radio config request from the restore parameters and sends it through the negotiator
 * passed in.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.SetRadioConfigRequestMessage

internal class SendRadioConfigBleAction(
    private val parameters: RestoreRTXUseCase.Parameters
) : (JWAccessAutomationNegotiator) -> Unit {
    override fun invoke(negotiator: JWAccessAutomationNegotiator) {
        // Always yields exactly four sitecodes, filling missing indexes with an empty string: two
        // sitecodes a and b give [a, b, "", ""], and any past index 3 are dropped.
        val sitecodes = (0..3).map { rtxIdx -> parameters.sitecodes.getOrNull(rtxIdx) ?: "" }

        val bleRequest = SetRadioConfigRequestMessage(
            parameters.radioType, parameters.rtxNum, sitecodes, parameters.accessPoint.accessIdx
        )

        negotiator.sendRequestMessage(bleRequest)
    }
}
