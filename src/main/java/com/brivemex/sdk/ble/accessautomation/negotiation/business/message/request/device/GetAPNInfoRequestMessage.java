/*
 * Builds a GET_APN_INFO request; the reply is parsed by GetAPNInfoResponsePayload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's mobile access point name.
 */
public class GetAPNInfoRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetAPNInfoRequestMessage()
	{
		// Takes no arguments, because the payload carries only the uuidm fields.
		super(Code.GET_APN_INFO, new UuidmRequestPayload());
	}
}
