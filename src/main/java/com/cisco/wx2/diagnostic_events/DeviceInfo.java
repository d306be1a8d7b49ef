package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Information about the device
 */
public class DeviceInfo implements Validateable {

    /**
     * The unique identifier for the device
     */
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * What type of device the client is running on
     */
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
    /**
     * The URL of the device
     */
    @Expose
    @SerializedName("deviceURL")
    private String deviceURL;

    /**
     * No DeviceInfo property is required, so the returned error never holds entries. The getter
     * calls check nothing.
     */
    @Override
    public ValidationError validate() {
        ValidationError e = new ValidationError();
        getDeviceId();
        getDeviceType();
        getDeviceURL();
        return e;
    }

    public static DeviceInfo.Builder builder() {
        return new DeviceInfo.Builder();
    }

    public static DeviceInfo.Builder builder(DeviceInfo instance) {
        return new DeviceInfo.Builder(instance);
    }

    /**
     * Default constructor
     */
    private DeviceInfo() {
    }

    /**
     * Builder constructor
     * 
     * @param builder
     */
    private DeviceInfo(Builder builder) {
        this.deviceId = builder.deviceId;
        this.deviceType = builder.deviceType;
        this.deviceURL = builder.deviceURL;
    }

    /**
     * The unique identifier for the device
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getDeviceId(boolean nullIfBlank) {
        // Whitespace-only counts as blank here, so "  " returns null, although the setter keeps
        // such a value.
        if (nullIfBlank && (this.deviceId == null || this.deviceId.trim().length() == 0))
            return null;
        return deviceId;
    }

    /**
     * The unique identifier for the device
     * 
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        // An empty string is stored as null, so an unset id and an empty id read the same.
        if (deviceId != null && !deviceId.isEmpty())
            this.deviceId = deviceId;
        else
            this.deviceId = null;
    }

    /**
     * What type of device the client is running on
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getDeviceType(boolean nullIfBlank) {
        // A whitespace-only type such as " " returns null only when nullIfBlank is set.
        if (nullIfBlank && (this.deviceType == null || this.deviceType.trim().length() == 0))
            return null;
        return deviceType;
    }

    /**
     * What type of device the client is running on
     * 
     * @param deviceType
     */
    public void setDeviceType(String deviceType) {
        // An empty string is stored as null, matching an unset type.
        if (deviceType != null && !deviceType.isEmpty())
            this.deviceType = deviceType;
        else
            this.deviceType = null;
    }

    /**
     * The URL of the device
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getDeviceURL(boolean nullIfBlank) {
        if (nullIfBlank && (this.deviceURL == null || this.deviceURL.trim().length() == 0))
            return null;
        return deviceURL;
    }

    /**
     * The URL of the device
     * 
     * @param deviceURL
     */
    public void setDeviceURL(String deviceURL) {
        // An empty string is stored as null, matching an unset URL.
        if (deviceURL != null && !deviceURL.isEmpty())
            this.deviceURL = deviceURL;
        else
            this.deviceURL = null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceURL() {
        return deviceURL;
    }

    /**
     * Builder for DeviceInfo
     */
    public static class Builder {
        /**
         * The unique identifier for the device
         */
        private String deviceId;
        /**
         * What type of device the client is running on
         */
        private String deviceType;
        /**
         * The URL of the device
         */
        private String deviceURL;

        public Builder() {
        }

        /**
         * Copies field references only. Strings are immutable, so the copy shares no mutable state
         * with the instance.
         */
        public Builder(DeviceInfo instance) {
            this.deviceId = instance.getDeviceId();
            this.deviceType = instance.getDeviceType();
            this.deviceURL = instance.getDeviceURL();
        }

        /**
         * No validation runs, so this never throws. The builder setters keep empty strings as
         * given, without the empty-to-null rule of the instance setters.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }

        public DeviceInfo.Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public DeviceInfo.Builder deviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public DeviceInfo.Builder deviceURL(String deviceURL) {
            this.deviceURL = deviceURL;
            return this;
        }

        /**
         * The unique identifier for the device
         * 
         * 
         * @return String
         */
        public String getDeviceId() {
            return deviceId;
        }

        /**
         * What type of device the client is running on
         * 
         * 
         * @return String
         */
        public String getDeviceType() {
            return deviceType;
        }

        /**
         * The URL of the device
         * 
         * 
         * @return String
         */
        public String getDeviceURL() {
            return deviceURL;
        }
    }
}
