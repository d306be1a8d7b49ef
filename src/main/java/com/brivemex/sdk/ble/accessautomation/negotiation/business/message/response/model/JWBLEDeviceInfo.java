/*
 * Groups the device-level details of one device: its type, manufacturer, serial number, firmware
 * and hardware strings, whether a broker is configured, and the state of its SIM. All fields are
 * final and set once by the constructor, and the class has only getters, so a built instance does
 * not change. Unlike the access point classes it is not Parcelable.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

import com.brivemex.sdk.ble.common.device.JWBleDevice;

public class JWBLEDeviceInfo {
    private final JWBleDevice.DeviceType type;
    private final String serialNumber;
    private final JWBleDevice.Brand manufacturer;
    private final String firmware;
    private final String hardware;
    private final boolean brokerConfigured;
    private final SimStatus simStatus;
    /**
     * Boxed Long, so null is allowed here, unlike the primitive brokerConfigured.
     */
    private final Long simExpirationTimestampInSeconds;
    private final String simServiceId;

    public enum SimStatus {
        NOT_ACTIVE,
        ACTIVE,
        EXPIRED
    }

    /**
     * manufacturer comes before serialNumber in this parameter list, and serialNumber, firmware
     * and hardware are three adjacent String parameters, so the compiler cannot catch them passed
     * in the wrong order.
     */
    public JWBLEDeviceInfo(JWBleDevice.DeviceType type, JWBleDevice.Brand manufacturer, String serialNumber, String firmware, String hardware, boolean brokerConfigured, SimStatus simStatus, Long simExpirationTimestampInSeconds, String simServiceId) {
        this.type = type;
        this.serialNumber = serialNumber;
        this.manufacturer = manufacturer;
        this.firmware = firmware;
        this.hardware = hardware;
        this.brokerConfigured = brokerConfigured;
        this.simStatus = simStatus;
        this.simExpirationTimestampInSeconds = simExpirationTimestampInSeconds;
        this.simServiceId = simServiceId;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getHardware() {
        return hardware;
    }

    public JWBleDevice.Brand getManufacturer() {
        return manufacturer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public Long getSimExpirationTimestampInSeconds() {
        return simExpirationTimestampInSeconds;
    }

    public String getSimServiceId() {
        return simServiceId;
    }

    public SimStatus getSimStatus() {
        return simStatus;
    }

    public JWBleDevice.DeviceType getType() {
        return type;
    }

    public boolean isBrokerConfigured() {
        return brokerConfigured;
    }
}
