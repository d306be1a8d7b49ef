/*
 * Runs one shared LE scan for all registered listeners: the first successful startScanning starts
 * it and the last stopScanning ends it. Every advertisement is passed raw to the listeners, and
 * those whose record parses as the SDK's own kind become beacons kept by MAC address, announced
 * when first seen and updated on later sightings. A runnable on the main thread, re-posted every
 * timeout, drops stale beacons and reports each one gone.
 */
package com.brivemex.sdk.ble.common.providers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.brivemex.sdk.ble.JWSdkBleImpl;
import com.brivemex.sdk.ble.common.device.BeaconSample;
import com.brivemex.sdk.ble.common.device.GenericBeacon;
import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWScanRecord;
import com.brivemex.sdk.ble.utils.LogBle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BeaconProvider over the adapter's LE scanner. A beacon not seen for BEACON_TIMEOUT_MS is dropped
 * and reported gone.
 */
public class BeaconProviderSdk implements BeaconProvider {

    /**
     * Serves both as the age limit and as the interval of the expiry pass, so a beacon can linger
     * up to about 30 s before it is reported gone.
     */
    static final long BEACON_TIMEOUT_MS = 15000;

    private static BeaconProviderSdk instance;

    private final BluetoothAdapter bluetoothAdapter;
    private final Map<String, GenericBeacon> beacons = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) onResult(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            ScanFailure failure;
            switch (errorCode) {
                case SCAN_FAILED_ALREADY_STARTED: failure = ScanFailure.ALREADY_STARTED; break;
                case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED: failure = ScanFailure.APPLICATION_REGISTRATION_FAILED; break;
                case SCAN_FAILED_FEATURE_UNSUPPORTED: failure = ScanFailure.FEATURE_UNSUPPORTED; break;
                // Any other code, SCAN_FAILED_INTERNAL_ERROR included, becomes INTERNAL_ERROR; no
                // code maps to BLUETOOTH_UNAVAILABLE.
                default: failure = ScanFailure.INTERNAL_ERROR;
            }
            // Loops over a copy so a listener that calls stopScanning or startScanning from its
            // callback doesn't disturb the iteration.
            for (Listener l : new ArrayList<>(listeners)) l.onScanFailed(failure);
        }
    };

    private final Runnable expireBeacons = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtimeNanos();
            for (GenericBeacon beacon : new ArrayList<>(beacons.values())) {
                // Last-seen times are in nanoseconds, so the 15000 ms timeout is compared as
                // 15,000,000,000 ns.
                if (now - beacon.getLastSeenNanos() > BEACON_TIMEOUT_MS * 1000000L) {
                    beacons.remove(beacon.getBluetoothDeviceMac());
                    for (Listener l : new ArrayList<>(listeners)) l.onBeaconDisappeared(beacon);
                }
            }
            // Re-posts itself only while someone listens; with no listener left the pass stops.
            if (!listeners.isEmpty()) handler.postDelayed(this, BEACON_TIMEOUT_MS);
        }
    };

    private BeaconProviderSdk(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Only the first call's adapter is used; later calls return the same instance whatever adapter
     * they pass.
     */
    public static synchronized BeaconProviderSdk getInstance(BluetoothAdapter bluetoothAdapter) {
        if (instance == null) instance = new BeaconProviderSdk(bluetoothAdapter);
        return instance;
    }

    /**
     * Fails when there is no adapter or it is off.
     */
    @Override
    public synchronized boolean startScanning(Context context, Listener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        // With a scan already running the listener just joins it; its priority has no effect until
        // resetPriority restarts the scan.
        if (scanner != null) return true;

        // A missing adapter, a disabled one or no LE scanner fails the start and undoes the
        // registration above.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothAdapter.getBluetoothLeScanner() == null) {
            listeners.remove(listener);
            LogBle.G.warn("BeaconProviderSdk - Bluetooth is not available, scanning not started.");
            return false;
        }
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // A null filter list reports every advertisement; the scan mode comes from the listener
        // that starts the scan.
        scanner.startScan(null, scanSettings(listener.getPriority()), scanCallback);
        handler.postDelayed(expireBeacons, BEACON_TIMEOUT_MS);
        return true;
    }

    @Override
    public synchronized void stopScanning(Listener listener) {
        listeners.remove(listener);
        if (!listeners.isEmpty() || scanner == null) return;
        try {
            scanner.stopScan(scanCallback);
        }
        catch (Exception e) {
            LogBle.G.warn("BeaconProviderSdk - failed to stop the scan.", e);
        }
        // Cleared so the next startScanning starts a new scan; the beacons cleared below are not
        // reported through onBeaconDisappeared.
        scanner = null;
        handler.removeCallbacks(expireBeacons);
        beacons.clear();
    }

    @Override
    public Map<String, GenericBeacon> getBeaconMap() {
        return beacons;
    }

    /**
     * Restarts the scan with the settings of the first listener's priority.
     */
    @Override
    public synchronized void resetPriority() {
        if (scanner == null || listeners.isEmpty()) return;
        scanner.stopScan(scanCallback);
        // listeners.get(0) is the earliest registered listener still present.
        scanner.startScan(null, scanSettings(listeners.get(0).getPriority()), scanCallback);
    }

    private ScanSettings scanSettings(Priority priority) {
        return new ScanSettings.Builder()
                .setScanMode(priority == Priority.P_BACKGROUND ? ScanSettings.SCAN_MODE_LOW_POWER : ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
    }

    private synchronized void onResult(ScanResult result) {
        if (result.getDevice() == null || result.getScanRecord() == null) return;

        String mac = result.getDevice().getAddress();
        BeaconSample sample = new BeaconSample(mac, result.getScanRecord().getBytes(), result.getRssi());
        // Every listener gets every advertisement, whether from the SDK's devices or not, before
        // beacon handling.
        for (Listener l : new ArrayList<>(listeners)) {
            l.onScanResult(result);
            l.onBeaconSample(sample);
        }
        if (!(sample.getScanRecord() instanceof JWScanRecord)
                || sample.getScanRecord().getType() != JWScanRecord.Type.JANUS_WORLD) return;

        GenericBeacon beacon = beacons.get(mac);
        if (beacon == null) {
            JWBeacon created = JWSdkBleImpl.getInstance().createBeacon(mac, (JWScanRecord) sample.getScanRecord());
            // When createBeacon returns null the sighting is dropped and the next advertisement
            // from that address tries again.
            if (created == null) return;
            // The first sample is registered before onBeaconAppeared, so listeners see a beacon
            // that already holds it.
            created.registerSample(sample);
            beacons.put(mac, created);
            for (Listener l : new ArrayList<>(listeners)) l.onBeaconAppeared(created);
        }
        else if (!beacon.registerSample(sample)) {
            // A false return from registerSample is what fires this; a true one notifies no
            // listener.
            for (Listener l : new ArrayList<>(listeners)) l.onBeaconEstRssiChanged(beacon);
        }
    }
}
