package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model;

/**
 * How a device reaches the network; sent as one byte.
 */
public enum NetworkMode {
    NONE((byte) 0),
    WIFI((byte) 1),
    ETHERNET((byte) 2),
    GSM((byte) 3);

    private final byte id;

    NetworkMode(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /**
     * An unknown byte gives NONE.
     */
    public static NetworkMode fromId(byte id) {
        for (NetworkMode mode : values())
            if (mode.id == id) return mode;
        return NONE;
    }
}
