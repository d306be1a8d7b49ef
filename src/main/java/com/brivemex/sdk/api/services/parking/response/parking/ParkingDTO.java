/*
 * Describes one parking as read from JSON with Gson, whose annotations map renamed keys and enum
 * strings. Most getters return stored values, but some compute or default: latitude and longitude
 * come from the coordinates array, two flags turn null into false, additional data falls back to a
 * new default object, and calculateDatabaseId joins the two ids. A few setters let callers
 * override name, address, coordinates, installation code, qualifier and loyalty data.
 */
package com.brivemex.sdk.api.services.parking.response.parking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParkingDTO implements Serializable {

    /**
     * The JSON keys "id" and "areaId" land in jwParkingId and jwAreaId, which together feed
     * calculateDatabaseId.
     */
    @SerializedName("id")
    private String jwParkingId;
    @SerializedName("areaId")
    private String jwAreaId;

    private String installationCode;
    private String address;
    private Double[] coordinates;
    private int capacity;
    private String name;
    private Status status;
    private Type type;
    private String currencyCode;
    private Double distance;
    private String distanceUnit;
    private String qualifier;
    private TicketManagementDTO ticketManagement;
    private ParkingProfileDTO profile;
    /**
     * Primitives read 0 or false when the JSON omits them, so a missing rating looks the same as a
     * zero rating.
     */
    private double ratingAverage;
    private int ratingCount;
    private boolean isFavourite;
    private boolean allowBookingOnlyDuringEvent;
    private String loyaltyReference;
    private boolean loyaltyEnabled;
    /**
     * These Boolean fields stay null when absent. Most getters return them as-is, so unboxing one
     * in a condition throws NullPointerException; only hasLprManagement and specialGroupsEnabled
     * have getters that map null to false.
     */
    private Boolean occupancyAllowed;
    private Boolean bookingAllowed;
    private Boolean subscriptionAllowed;
    private Boolean transientAllowed;
    private Boolean qrCodePrefixNeeded;
    private boolean reviewEnabled;
    private Boolean blueBadgeReady;
    private BlueBadgeStatus blueBadgeRequestStatus;
    private Boolean hasLprManagement;

    private boolean isOnStreet;
    /**
     * No setter here assigns these two, so their getters return null unless a value was parsed.
     */
    private OnStreetParkingDataDTO onStreetParkingData = null;
    private DeleteBookingDataDTO deleteBookingData = null;
    private ParkingAdditionalDataDTO additionalData;
    private boolean digitalTicketingEnabled;
    BookingScheduleType bookingScheduleType;
    private Boolean specialGroupsEnabled;

    public ParkingDTO() {
    }

    /**
     * Needs at least two entries and ignores extra ones, so [45.07, 7.68, 0.0] gives 45.07; a null
     * array, a shorter array or a null first element gives 0.
     */
    public double getLatitude() {
        double latitude = 0;
        if (coordinates != null && coordinates.length >= 2) {
            Double latitudeValue = coordinates[0];
            return latitudeValue != null ? latitudeValue : 0;
        }
        return latitude;
    }

    /**
     * Same checks as getLatitude, reading index 1; [45.07, 7.68] gives 7.68.
     */
    public double getLongitude() {
        double longitude = 0;
        if (coordinates != null && coordinates.length >= 2) {
            Double longitudeValue = coordinates[1];
            return longitudeValue != null ? longitudeValue : 0;
        }
        return longitude;
    }

    /**
     * Null, meaning the key was absent, is treated as false.
     */
    public boolean isHasLprManagement() {
        return hasLprManagement != null ? hasLprManagement : false;
    }

    /**
     * Joins the two ids with an underscore when the area id is non-empty, otherwise returns the
     * parking id alone. Example: "P1" and "A2" give "P1_A2"; "P1" with a null or empty area gives
     * "P1". A null parking id with area "A2" yields "null_A2" through string concatenation.
     */
    public String calculateDatabaseId() {
        if (jwAreaId != null && !jwAreaId.isEmpty()) {
            return this.jwParkingId + "_" + this.jwAreaId;
        } else {
            return jwParkingId;
        }
    }

    /**
     * Maps null to false so the result unboxes without error.
     */
    public boolean getSpecialGroupsEnabled() {
        return (specialGroupsEnabled != null) ? specialGroupsEnabled : false;
    }

    /**
     * When no data was parsed this builds a new default object on every call, so changes to the
     * returned object are not kept and two calls return different instances.
     */
    public ParkingAdditionalDataDTO getAdditionalData() {
        return this.additionalData == null ?
            new ParkingAdditionalDataDTO(false, false, null) : this.additionalData;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getBlueBadgeReady() {
        return blueBadgeReady;
    }

    public BlueBadgeStatus getBlueBadgeRequestStatus() {
        return blueBadgeRequestStatus;
    }

    public BookingScheduleType getBookingScheduleType() {
        return bookingScheduleType;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public DeleteBookingDataDTO getDeleteBookingData() {
        return deleteBookingData;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getInstallationCode() {
        return installationCode;
    }

    public String getJWParkingId() {
        return jwParkingId;
    }

    public String getJwAreaId() {
        return jwAreaId;
    }

    public String getLoyaltyReference() {
        return loyaltyReference;
    }

    public String getName() {
        return name;
    }

    public OnStreetParkingDataDTO getOnStreetParkingData() {
        return onStreetParkingData;
    }

    public ParkingProfileDTO getProfile() {
        return profile;
    }

    public String getQualifier() {
        return qualifier;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public Status getStatus() {
        return status;
    }

    public TicketManagementDTO getTicketManagement() {
        return ticketManagement;
    }

    public Type getType() {
        return type;
    }

    public boolean isAllowBookingOnlyDuringEvent() {
        return allowBookingOnlyDuringEvent;
    }

    /**
     * Returns the raw Boolean, which may be null.
     */
    public Boolean isBookingAllowed() {
        return bookingAllowed;
    }

    public boolean isDigitalTicketingEnabled() {
        return digitalTicketingEnabled;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    public Boolean isOccupancyAllowed() {
        return occupancyAllowed;
    }

    public boolean isOnStreet() {
        return isOnStreet;
    }

    public Boolean isQrCodePrefixNeeded() {
        return qrCodePrefixNeeded;
    }

    public boolean isReviewEnabled() {
        return reviewEnabled;
    }

    public Boolean isSubscriptionAllowed() {
        return subscriptionAllowed;
    }

    public Boolean isTransientAllowed() {
        return transientAllowed;
    }

    // custom setters
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Replaces the array read by getLatitude and getLongitude; an array with fewer than two
     * entries makes both return 0.
     */
    public void setCoordinates(Double[] coordinates) {
        this.coordinates = coordinates;
    }

    public void setInstallationCode(String installationCode) {
        this.installationCode = installationCode;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    public void setLoyaltyReference(String loyaltyReference) {
        this.loyaltyReference = loyaltyReference;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    /**
     * Gson matches the lowercase strings "disabled" and "enabled" to these constants.
     */
    public enum Status {
        @SerializedName("disabled")
        DISABLED, @SerializedName("enabled") ENABLED
    }

    /**
     * Without annotations, Gson matches these constants by their exact names.
     */
    public enum Type {
        JMS, VMS, GENERAL, JPBOX
    }

    public enum BookingScheduleType {
        @SerializedName("daily")
        DAILY, @SerializedName("hourly")
        HOURLY
    }

    public enum BlueBadgeStatus{
        PENDING, ACCEPTED, DECLINED
    }

    /**
     * Holds the RequiredUserInfo values for on-street data; the list is null if none was provided.
     */
    public static class OnStreetParkingDataDTO implements Serializable {
        private List<RequiredUserInfo> requiredUserInfo;

        public List<RequiredUserInfo> getRequiredUserInfo() {
            return requiredUserInfo;
        }
    }

    /**
     * The JSON strings differ from the constant names: "bay-number" becomes SPOT_NUMBER and
     * "licence-plate" becomes LICENSE_PLATE, so editing the annotations changes parsing while
     * renaming the constants does not.
     */
    public enum RequiredUserInfo {
        @SerializedName("bay-number")
        SPOT_NUMBER, @SerializedName("licence-plate")
        LICENSE_PLATE
    }
}
