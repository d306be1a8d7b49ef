package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks the device to add a user through a one-time key.
 */
public class AddMeWithOTKRequestMessage extends RequestMessage<AddMeWithOTKRequestPayload>
{
	public AddMeWithOTKRequestMessage(String newUuidm, byte[] publicKey, String serialNumber)
	{
		super(Code.ADD_ME_WITH_OTK, new AddMeWithOTKRequestPayload(newUuidm, publicKey, serialNumber));
	}
}
