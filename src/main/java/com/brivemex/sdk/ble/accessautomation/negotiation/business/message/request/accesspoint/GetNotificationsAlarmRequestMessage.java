/*
 * Builds a GET_NOTIFICATIONS_ALARM request for one access point index. It is queued and framed by
 * the negotiator like any other request, and it fails with FAILURE when no link is up.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for the alarm notifications of one access point.
 */
public class GetNotificationsAlarmRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetNotificationsAlarmRequestMessage(int accessIdx)
	{
		super(Code.GET_NOTIFICATIONS_ALARM, new AccessPointIdxRequestPayload(accessIdx));
	}
}
