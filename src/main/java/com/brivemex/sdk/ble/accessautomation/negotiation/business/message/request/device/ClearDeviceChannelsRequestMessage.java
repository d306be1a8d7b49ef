/*
 * Builds a CLEAR_DEVICE_CHANNELS request whose payload is the bare UuidmRequestPayload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Clears what the device holds of its access points.
 */
public class ClearDeviceChannelsRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public ClearDeviceChannelsRequestMessage()
	{
		// Takes no arguments, because the request names no access point.
		super(Code.CLEAR_DEVICE_CHANNELS, new UuidmRequestPayload());
	}
}
