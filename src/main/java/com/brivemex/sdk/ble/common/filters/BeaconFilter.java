/*
 * One method turns each raw beacon sample into a smoothed signal power and distance.
 */
package com.brivemex.sdk.ble.common.filters;

import com.brivemex.sdk.ble.common.device.BeaconSample;
import com.brivemex.sdk.ble.common.device.BeaconSampleFiltered;

public interface BeaconFilter {

    BeaconSampleFiltered offerSample(BeaconSample sample);
}
