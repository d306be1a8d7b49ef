/*
 * Builds a CONFIGURE_NETWORK request from the DHCP flag and the IP settings.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkConfiguration;

/**
 * Sets the device's IP configuration.
 */
public class ConfigureNetworkRequestMessage extends RequestMessage<ConfigureNetworkRequestPayload>
{
	public ConfigureNetworkRequestMessage(boolean isDHCPEnabled, String ip, String mask, String gateway, String dns)
	{
		// The five arguments are first wrapped in a NetworkConfiguration. The IP fields are passed
		// as given whatever the value of isDHCPEnabled.
		super(Code.CONFIGURE_NETWORK, new ConfigureNetworkRequestPayload(new NetworkConfiguration(isDHCPEnabled, ip, mask, gateway, dns)));
	}
}
