package com.brivemex.sdk.ble.common.providers;

import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.brivemex.sdk.ble.common.device.BeaconSample;
import com.brivemex.sdk.ble.common.device.GenericBeacon;

import java.util.Map;

/**
 * Source of beacon sightings: scans, keeps the beacons seen by address, and tells its listeners
 * when one appears, changes or is no longer seen.
 */
public interface BeaconProvider {

    enum Priority {
        P_FOREGROUND,
        P_BACKGROUND
    }

    enum ScanFailure {
        BLUETOOTH_UNAVAILABLE,
        ALREADY_STARTED,
        APPLICATION_REGISTRATION_FAILED,
        INTERNAL_ERROR,
        FEATURE_UNSUPPORTED
    }

    interface Listener {
        void onBeaconSample(BeaconSample sample);

        void onBeaconAppeared(GenericBeacon beacon);

        void onBeaconDisappeared(GenericBeacon beacon);

        void onBeaconEstRssiChanged(GenericBeacon beacon);

        void onScanResult(ScanResult result);

        void onScanFailed(ScanFailure failure);

        Priority getPriority();
    }

    boolean startScanning(Context context, Listener listener);

    void stopScanning(Listener listener);

    Map<String, GenericBeacon> getBeaconMap();

    void resetPriority();
}
