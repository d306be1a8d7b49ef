package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks the device to add the user, with the user's public key, to its whitelist.
 */
public class AddMeRequestMessage extends RequestMessage<AddMeRequestPayload>
{
	public AddMeRequestMessage(byte[] publicKey, String serialNumber)
	{
		super(Code.ADD_ME, new AddMeRequestPayload(publicKey, serialNumber));
	}
}
