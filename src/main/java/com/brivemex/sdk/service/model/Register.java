/*
 * Carries the device and configuration identifiers returned by registration.
 */
package com.brivemex.sdk.service.model;

public class Register {
    private String deviceId;
    private String configurationId;

    public String getConfigurationId() {
        return configurationId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
