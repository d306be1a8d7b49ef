/*
 * Holds one BLE advertisement reading: the device address, the signal strength, the arrival time
 * on the elapsed-realtime clock, and the scan record parsed by ScanRecordFactory. The record's
 * measured power drives the distance estimate in recomputeDistance.
 */
package com.brivemex.sdk.ble.common.device;

import android.os.SystemClock;

import java.io.Serializable;

public class BeaconSample implements Serializable {
    private final String mac;
    private int rssi;
    private int measuredPower;

    private ScanRecord scanRecord;

    private long lastSeenNanos;

    public BeaconSample(String mac, byte[] deviceScanRecord, int rssi) {
        this.mac = mac;
        this.rssi = rssi;
        // Integer.MIN_VALUE marks measured power as unknown, and recomputeDistance then returns
        // -1; it keeps that value when the raw record is null.
        measuredPower = Integer.MIN_VALUE;
        lastSeenNanos = SystemClock.elapsedRealtimeNanos();
        parseScanRecord(deviceScanRecord);
        if (deviceScanRecord == null) return;
        measuredPower = scanRecord.measuredPower;
    }

    private void parseScanRecord(byte[] sr) {
        scanRecord = ScanRecordFactory.parseScanRecord(sr);
    }

    /**
     * Divides the given rssi by measured power; a ratio below 1 is raised to the 10th power,
     * otherwise it goes through a fitted power curve. E.g. rssi -59 with power -59 gives ratio 1,
     * and 0.89976 + 0.111 ≈ 1.01.
     */
    public float recomputeDistance(double rssi) {
        if (rssi == 0 || measuredPower == Integer.MIN_VALUE) return -1f;

        double ratio = rssi * 1.0 / measuredPower;
        if (ratio < 1.0) {
            return (float) Math.pow(ratio, 10);
        }
        else {
            double accuracy = 0.89976 * Math.pow(ratio, 7.7095) + 0.111;
            return (float) accuracy;
        }
    }

    public long getLastSeenNanos() {
        return lastSeenNanos;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }
}
