/*
 * Builds a GET_MOBILE_INFO request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's mobile network information.
 */
public class GetMobileInfoRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetMobileInfoRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_MOBILE_INFO, new UuidmRequestPayload());
	}
}
