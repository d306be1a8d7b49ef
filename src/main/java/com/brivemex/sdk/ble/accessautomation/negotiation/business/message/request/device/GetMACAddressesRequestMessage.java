/*
 * Builds a GET_MAC_ADDRESSES request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's MAC addresses.
 */
public class GetMACAddressesRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetMACAddressesRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_MAC_ADDRESSES, new UuidmRequestPayload());
	}
}
