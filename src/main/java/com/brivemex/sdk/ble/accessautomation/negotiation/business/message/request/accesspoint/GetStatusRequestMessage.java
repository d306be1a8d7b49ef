/*
 * Builds a GET_STATUS request whose payload identifies the target access point by its index.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for the status of one access point.
 */
public class GetStatusRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetStatusRequestMessage(int accessIdx)
	{
		// The index goes into the payload unchanged.
		super(Code.GET_STATUS, new AccessPointIdxRequestPayload(accessIdx));
	}
}
