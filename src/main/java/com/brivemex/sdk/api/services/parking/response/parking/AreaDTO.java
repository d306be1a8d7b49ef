/*
 * Read-only area record with getters only, plus two helpers that unpack the coordinates array into
 * latitude and longitude.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import java.io.Serializable;

public class AreaDTO implements Serializable {

    private Double[] coordinates;
    private String address;
    private String id;
    private String name;
    private String path;
    private String shortName;
    private Type type;
    private boolean bookingAllowed;

    /**
     * Reads index 0 only when the array exists and has exactly two entries; a null array, any
     * other length or a null element gives 0. Example: [48.85, 2.35] gives 48.85, while a
     * three-element array gives 0.
     */
    public double getLatitude() {
        double latitude = 0;
        if (coordinates != null && coordinates.length == 2) {
            Double latitudeValue = coordinates[0];
            return latitudeValue != null ? latitudeValue : 0;
        }
        return latitude;
    }

    /**
     * Same rule as getLatitude but reads index 1, so [48.85, 2.35] gives 2.35.
     */
    public double getLongitude() {
        double longitude = 0;
        if (coordinates != null && coordinates.length == 2) {
            Double longitudeValue = coordinates[1];
            return longitudeValue != null ? longitudeValue : 0;
        }
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getShortName() {
        return shortName;
    }

    public Type getType() {
        return type;
    }

    public boolean isBookingAllowed() {
        return bookingAllowed;
    }

    public enum Type {
        GENERIC, COMPANY, SITE, PARKING, AREA, LOCATION, BAY, ZONE
    }
}
