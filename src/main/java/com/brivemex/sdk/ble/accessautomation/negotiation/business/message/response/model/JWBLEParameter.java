/*
 * Holds one indexed parameter as an int index, a long value and an int checksum, all final;
 * nothing here compares the checksum with the value.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

public class JWBLEParameter {
    private final int idx;
    private final long value;
    private final int checksum;

    public JWBLEParameter(int idx, long value, int checksum) {
        this.idx = idx;
        this.value = value;
        this.checksum = checksum;
    }

    public int getChecksum() {
        return checksum;
    }

    public int getIdx() {
        return idx;
    }

    public long getValue() {
        return value;
    }
}
