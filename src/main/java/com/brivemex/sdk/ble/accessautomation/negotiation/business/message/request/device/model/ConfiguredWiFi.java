/*
 * Immutable pair of an SSID and the security type it is configured with, using the
 * WiFiSecurityType enum of ConfigureWifiRequestPayload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureWifiRequestPayload;

public class ConfiguredWiFi {
    private final String ssid;
    private final ConfigureWifiRequestPayload.WiFiSecurityType securityType;

    public ConfiguredWiFi(String ssid, ConfigureWifiRequestPayload.WiFiSecurityType securityType) {
        this.ssid = ssid;
        // A null security type is stored as OPEN, so getSecurityType never returns null.
        this.securityType = securityType == null ? ConfigureWifiRequestPayload.WiFiSecurityType.OPEN : securityType;
    }

    public ConfigureWifiRequestPayload.WiFiSecurityType getSecurityType() {
        return securityType;
    }

    public String getSsid() {
        return ssid;
    }
}
