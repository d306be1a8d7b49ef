/*
 * Function object that, given a negotiator, sends a radio-info request for the access point index
 * taken from the use case parameters. It returns nothing and does not wait for a reply itself.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx.GetRadioInfoRequestMessage

internal class AskRadioInfoAction(
    private val parameters: AdjustRTXUseCase.Parameters
) : (JWAccessAutomationNegotiator) -> Unit {
    override fun invoke(negotiator: JWAccessAutomationNegotiator) {
        negotiator.sendRequestMessage(
            GetRadioInfoRequestMessage(parameters.accessPoint.accessIdx)
        )
    }
}
