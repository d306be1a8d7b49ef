package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Turns the live status of one access point on or off for timeout seconds.
 */
public class SetAccessPointLiveRequestMessage extends RequestMessage<SetAccessPointLiveRequestPayload>
{
	public SetAccessPointLiveRequestMessage(int accessIdx, SetAccessPointLiveRequestPayload.Mode mode, long timeout)
	{
		super(Code.SET_LIVE, new SetAccessPointLiveRequestPayload(accessIdx, mode, timeout));
	}
}
