/*
 * Holds the IP settings for a device: a DHCP switch plus address, mask, gateway and DNS strings,
 * all fixed at construction.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model;

public class NetworkConfiguration {
    private boolean isDHCPEnabled;
    private String ip;
    private String mask;
    private String gateway;
    private String dns;

    /**
     * The default is DHCP on with every address null, meaning no static settings.
     */
    public NetworkConfiguration() {
        isDHCPEnabled = true;
        ip = null;
        mask = null;
        gateway = null;
        dns = null;
    }

    /**
     * Values are stored as given; nothing checks that the strings are addresses or that they are
     * null when DHCP is on.
     */
    public NetworkConfiguration(boolean isDHCPEnabled, String ip, String mask, String gateway, String dns) {
        this.isDHCPEnabled = isDHCPEnabled;
        this.ip = ip;
        this.mask = mask;
        this.gateway = gateway;
        this.dns = dns;
    }

    public String getDns() {
        return dns;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }

    public boolean isDHCPEnabled() {
        return isDHCPEnabled;
    }
}
