/*
 * Read-only profile of a parking: pictures, contact details, features, opening hours, tariffs and
 * time schedules, mostly returned as stored and possibly null. Only getExternalLinks substitutes a
 * default.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParkingProfileDTO implements Serializable {

    private List<String> pictures;
    private Integer defaultPictureIndex;
    /**
     * The annotation matches the field name, pinning the JSON key to "externalLinks".
     */
    @SerializedName("externalLinks")
    private ParkingExternalLinksDTO externalLinks;
    private String email;
    private List<ParkingProfileFeaturesDTO> features;
    private ParkingProfileOpeningHoursTypeDTO openingHoursType;
    private String phoneNumber;
    /**
     * The singular JSON keys "tariff" and "timeSchedule" fill the plural fields tariffs and
     * timeSchedules.
     */
    @SerializedName("tariff")
    private List<ParkingTariffDTO> tariffs;
    @SerializedName("timeSchedule")
    private List<ParkingTimeScheduleDTO> timeSchedules;
    private String webSite;
    private String services;
    private Double rate;

    public ParkingProfileDTO() {
    }

    /**
     * Returns a newly constructed ParkingExternalLinksDTO on each call when none was parsed, so
     * the result is never null but changes to that default are not stored.
     */
    public ParkingExternalLinksDTO getExternalLinks() {
        return externalLinks != null ? externalLinks : new ParkingExternalLinksDTO();
    }

    /**
     * Boxed, so null when absent; unboxing it to an int then throws NullPointerException.
     */
    public Integer getDefaultPictureIndex() {
        return defaultPictureIndex;
    }

    public String getEmail() {
        return email;
    }

    public List<ParkingProfileFeaturesDTO> getFeatures() {
        return features;
    }

    public ParkingProfileOpeningHoursTypeDTO getOpeningHoursType() {
        return openingHoursType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public Double getRate() {
        return rate;
    }

    public String getServices() {
        return services;
    }

    public List<ParkingTariffDTO> getTariffs() {
        return tariffs;
    }

    public List<ParkingTimeScheduleDTO> getTimeSchedules() {
        return timeSchedules;
    }

    public String getWebSite() {
        return webSite;
    }
}
