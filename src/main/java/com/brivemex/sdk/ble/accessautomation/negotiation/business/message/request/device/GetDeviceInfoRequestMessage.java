/*
 * Builds a GET_DEVICE_INFO request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's information.
 */
public class GetDeviceInfoRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetDeviceInfoRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_DEVICE_INFO, new UuidmRequestPayload());
	}
}
