/*
 * Builds a GET_NOTIFICATIONS_ERROR request carrying one access point index. Its answers reach the
 * negotiator's listener once they match this pending request by code.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for the error notifications of one access point.
 */
public class GetNotificationsErrorRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetNotificationsErrorRequestMessage(int accessIdx)
	{
		super(Code.GET_NOTIFICATIONS_ERROR, new AccessPointIdxRequestPayload(accessIdx));
	}
}
