/*
 * Mutable location record with a getter and a setter for each of its five fields and no derived
 * values; values set later simply overwrite whatever was parsed.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import com.google.gson.annotations.SerializedName;

public class LocationDTO {

    /**
     * Gson fills this field from the JSON key "_id", not "id".
     */
    @SerializedName("_id")
    private String id;
    private Double[] coordinates;
    /**
     * Boxed, so the distance stays null when absent instead of reading 0.
     */
    private Double distance;
    private String distanceUnit;
    private String currencyCode;

    // Empty constructor (used by GSON)
    public LocationDTO() {}

    // Getters
    public Double[] getCoordinates() {
        return coordinates;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getId() {
        return id;
    }

    // Setters
    public void setCoordinates(Double[] coordinates) {
        this.coordinates = coordinates;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setId(String id) {
        this.id = id;
    }
}
