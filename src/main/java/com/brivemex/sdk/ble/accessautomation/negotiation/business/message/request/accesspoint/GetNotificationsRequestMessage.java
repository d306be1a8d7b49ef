/*
 * Builds a GET_NOTIFICATIONS request whose payload identifies the target access point by its
 * index.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for the notifications of one access point.
 */
public class GetNotificationsRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetNotificationsRequestMessage(int accessIdx)
	{
		// The index goes into the payload unchanged.
		super(Code.GET_NOTIFICATIONS, new AccessPointIdxRequestPayload(accessIdx));
	}
}
