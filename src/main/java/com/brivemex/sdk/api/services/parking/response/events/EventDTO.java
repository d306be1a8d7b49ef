/*
 * Read-only holder for an event, with getters only. Its bundles are BundleDTO objects, and the
 * list and coordinate array are returned by reference, so a caller that modifies them changes this
 * object's data.
 */
package com.brivemex.sdk.api.services.parking.response.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventDTO implements Serializable {

    /**
     * The Gson name equals the field name, so this annotation keeps the JSON key fixed at "id"
     * even if the field is renamed.
     */
    @SerializedName("id")
    private String id;
    private String address;
    private List<BundleDTO> bundles;
    /**
     * Kept as a raw array; unlike AreaDTO and ParkingDTO there is no latitude or longitude helper,
     * so callers index it themselves.
     */
    private Double[] coordinates;
    private String description;
    private String displayEndDate;
    private String displayStartDate;
    private String email;
    private String image;
    private String imageUrl;
    private String phoneNumber;
    private String title;
    private String webSite;

    public EventDTO() {
    }

    public String getAddress() {
        return address;
    }

    public List<BundleDTO> getBundles() {
        return bundles;
    }

    public Double[] getCoordinates() {
        return coordinates;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayEndDate() {
        return displayEndDate;
    }

    public String getDisplayStartDate() {
        return displayStartDate;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getWebSite() {
        return webSite;
    }
}
