/*
 * Builds a GET_NOTIFICATIONS_INFO request for one access point index. Like its alarm and error
 * siblings, it differs only in the message code placed in the header.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for the information notifications of one access point.
 */
public class GetNotificationsInfoRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetNotificationsInfoRequestMessage(int accessIdx)
	{
		super(Code.GET_NOTIFICATIONS_INFO, new AccessPointIdxRequestPayload(accessIdx));
	}
}
