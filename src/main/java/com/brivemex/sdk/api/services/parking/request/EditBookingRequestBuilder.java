/*
 * Collects changes to an existing booking through chained setters and passes them to
 * EditBookingRequest when build() is called. Ids default to empty strings, places to 1, and dates
 * and plates to null; nothing is validated.
 */
package com.brivemex.sdk.api.services.parking.request;

import java.util.List;

public class EditBookingRequestBuilder {

    private String jwParkingId = "";
    private String areaId = "";
    private String ticketId = "";
    private Integer places = 1;
    private Long entryDate;
    private Long exitDate;
    private List<String> licensePlates;

    public EditBookingRequestBuilder() {}

    /**
     * The ticket id goes first, ahead of the parking and area ids, so this order must match the
     * EditBookingRequest constructor.
     */
    public EditBookingRequest build() {
        return new EditBookingRequest(ticketId, jwParkingId, areaId, places, entryDate, exitDate, licensePlates);
    }

    public EditBookingRequestBuilder setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public EditBookingRequestBuilder setEntryDate(Long entryDate) {
        this.entryDate = entryDate;
        return this;
    }

    public EditBookingRequestBuilder setExitDate(Long exitDate) {
        this.exitDate = exitDate;
        return this;
    }

    public EditBookingRequestBuilder setJWParkingId(String jwParkingId) {
        this.jwParkingId = jwParkingId;
        return this;
    }

    /**
     * Stores into ticketId, the value build() passes first.
     */
    public EditBookingRequestBuilder setJwTicketId(String ticketId) {
        this.ticketId = ticketId;
        return this;
    }

    public EditBookingRequestBuilder setLicensePlates(List<String> licensePlates){
        this.licensePlates = licensePlates;
        return this;
    }

    public EditBookingRequestBuilder setPlaces(Integer places) {
        this.places = places;
        return this;
    }
}
