/*
 * Builds a SET_ACCESS_POINT_ID request that carries the access index and the id to assign.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Gives one access point its id.
 */
public class SetAccessPointIdRequestMessage extends RequestMessage<SetAccessPointIdRequestPayload>
{
	public SetAccessPointIdRequestMessage(int accessIdx, String accessId)
	{
		// The index and the id go unchanged into a SetAccessPointIdRequestPayload.
		super(Code.SET_ACCESS_POINT_ID, new SetAccessPointIdRequestPayload(accessIdx, accessId));
	}
}
