/*
 * Builds a CONFIGURE_BROKER request that carries the broker URLs, port and credentials.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Sets the MQTT broker the device connects to.
 */
public class ConfigureBrokerRequestMessage extends RequestMessage<ConfigureBrokerRequestPayload>
{
	public ConfigureBrokerRequestMessage(String url, String privateUrl, String port, String username, String password)
	{
		// All five values are strings, the port included, and they are passed in the same order.
		super(Code.CONFIGURE_BROKER, new ConfigureBrokerRequestPayload(url, privateUrl, port, username, password));
	}
}
