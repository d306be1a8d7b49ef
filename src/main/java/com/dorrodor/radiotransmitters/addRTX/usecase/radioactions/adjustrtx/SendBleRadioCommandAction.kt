/*
 * Function object that, given a negotiator, sends an access-point set-command request carrying the
 * delete-from-device radio action. The checksum is read from the use case each time invoke runs,
 * not when the object is built.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSetCommandRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload

internal class SendBleRadioCommandAction(
    private val parameters: AdjustRTXUseCase.Parameters,
    private val useCase: AdjustRTXUseCase
) : (JWAccessAutomationNegotiator) -> Unit {
    override fun invoke(negotiator: JWAccessAutomationNegotiator) {
        // The access index comes from the parameters, and the last payload argument is passed as
        // null.
        negotiator.sendRequestMessage(
            AccessPointSetCommandRequestMessage(
                parameters.accessPoint.accessIdx,
                SetCommandRequestPayload.RADIO_ACTION_DELETE_FROM_DEVICE,
                useCase.checksum,
                null
            )
        )
    }
}
