/*
 * Collects the fields of a new booking through chained setters and passes them, in one constructor
 * call, to CreateBookingRequest when build() runs. Nothing is validated: parking and area ids
 * start as empty strings, places starts at 1, and dates, plates, event, bundle and extra data stay
 * null unless set.
 */
package com.brivemex.sdk.api.services.parking.request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CreateBookingRequestBuilder implements Serializable {

    private String jwParkingId = "";
    private String areaId = "";
    private Integer places = 1;
    private Long entryDate;
    private Long exitDate;
    private List<String> licensePlates;
    private String eventId;
    private String bundleId;
    private Map<String, Object> additionalBookingData;

    public CreateBookingRequestBuilder() {}

    /**
     * Argument order differs from field order: additionalBookingData comes before eventId and
     * bundleId, so keep these positions in step with the CreateBookingRequest constructor when
     * adding fields.
     */
    public CreateBookingRequest build() {
        return new CreateBookingRequest(jwParkingId, areaId, places, entryDate, exitDate, licensePlates, additionalBookingData, eventId, bundleId);
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit in a setter chain; call it as its
     * own statement before build().
     */
    public void setAdditionalBookingData(Map<String, Object> additionalBookingData) {
        this.additionalBookingData = additionalBookingData;
    }

    public CreateBookingRequestBuilder setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public CreateBookingRequestBuilder setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public CreateBookingRequestBuilder setEntryDate(Long entryDate) {
        this.entryDate = entryDate;
        return this;
    }

    public CreateBookingRequestBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public CreateBookingRequestBuilder setExitDate(Long exitDate) {
        this.exitDate = exitDate;
        return this;
    }

    public CreateBookingRequestBuilder setJWParkingId(String jwParkingId) {
        this.jwParkingId = jwParkingId;
        return this;
    }

    public CreateBookingRequestBuilder setLicensePlates(List<String> licensePlates) {
        this.licensePlates = licensePlates;
        return this;
    }

    public CreateBookingRequestBuilder setPlaces(Integer places) {
        this.places = places;
        return this;
    }
}
