/*
 * Represents a seasonal contract request that is awaiting an answer. It holds the requested
 * contract profile, the target parking, the request and response times, and a status. Gson binds
 * several renamed JSON keys onto these fields.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;

public class PendingSeasonalDTO {

    private SeasonalToBuyDTO contractProfile;
    /**
     * Read from the "expireTimeout" key; it stays null when the key is absent.
     */
    @SerializedName("expireTimeout")
    private Long expireTimeoutInSeconds;
    private String id;
    private String note;
    private SearchedParkingDTO parking;
    @SerializedName("requestTimestamp")
    private String requestDate;
    @SerializedName("responseTimestamp")
    private String responseDate;
    private Status status;


    public SeasonalToBuyDTO getContractProfile() {
        return contractProfile;
    }

    public Long getExpireTimeoutInSeconds() {
        return expireTimeoutInSeconds;
    }

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public SearchedParkingDTO getParking() {
        return parking;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * These constants have no SerializedName, so the JSON must spell the constant names exactly,
     * such as "ACCEPTED".
     */
    public enum Status {
        PENDING, ACCEPTED, DECLINED
    }

}
