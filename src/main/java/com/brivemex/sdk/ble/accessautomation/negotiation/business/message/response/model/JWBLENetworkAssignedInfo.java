/*
 * Holds four address strings, ip, mask, gateway and dns. No setters exist, so the values stay as
 * constructed.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

public class JWBLENetworkAssignedInfo {
    private String ip;
    private String mask;
    private String gateway;
    private String dns;

    /**
     * The explicit nulls match the field defaults; every getter on such an instance returns null.
     */
    public JWBLENetworkAssignedInfo() {
        this.ip = null;
        this.mask = null;
        this.gateway = null;
        this.dns = null;
    }

    public JWBLENetworkAssignedInfo(String ip, String mask, String gateway, String dns) {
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
}
