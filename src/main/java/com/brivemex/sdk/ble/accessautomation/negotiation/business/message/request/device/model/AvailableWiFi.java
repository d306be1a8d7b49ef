/*
 * Immutable description of one Wi-Fi network seen in a scan: its SSID, its signal power as a plain
 * int and whether it is protected.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model;

public class AvailableWiFi {
    private final String ssid;
    private final int power;
    private final boolean isProtected;

    public AvailableWiFi(String ssid, int power, boolean isProtected) {
        this.ssid = ssid;
        this.power = power;
        this.isProtected = isProtected;
    }

    /**
     * Appends the unit to the raw number, so a power of -70 gives the label "-70 dB".
     */
    public String getPowerLabel() {
        return power + " dB";
    }

    public int getPower() {
        return power;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isProtected() {
        return isProtected;
    }
}
