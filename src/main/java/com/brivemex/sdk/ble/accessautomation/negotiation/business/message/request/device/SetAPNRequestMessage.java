/*
 * Builds a SET_APN_INFO request from the APN URL and credentials.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Sets the device's mobile access point name.
 */
public class SetAPNRequestMessage extends RequestMessage<SetAPNRequestPayload>
{
	public SetAPNRequestMessage(String url, String username, String password)
	{
		// All three strings go into a SetAPNRequestPayload, which writes them in this order.
		super(Code.SET_APN_INFO, new SetAPNRequestPayload(url, username, password));
	}
}
