/*
 * Immutable edit body that names the booking by ticketId and carries the same parking, area,
 * places, dates and plates as CreateBookingRequest, without extra data, event or bundle ids.
 */
package com.brivemex.sdk.api.services.parking.request;

import java.io.Serializable;
import java.util.List;

/**
 * Changes a booking's area, places, time span or plates.
 */
public class EditBookingRequest implements Serializable {

    private final String ticketId;
    private final String jwParkingId;
    private final String areaId;
    private final Integer places;
    private final Long entryDate;
    private final Long exitDate;
    private final List<String> licensePlates;

    public EditBookingRequest(String ticketId, String jwParkingId, String areaId, Integer places, Long entryDate, Long exitDate,
                              List<String> licensePlates) {
        this.ticketId = ticketId;
        this.jwParkingId = jwParkingId;
        this.areaId = areaId;
        this.places = places;
        this.entryDate = entryDate;
        this.exitDate = exitDate;
        // The caller's plate list is kept by reference, not copied.
        this.licensePlates = licensePlates;
    }
}
