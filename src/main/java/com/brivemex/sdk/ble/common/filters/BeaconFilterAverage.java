/*
 * Smooths signal power over the latest readings held by this filter instance, then has the sample
 * turn that mean into a distance.
 */
package com.brivemex.sdk.ble.common.filters;

import com.brivemex.sdk.ble.common.device.BeaconSample;
import com.brivemex.sdk.ble.common.device.BeaconSampleFiltered;

import java.util.ArrayDeque;

/**
 * Moving average of the last WINDOW signal powers; the distance is computed from the average.
 */
public class BeaconFilterAverage implements BeaconFilter {

    private static final int WINDOW = 5;

    private final ArrayDeque<Integer> rssis = new ArrayDeque<>();

    @Override
    public BeaconSampleFiltered offerSample(BeaconSample sample) {
        rssis.addLast(sample.getRssi());
        // Drops the oldest once more than five are held; before that the mean covers fewer, e.g.
        // -60 then -70 gives -65.
        if (rssis.size() > WINDOW) rssis.removeFirst();

        double sum = 0;
        for (int rssi : rssis) sum += rssi;
        double average = sum / rssis.size();

        return new BeaconSampleFiltered(average, sample.recomputeDistance(average));
    }
}
