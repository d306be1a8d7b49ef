/*
 * Action that, given a negotiator, sends one SetTimebandRequestMessage for a single day. It
 * combines the profile index and enabled value from sendParameters with the status id, day index
 * and slot list.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband.SetTimebandRequestMessage

internal class SendTimebandForDayAction(
    private val sendParameters: SendTimebandUseCase.SendParameters,
    private val statusId: Long?,
    private val dayIdx: Int,
    private val timebandSlots: List<Int>
) : (JWAccessAutomationNegotiator) -> Unit {
    /**
     * Nothing is checked here; dayIdx and timebandSlots reach the message as given.
     */
    override fun invoke(negotiator: JWAccessAutomationNegotiator) {
        negotiator.sendRequestMessage(
                SetTimebandRequestMessage(
                    sendParameters.profileIdx,
                    statusId,
                    sendParameters.enabledValueToSend,
                    dayIdx,
                    timebandSlots
                )
        )
    }
}
