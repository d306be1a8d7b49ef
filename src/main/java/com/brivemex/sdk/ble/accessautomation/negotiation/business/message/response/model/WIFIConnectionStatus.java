package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

/**
 * State of the device's network link; sent as one byte.
 */
public enum WIFIConnectionStatus {
    UNKNOWN((byte) 0xFF),
    DISCONNECTED((byte) 0),
    CONNECTED((byte) 1);

    private final byte id;

    WIFIConnectionStatus(byte id) {
        this.id = id;
    }

    public byte getId() {
        return id;
    }

    /**
     * An unknown byte gives UNKNOWN.
     */
    public static WIFIConnectionStatus fromId(byte id) {
        for (WIFIConnectionStatus status : values())
            if (status.id == id) return status;
        return UNKNOWN;
    }
}
