/*
 * Action that, given a negotiator, sends one SetTimebandJollyPeriodRequestMessage built from the
 * stored profile index, status id, enabled value and special-day intervals. It holds only its
 * constructor values, so each invocation sends an equal message again.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband.SetTimebandJollyPeriodRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband.SetTimebandJollyPeriodRequestPayload

internal class SendSpecialDaysAction(
    private val sendParameters: SendTimebandUseCase.SendParameters,
    private val statusId: Long?,
    private val specialDays: List<SetTimebandJollyPeriodRequestPayload.Interval>
) : (JWAccessAutomationNegotiator) -> Unit {
    /**
     * statusId may be null and is passed through unchanged.
     */
    override fun invoke(negotiator: JWAccessAutomationNegotiator) {
        negotiator.sendRequestMessage(
            SetTimebandJollyPeriodRequestMessage(
                sendParameters.profileIdx,
                statusId,
                sendParameters.enabledValueToSend,
                specialDays
            )
        )
    }
}
