package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model;

/**
 * State of one of a device's network interfaces; sent as one byte.
 */
public enum NetworkStatus {
    DISABLED((byte) 0),
    ENABLED((byte) 1),
    CONNECTED((byte) 2);

    private final byte id;

    NetworkStatus(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /**
     * An unknown byte gives DISABLED.
     */
    public static NetworkStatus fromId(byte id) {
        for (NetworkStatus status : values())
            if (status.id == id) return status;
        return DISABLED;
    }
}
