/*
 * Builds a GET_DEVICE_STATUS request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's network and broker status.
 */
public class GetDeviceStatusRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetDeviceStatusRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_DEVICE_STATUS, new UuidmRequestPayload());
	}
}
