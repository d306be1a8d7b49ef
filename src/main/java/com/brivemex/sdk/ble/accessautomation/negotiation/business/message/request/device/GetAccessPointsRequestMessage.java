/*
 * Builds a GET_ACCESS_POINTS request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the access points the device drives.
 */
public class GetAccessPointsRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetAccessPointsRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_ACCESS_POINTS, new UuidmRequestPayload());
	}
}
