/*
 * Records one event in a seasonal card's history, such as an entry, an exit or a payment. It holds
 * the parking and area where the event happened, the plate, the amount with its currency, and the
 * card identifiers. Gson fills the fields. Most fields are primitives, so an absent numeric key
 * reads as 0 and cannot be told apart from a real zero.
 */
package com.brivemex.sdk.api.services.parking.response.seasonal;

import com.google.gson.annotations.SerializedName;

public class SeasonalHistoryDTO {

    private double amount;
    private int areaId;
    private String currencyCode;
    private int deviceId;
    private long janusSeasonalCardId;
    private long janusVirtualCardId;
    /**
     * Stored as a plain int next to the unparsed timestamp string; nothing in this class combines
     * the two.
     */
    private int managementSystemGmt;
    /**
     * Reuses the media type enum declared in SeasonalCardDTO, so both classes accept the same JSON
     * values.
     */
    private SeasonalCardDTO.MediaType mediaType;
    private int operationId;
    private String parkingId;
    private String parkingName;
    private String plate;
    private int presenceAreaId;
    private String result;
    private StatusSeasonalHistory status;
    private String timestamp;
    private String updatedAt;

    public double getAmount() {
        return amount;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public long getJanusSeasonalCardId() {
        return janusSeasonalCardId;
    }

    public long getJanusVirtualCardId() {
        return janusVirtualCardId;
    }

    public int getManagementSystemGmt() {
        return managementSystemGmt;
    }

    public SeasonalCardDTO.MediaType getMediaType() {
        return mediaType;
    }

    public int getOperationId() {
        return operationId;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPlate() {
        return plate;
    }

    public int getPresenceAreaId() {
        return presenceAreaId;
    }

    public String getResult() {
        return result;
    }

    public StatusSeasonalHistory getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Each SerializedName equals the constant's own name, so the JSON must use these exact
     * upper-case spellings; any other spelling matches no constant.
     */
    public enum StatusSeasonalHistory {
        @SerializedName("ENTERED")ENTERED,
        @SerializedName("EXITED")EXITED,
        @SerializedName("ISSUED")ISSUED,
        @SerializedName("FORCEDLY_ENTERED")FORCEDLY_ENTERED,
        @SerializedName("VALIDATED")VALIDATED,
        @SerializedName("NOT_ENTERED")NOT_ENTERED,
        @SerializedName("NOT_EXITED")NOT_EXITED,
        @SerializedName("DETECTED_BY_SYSTEM")DETECTED_BY_SYSTEM,
        @SerializedName("PAYED")PAYED,
        @SerializedName("FORCEDLY_EXITED")FORCEDLY_EXITED,
        @SerializedName("PASSED")PASSED
    }
}
