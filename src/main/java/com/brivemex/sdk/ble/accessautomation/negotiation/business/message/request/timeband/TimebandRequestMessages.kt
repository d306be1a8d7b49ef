package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage

/**
 * Sends one day of a timer profile; a profile without an id yet is sent with id 0.
 */
class SetTimebandRequestMessage(profileIdx: Int, statusId: Long?, enabled: Boolean, dayIdx: Int, slots: List<Int>) :
    RequestMessage<SetTimebandRequestPayload>(
        Message.Code.SET_TIMEBAND,
        SetTimebandRequestPayload(profileIdx, statusId ?: 0, enabled, dayIdx, slots)
    )

/**
 * Sends the special-day periods of a timer profile; a profile without an id yet is sent with id 0.
 */
class SetTimebandJollyPeriodRequestMessage(
    profileIdx: Int,
    statusId: Long?,
    enabled: Boolean,
    intervals: List<SetTimebandJollyPeriodRequestPayload.Interval>
) : RequestMessage<SetTimebandJollyPeriodRequestPayload>(
    Message.Code.SET_TIMEBAND_JOLLY_PERIOD,
    SetTimebandJollyPeriodRequestPayload(profileIdx, statusId ?: 0, enabled, intervals)
)
