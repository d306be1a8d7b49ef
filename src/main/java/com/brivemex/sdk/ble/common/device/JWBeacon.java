/*
 * Ties a GenericBeacon of type JANUS_WORLD to its parsed scan record, from which the protocol
 * version, device type and raw bytes are read on every call.
 */
package com.brivemex.sdk.ble.common.device;

import android.bluetooth.BluetoothAdapter;

/**
 * A beacon of one of the SDK's devices: a GenericBeacon that carries the scan record it advertised.
 */
public class JWBeacon extends GenericBeacon {

    public enum AreaType {
        NEAR,
        LANE
    }

    public JWScanRecord scanRecord;
    AreaType areaType;

    public JWBeacon(String mac, JWScanRecord scanRecord, BluetoothAdapter adapter) {
        super(mac, BeaconType.JANUS_WORLD, adapter);
        this.scanRecord = scanRecord;
        // Copied once here, so assigning a new scanRecord later leaves getAreaType unchanged.
        this.areaType = scanRecord.getDeviceAreaType();
    }

    @Override
    public Integer getProtocolVersion() {
        return scanRecord.getProtocolVersion();
    }

    public JWBleDevice.DeviceType getDeviceType() {
        return scanRecord.getDeviceType();
    }

    public AreaType getAreaType() {
        return areaType;
    }

    public byte[] getScanRecordBytes() {
        return scanRecord.getScanRecord();
    }
}
