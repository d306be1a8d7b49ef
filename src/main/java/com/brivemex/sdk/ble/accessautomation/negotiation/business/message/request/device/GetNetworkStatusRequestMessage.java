/*
 * Builds a GET_NETWORK_STATUS request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the state of the device's network interfaces.
 */
public class GetNetworkStatusRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetNetworkStatusRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_NETWORK_STATUS, new UuidmRequestPayload());
	}
}
