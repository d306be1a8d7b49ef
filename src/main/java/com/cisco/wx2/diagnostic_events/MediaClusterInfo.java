/*
 * Holds a media cluster's hybrid flag, server group id and server org id as JSON-exposed fields,
 * with a Builder that gathers values and only hands out an instance once validate finds no errors.
 * validate collects every problem into one ValidationError rather than stopping at the first, so a
 * caller sees all missing or empty fields together. Instances can still be changed afterwards
 * through the setters, which fold empty strings to null, so a later validate call is the way to
 * recheck them.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaClusterInfo implements Validateable {

    @Expose
    @SerializedName("isHybridMedia")
    private Boolean isHybridMedia;
    @Expose
    @SerializedName("serverGroupId")
    private String serverGroupId;
    @Expose
    @SerializedName("serverOrgId")
    private String serverOrgId;

    public static MediaClusterInfo.Builder builder() {
        return new MediaClusterInfo.Builder();
    }

    public static MediaClusterInfo.Builder builder(MediaClusterInfo orig) {
        return new MediaClusterInfo.Builder(orig);
    }

    private MediaClusterInfo() {
    }

    /**
     * Copies the builder's values as they stand; the checks run in Builder.build after this
     * constructor returns.
     */
    private MediaClusterInfo(Builder builder) {
        this.isHybridMedia = builder.isHybridMedia;
        this.serverGroupId = builder.serverGroupId;
        this.serverOrgId = builder.serverOrgId;
    }

    // check for validity of field values
    public ValidationError validate() {
        // One ValidationError gathers the messages from all three checks, so with nothing set it
        // holds three "missing required property" entries.
        ValidationError valError = new ValidationError();

        // isHybridMedia is a Boolean, so false passes; only null is rejected.
        if (this.getIsHybridMedia() == null) {
            String error = "MediaClusterInfo: missing required property isHybridMedia";
            valError.addError(error);
        }

        if (this.getServerGroupId() == null) {
            String error = "MediaClusterInfo: missing required property serverGroupId";
            valError.addError(error);
        } else {
            // Only isEmpty is tested, so a whitespace-only id such as " " passes here even though
            // the nullIfBlank getters treat it as blank.
            if (this.getServerGroupId().isEmpty()) {
                String error = "MediaClusterInfo: invalid empty value for required string property serverGroupId";
                valError.addError(error);
            }
        }

        if (this.getServerOrgId() == null) {
            String error = "MediaClusterInfo: missing required property serverOrgId";
            valError.addError(error);
        } else {
            if (this.getServerOrgId().isEmpty()) {
                String error = "MediaClusterInfo: invalid empty value for required string property serverOrgId";
                valError.addError(error);
            }
        }

        return valError;
    }

    /**
     * Return the serverGroupId (String, maybe returned as null if the value is blank/empty)
     */
    public String getServerGroupId(boolean nullIfBlank) {
        String data = this.serverGroupId;
        // trim makes whitespace count as blank: with serverGroupId " ", getServerGroupId(true)
        // returns null while getServerGroupId(false) returns " ".
        if (nullIfBlank && (data == null || data.trim().length() == 0)) {
            return null;
        }
        return this.serverGroupId;
    }

    /**
     * Set String serverGroupId
     */
    public void setServerGroupId(String data) {
        // Folding "" to null means a later validate reports serverGroupId as missing rather than
        // as an invalid empty value.
        if (data == null || data.isEmpty()) {
            this.serverGroupId = null;
        } else {
            this.serverGroupId = data;
        }
    }

    /**
     * Return the serverOrgId (String, maybe returned as null if the value is blank/empty)
     */
    public String getServerOrgId(boolean nullIfBlank) {
        String data = this.serverOrgId;
        if (nullIfBlank && (data == null || data.trim().length() == 0)) {
            return null;
        }
        return this.serverOrgId;
    }

    /**
     * Set String serverOrgId
     */
    public void setServerOrgId(String data) {
        // Same folding as setServerGroupId: setServerOrgId("") leaves the field null.
        if (data == null || data.isEmpty()) {
            this.serverOrgId = null;
        } else {
            this.serverOrgId = data;
        }
    }

    /**
     * Return the isHybridMedia (Boolean)
     */
    public Boolean getIsHybridMedia() {
        return this.isHybridMedia;
    }

    /**
     * Return the isHybridMedia (Boolean, maybe returned as null if the value is blank/empty)
     */
    public Boolean getIsHybridMedia(boolean nullIfBlank) {
        // Boolean is not a string, can not be empty
        return this.isHybridMedia;
    }

    /**
     * Return the serverGroupId (String)
     */
    public String getServerGroupId() {
        return this.serverGroupId;
    }

    /**
     * Return the serverOrgId (String)
     */
    public String getServerOrgId() {
        return this.serverOrgId;
    }

    /**
     * Set Boolean isHybridMedia
     */
    public void setIsHybridMedia(Boolean data) {
        this.isHybridMedia = data;
    }


    /**
     * Holds values without checking them; only build runs validate.
     */
    public static class Builder {

        private Boolean isHybridMedia;
        private String serverGroupId;
        private String serverOrgId;

        public Builder() {
        }

        /**
         * Takes the fields of an existing instance as they are, so a caller can change a few and
         * rebuild; orig must not be null.
         */
        public Builder(MediaClusterInfo orig) {
            this.isHybridMedia = orig.getIsHybridMedia();
            this.serverGroupId = orig.getServerGroupId();
            this.serverOrgId = orig.getServerOrgId();
        }

        /**
         * Throws ValidationException carrying the collected errors when any check fails, so no
         * invalid MediaClusterInfo leaves the builder.
         */
        public MediaClusterInfo build() throws ValidationException {
            MediaClusterInfo built = new MediaClusterInfo(this);

            ValidationError valError = built.validate();
            if (valError.hasErrors()) {
                throw new ValidationException("MediaClusterInfo did not validate", valError);
            }

            return built;
        }

        /**
         * Return the isHybridMedia (Boolean)
         */
        public Boolean getIsHybridMedia() {
            return this.isHybridMedia;
        }

        /**
         * Return the serverGroupId (String)
         */
        public String getServerGroupId() {
            return this.serverGroupId;
        }

        /**
         * Return the serverOrgId (String)
         */
        public String getServerOrgId() {
            return this.serverOrgId;
        }

        /**
         * Set Boolean isHybridMedia
         */
        public Builder isHybridMedia(Boolean data) {
            this.isHybridMedia = data;
            return this;
        }

        /**
         * Set String serverGroupId
         */
        public Builder serverGroupId(String data) {
            // Unlike setServerGroupId, this stores "" as given, so build then fails with the
            // invalid empty value message for serverGroupId.
            this.serverGroupId = data;
            return this;
        }

        /**
         * Set String serverOrgId
         */
        public Builder serverOrgId(String data) {
            this.serverOrgId = data;
            return this;
        }


    }

}
