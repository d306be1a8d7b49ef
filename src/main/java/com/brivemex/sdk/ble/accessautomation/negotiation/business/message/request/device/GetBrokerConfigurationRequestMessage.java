/*
 * Builds a GET_BROKER_CONFIGURATION request with the bare UuidmRequestPayload as its payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;

/**
 * Asks for the device's MQTT broker settings.
 */
public class GetBrokerConfigurationRequestMessage extends RequestMessage<UuidmRequestPayload>
{
	public GetBrokerConfigurationRequestMessage()
	{
		// Takes no arguments, because the request concerns the whole device rather than one access
		// point.
		super(Code.GET_BROKER_CONFIGURATION, new UuidmRequestPayload());
	}
}
