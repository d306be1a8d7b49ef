/*
 * Holds two feature flags and an open map of extra data, all fixed in the constructor and exposed
 * through no getters.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import java.io.Serializable;
import java.util.Map;

/**
 * A parking's extra features and data.
 */
public class ParkingAdditionalDataDTO implements Serializable {
    /**
     * Primitive booleans, so these flags are never null.
     */
    private final boolean bookingEnabled;
    private final boolean subscriptionEnabled;
    private final Map<String, Object> data;

    public ParkingAdditionalDataDTO(boolean bookingEnabled, boolean subscriptionEnabled, Map<String, Object> data) {
        this.bookingEnabled = bookingEnabled;
        this.subscriptionEnabled = subscriptionEnabled;
        this.data = data;
    }
}
