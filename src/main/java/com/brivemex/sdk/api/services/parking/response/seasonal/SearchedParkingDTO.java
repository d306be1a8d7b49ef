/*
 * Summarizes a parking found by a search: its name, address, picture and type, plus its distance
 * and the unit that distance is expressed in.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.parking.response.parking.ParkingDTO;

public class SearchedParkingDTO {

    private String address;
    private String defaultPicture;
    /**
     * Boxed, so null means the response had no distance; read it together with distanceUnit.
     */
    private Double distance;
    private String distanceUnit;
    /**
     * Gson reads the JSON "id" key into this field.
     */
    @SerializedName("id")
    private String jwParkingId;
    private String name;
    private ParkingDTO.Type type;

    public String getAddress() {
        return address;
    }

    public String getDefaultPicture() {
        return defaultPicture;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getJwParkingId() {
        return jwParkingId;
    }

    public String getName() {
        return name;
    }

    public ParkingDTO.Type getType() {
        return type;
    }
}
