package com.brivemex.sdk.ble.common.device;

/**
 * A sample after filtering: the smoothed signal power and the distance it gives.
 */
public class BeaconSampleFiltered {
    public final double filteredRssi;
    public final double filteredDistanceM;

    public BeaconSampleFiltered(double filteredRssi, double filteredDistanceM) {
        this.filteredRssi = filteredRssi;
        this.filteredDistanceM = filteredDistanceM;
    }
}
