package com.brivemex.sdk.ble.common.device;

import java.io.Serializable;

/**
 * What an advertisement says about its sender. A record that no parser recognised, or whose local
 * name is not one of the SDK's device names, is UNKNOWN.
 */
public class ScanRecord implements Serializable {

    public enum Type {
        JANUS_WORLD,
        UNKNOWN
    }

    protected Type type;
    protected byte[] scanRecord;
    protected int measuredPower;
    private String name;

    public ScanRecord(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setAsUnknonw() {
        type = Type.UNKNOWN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getMeasuredPower() {
        return measuredPower;
    }
}
