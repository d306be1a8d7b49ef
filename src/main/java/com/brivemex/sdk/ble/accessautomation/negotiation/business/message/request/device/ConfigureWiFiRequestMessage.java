/*
 * Builds a CONFIGURE_WIFI request from an SSID, a security type and a password.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.ConfiguredWiFi;

/**
 * Sets the WiFi network the device joins.
 */
public class ConfigureWiFiRequestMessage extends RequestMessage<ConfigureWifiRequestPayload>
{
	public ConfigureWiFiRequestMessage(String ssid, ConfigureWifiRequestPayload.WiFiSecurityType securityType, String password)
	{
		// The SSID and security type go into a ConfiguredWiFi, while the password stays a separate
		// payload argument.
		super(Code.CONFIGURE_WIFI, new ConfigureWifiRequestPayload(new ConfiguredWiFi(ssid, securityType), password));
	}
}
