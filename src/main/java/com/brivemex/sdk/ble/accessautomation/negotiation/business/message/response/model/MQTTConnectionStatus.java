package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

/**
 * State of the device's link to the MQTT broker; sent as one byte.
 */
public enum MQTTConnectionStatus {
    UNKNOWN((byte) 0xFF),
    DISCONNECTED((byte) 0),
    CONNECTED((byte) 1);

    private final byte id;

    MQTTConnectionStatus(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /**
     * An unknown byte gives UNKNOWN.
     */
    public static MQTTConnectionStatus fromId(byte id) {
        for (MQTTConnectionStatus status : values())
            if (status.id == id) return status;
        return UNKNOWN;
    }
}
