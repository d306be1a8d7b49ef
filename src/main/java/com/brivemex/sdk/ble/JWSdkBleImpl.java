/*
 * Keeps one process-wide SDK object, set by setupInstance and read by getInstance, whose
 * subclasses decide how a scan record becomes a device or a beacon. Each object carries one
 * advertised name and one scan-record parser, each wrapped in a one-element list. Bluetooth status
 * is read from the adapter on each request. Nothing here watches the adapter, so registered
 * listeners hear a status only when triggerConnectionStatus is called.
 */
package com.brivemex.sdk.ble;

import android.bluetooth.BluetoothAdapter;

import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.common.device.JWScanRecord;
import com.brivemex.sdk.ble.common.device.JWScanRecordParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The BLE SDK's single instance: which advertised names and scan-record parsers are its own, how
 * devices and beacons are made from a scan record, and the Bluetooth on/off status.
 */
public abstract class JWSdkBleImpl {

    public enum ConnectionStatus {
        ON,
        OFF
    }

    public interface BluetoothConnectionStatusChangedListener {
        void onConnectionStatusChanged(ConnectionStatus status);
    }

    /**
     * Null until setupInstance runs; access is not synchronized, so the last value written is the
     * one returned.
     */
    private static JWSdkBleImpl instance;

    protected final BluetoothAdapter bluetoothAdapter;
    private final List<String> bluetoothDeviceNames;
    private final List<JWScanRecordParser> scanRecordParsers;
    private final List<BluetoothConnectionStatusChangedListener> listeners = new ArrayList<>();

    protected JWSdkBleImpl(String bluetoothDeviceName, JWScanRecordParser parser, BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
        // singletonList gives fixed-size, unmodifiable lists of exactly one entry, so callers of
        // the getters cannot add or remove names or parsers.
        this.bluetoothDeviceNames = Collections.singletonList(bluetoothDeviceName);
        this.scanRecordParsers = Collections.singletonList(parser);
    }

    public static JWSdkBleImpl getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier object; listeners registered on that object stay with it and are not
     * moved here.
     */
    public static void setupInstance(JWSdkBleImpl sdk) {
        instance = sdk;
    }

    public abstract JWBleDevice createDevice(JWScanRecord scanRecord);

    public abstract JWBeacon createBeacon(String address, JWScanRecord scanRecord);

    public List<String> getBluetoothDeviceNames() {
        return bluetoothDeviceNames;
    }

    public List<JWScanRecordParser> getScanRecordParsers() {
        return scanRecordParsers;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    /**
     * Any non-empty code is accepted.
     */
    public boolean isValidInstallationCode(String installationCode) {
        return installationCode != null && !installationCode.isEmpty();
    }

    public ConnectionStatus getConnectionStatus() {
        // A null adapter reports OFF instead of throwing.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() ? ConnectionStatus.ON : ConnectionStatus.OFF;
    }

    public synchronized void registerListener(BluetoothConnectionStatusChangedListener listener) {
        // The contains check, which uses the listener's equals, keeps a listener from being
        // registered twice and so from being called twice per trigger.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void unregisterListener(BluetoothConnectionStatusChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener the current status.
     */
    public synchronized void triggerConnectionStatus() {
        ConnectionStatus status = getConnectionStatus();
        // Iterating a copy lets a listener unregister itself from its callback without a
        // ConcurrentModificationException. Callbacks run on the calling thread with this object's
        // lock held.
        for (BluetoothConnectionStatusChangedListener listener : new ArrayList<>(listeners)) {
            listener.onConnectionStatusChanged(status);
        }
    }
}
