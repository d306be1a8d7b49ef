/*
 * Immutable request body for a booking: a parking and area, a place count, entry and exit times,
 * license plates, a free-form map of extra data, and event and bundle ids. The constructor stores
 * each argument as given, with no checks, and the class has no getters.
 */
package com.brivemex.sdk.api.services.parking.request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Books places in a parking area for a time span.
 */
public class CreateBookingRequest implements Serializable {

    private final String jwParkingId;
    private final String areaId;
    private final Integer places;
    private final Long entryDate;
    private final Long exitDate;
    private final List<String> licensePlates;
    private final Map<String, Object> additionalBookingData;
    private final String eventId;
    private final String bundleId;

    public CreateBookingRequest(String jwParkingId, String areaId, Integer places, Long entryDate, Long exitDate,
                                List<String> licensePlates, Map<String, Object> additionalBookingData, String eventId, String bundleId) {
        this.jwParkingId = jwParkingId;
        this.areaId = areaId;
        this.places = places;
        this.entryDate = entryDate;
        this.exitDate = exitDate;
        // Stored by reference, so later changes to the caller's list or map show here.
        this.licensePlates = licensePlates;
        this.additionalBookingData = additionalBookingData;
        this.eventId = eventId;
        this.bundleId = bundleId;
    }
}
