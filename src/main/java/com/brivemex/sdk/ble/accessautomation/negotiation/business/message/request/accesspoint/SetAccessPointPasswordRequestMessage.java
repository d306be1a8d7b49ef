package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Changes the password of one access point; the old one must match.
 */
public class SetAccessPointPasswordRequestMessage extends RequestMessage<SetAccessPointPasswordRequestPayload>
{
	public SetAccessPointPasswordRequestMessage(int accessIdx, String oldPassword, String newPassword)
	{
		super(Code.SET_PASSWORD, new SetAccessPointPasswordRequestPayload(accessIdx, oldPassword, newPassword));
	}
}
