/*
 * Builds a GET_AVAILABLE_WIFIS request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the WiFi networks the device sees.
 */
public class GetAvailableWiFisRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetAvailableWiFisRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_AVAILABLE_WIFIS, new UuidmRequestPayload());
	}
}
