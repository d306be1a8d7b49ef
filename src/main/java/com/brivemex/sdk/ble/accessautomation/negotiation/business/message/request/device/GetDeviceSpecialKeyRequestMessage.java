/*
 * Builds a GET_DEVICE_SPECIAL_KEY request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's special key.
 */
public class GetDeviceSpecialKeyRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetDeviceSpecialKeyRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_DEVICE_SPECIAL_KEY, new UuidmRequestPayload());
	}
}
