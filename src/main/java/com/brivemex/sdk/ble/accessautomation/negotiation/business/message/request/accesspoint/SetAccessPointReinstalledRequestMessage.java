package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Marks one access point installed again, after a component was replaced, under its id.
 */
public class SetAccessPointReinstalledRequestMessage extends RequestMessage<SetAccessPointIdRequestPayload>
{
	public SetAccessPointReinstalledRequestMessage(int accessIdx, String accessId)
	{
		super(Code.SET_ACCESS_POINT_REINSTALLED, new SetAccessPointIdRequestPayload(accessIdx, accessId));
	}
}
