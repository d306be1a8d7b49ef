/*
 * Describes one badge request: the company and user it belongs to, the parkings it covers, its
 * status, and request and response timestamps. The timestamps are kept as unparsed strings.
 * enabled is a primitive, so it reads false unless set.
 */
package com.brivemex.sdk.api.services.user.response;

import com.google.gson.annotations.SerializedName;
import com.brivemex.sdk.api.services.parking.response.parking.ParkingDTO;

import java.io.Serializable;
import java.util.List;

public class BlueBadgeRequestDTO implements Serializable {
    private String companyId;
    private String id;
    private List<ParkingDTO> parkings;
    private String requestTimestamp;
    private StatusRequestDTO status;
    private String userId;
    private String responseTimestamp;
    private boolean enabled;

    public enum StatusRequestDTO {
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("ACCEPTED")
        ACCEPTED,
        @SerializedName("DECLINED")
        DECLINED
    }


    public String getCompanyId() {
        return companyId;
    }

    public String getId() {
        return id;
    }

    public List<ParkingDTO> getParkings() {
        return parkings;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public String getResponseTimestamp() {
        return responseTimestamp;
    }

    public StatusRequestDTO getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
