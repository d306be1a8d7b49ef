package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.Instant;

/**
 * Every property is optional. validate() checks only the values that are set, so an instance with
 * every property null has no errors.
 */
public class MediaError implements Validateable {

    @Expose
    @SerializedName("firstDropTime")
    private Instant firstDropTime;
    @Expose
    @SerializedName("mediaFailureType")
    private MediaFailureType mediaFailureType;
    @Expose
    @SerializedName("mediaType")
    private MediaType mediaType;
    @Expose
    @SerializedName("rxDeviceErrorCode")
    private Long rxDeviceErrorCode;
    @Expose
    @SerializedName("rxError")
    private MediaErrorType rxError;
    @Expose
    @SerializedName("rxMoreError")
    private String rxMoreError;
    @Expose
    @SerializedName("sessionConnectErrorCode")
    private Long sessionConnectErrorCode;
    @Expose
    @SerializedName("totalDropCount")
    private Long totalDropCount;
    @Expose
    @SerializedName("totalUserWhenCBStartError")
    private Long totalUserWhenCBStartError;
    @Expose
    @SerializedName("txDeviceErrorCode")
    private Long txDeviceErrorCode;
    @Expose
    @SerializedName("txError")
    private MediaErrorType txError;
    @Expose
    @SerializedName("txMoreError")
    private String txMoreError;

    public static MediaError.Builder builder() {
        return new MediaError.Builder();
    }

    public static MediaError.Builder builder(MediaError orig) {
        return new MediaError.Builder(orig);
    }

    private MediaError() {
    }

    /**
     * Fields are copied one-to-one from the builder. A new field has to be added here, in the
     * Builder and in Builder(orig), or it is dropped on build().
     */
    private MediaError(Builder builder) {
        this.firstDropTime = builder.firstDropTime;
        this.mediaFailureType = builder.mediaFailureType;
        this.mediaType = builder.mediaType;
        this.rxDeviceErrorCode = builder.rxDeviceErrorCode;
        this.rxError = builder.rxError;
        this.rxMoreError = builder.rxMoreError;
        this.sessionConnectErrorCode = builder.sessionConnectErrorCode;
        this.totalDropCount = builder.totalDropCount;
        this.totalUserWhenCBStartError = builder.totalUserWhenCBStartError;
        this.txDeviceErrorCode = builder.txDeviceErrorCode;
        this.txError = builder.txError;
        this.txMoreError = builder.txMoreError;
    }

    // check for validity of field values
    public ValidationError validate() {
        // Errors accumulate across all checks. A null property never adds one.
        ValidationError valError = new ValidationError();

        if (this.getFirstDropTime() != null) {
            // Only a lower bound is checked. There is no upper limit on firstDropTime.
            if (this.getFirstDropTime().isBefore(minInstant)) {
                String error = "MediaError: invalid Instant value (too old) for datetime property firstDropTime";
                valError.addError(error);
            }
        }

        // enum type values, no validation necessary
        this.getMediaFailureType();

        // enum type values, no validation necessary
        this.getMediaType();

        if (this.getRxDeviceErrorCode() != null) {
            // Zero is allowed and only negative codes are rejected: -1 fails, 0 passes.
            if (this.getRxDeviceErrorCode() < 0L) {
                String error = "MediaError: property value less than minimum allowed 0 rxDeviceErrorCode";
                valError.addError(error);
            }
        }

        if (this.getRxError() != null) {
            if (this.getRxError().toString() == "RxError_UNKNOWN") {
                String error = "MediaError: Unknown enum value set rxError";
                valError.addError(error);
            }
        }

        // property is not required
        this.getRxMoreError();

        // Same rule as the device error codes: null or at least 0.
        if (this.getSessionConnectErrorCode() != null) {
            if (this.getSessionConnectErrorCode() < 0L) {
                String error = "MediaError: property value less than minimum allowed 0 sessionConnectErrorCode";
                valError.addError(error);
            }
        }

        // Counts follow the same non-negative rule as the error codes.
        if (this.getTotalDropCount() != null) {
            if (this.getTotalDropCount() < 0L) {
                String error = "MediaError: property value less than minimum allowed 0 totalDropCount";
                valError.addError(error);
            }
        }

        // Same non-negative rule: 0 users passes, -1 fails.
        if (this.getTotalUserWhenCBStartError() != null) {
            if (this.getTotalUserWhenCBStartError() < 0L) {
                String error = "MediaError: property value less than minimum allowed 0 totalUserWhenCBStartError";
                valError.addError(error);
            }
        }

        if (this.getTxDeviceErrorCode() != null) {
            if (this.getTxDeviceErrorCode() < 0L) {
                String error = "MediaError: property value less than minimum allowed 0 txDeviceErrorCode";
                valError.addError(error);
            }
        }

        if (this.getTxError() != null) {
            if (this.getTxError().toString() == "TxError_UNKNOWN") {
                String error = "MediaError: Unknown enum value set txError";
                valError.addError(error);
            }
        }

        // property is not required
        this.getTxMoreError();

        return valError;
    }

    /**
     * Return the rxMoreError (String, maybe returned as null if the value is blank/empty)
     */
    public String getRxMoreError(boolean nullIfBlank) {
        String data = this.rxMoreError;
        // Blank means null, empty or whitespace only. "  " gives null when nullIfBlank is true and
        // is returned unchanged when false.
        if (nullIfBlank && (data == null || data.trim().length() == 0)) {
            return null;
        }
        return this.rxMoreError;
    }

    /**
     * Set String rxMoreError
     */
    public void setRxMoreError(String data) {
        // Empty input is stored as null, so getRxMoreError() never returns "" after this setter.
        // The Builder setter keeps "" as given.
        if (data == null || data.isEmpty()) {
            this.rxMoreError = null;
        } else {
            this.rxMoreError = data;
        }
    }

    /**
     * Return the txMoreError (String, maybe returned as null if the value is blank/empty)
     */
    public String getTxMoreError(boolean nullIfBlank) {
        String data = this.txMoreError;
        // Same blank rule as getRxMoreError(boolean).
        if (nullIfBlank && (data == null || data.trim().length() == 0)) {
            return null;
        }
        return this.txMoreError;
    }

    /**
     * Set String txMoreError
     */
    public void setTxMoreError(String data) {
        // Same normalisation as setRxMoreError: "" becomes null.
        if (data == null || data.isEmpty()) {
            this.txMoreError = null;
        } else {
            this.txMoreError = data;
        }
    }

    /**
     * Return the firstDropTime (Instant)
     */
    public Instant getFirstDropTime() {
        return this.firstDropTime;
    }

    /**
     * Return the firstDropTime (Instant, maybe returned as null if the value is blank/empty)
     */
    public Instant getFirstDropTime(boolean nullIfBlank) {
        // Instant is an object, not a string, can not be empty
        return this.firstDropTime;
    }

    /**
     * Return the mediaFailureType (MediaFailureType)
     */
    public MediaFailureType getMediaFailureType() {
        return this.mediaFailureType;
    }

    /**
     * Return the mediaFailureType (MediaFailureType, maybe returned as null if the value is blank/empty)
     */
    public MediaFailureType getMediaFailureType(boolean nullIfBlank) {
        // MediaFailureType is an enum, not a string, can not be empty
        return this.mediaFailureType;
    }

    /**
     * Return the mediaType (MediaType)
     */
    public MediaType getMediaType() {
        return this.mediaType;
    }

    /**
     * Return the mediaType (MediaType, maybe returned as null if the value is blank/empty)
     */
    public MediaType getMediaType(boolean nullIfBlank) {
        // MediaType is an enum, not a string, can not be empty
        return this.mediaType;
    }

    /**
     * Return the rxDeviceErrorCode (Long)
     */
    public Long getRxDeviceErrorCode() {
        return this.rxDeviceErrorCode;
    }

    /**
     * Return the rxDeviceErrorCode (Long, maybe returned as null if the value is blank/empty)
     */
    public Long getRxDeviceErrorCode(boolean nullIfBlank) {
        // Long is not a string, can not be empty
        return this.rxDeviceErrorCode;
    }

    /**
     * Return the rxError (MediaErrorType)
     */
    public MediaErrorType getRxError() {
        return this.rxError;
    }

    /**
     * Return the rxError (MediaErrorType, maybe returned as null if the value is blank/empty)
     */
    public MediaErrorType getRxError(boolean nullIfBlank) {
        // MediaErrorType is an enum, not a string, can not be empty
        return this.rxError;
    }

    /**
     * Return the rxMoreError (String)
     */
    public String getRxMoreError() {
        return this.rxMoreError;
    }

    /**
     * Return the sessionConnectErrorCode (Long)
     */
    public Long getSessionConnectErrorCode() {
        return this.sessionConnectErrorCode;
    }

    /**
     * Return the sessionConnectErrorCode (Long, maybe returned as null if the value is blank/empty)
     */
    public Long getSessionConnectErrorCode(boolean nullIfBlank) {
        // Long is not a string, can not be empty
        return this.sessionConnectErrorCode;
    }

    /**
     * Return the totalDropCount (Long)
     */
    public Long getTotalDropCount() {
        return this.totalDropCount;
    }

    /**
     * Return the totalDropCount (Long, maybe returned as null if the value is blank/empty)
     */
    public Long getTotalDropCount(boolean nullIfBlank) {
        // Long is not a string, can not be empty
        return this.totalDropCount;
    }

    /**
     * Return the totalUserWhenCBStartError (Long)
     */
    public Long getTotalUserWhenCBStartError() {
        return this.totalUserWhenCBStartError;
    }

    /**
     * Return the totalUserWhenCBStartError (Long, maybe returned as null if the value is blank/empty)
     */
    public Long getTotalUserWhenCBStartError(boolean nullIfBlank) {
        // Long is not a string, can not be empty
        return this.totalUserWhenCBStartError;
    }

    /**
     * Return the txDeviceErrorCode (Long)
     */
    public Long getTxDeviceErrorCode() {
        return this.txDeviceErrorCode;
    }

    /**
     * Return the txDeviceErrorCode (Long, maybe returned as null if the value is blank/empty)
     */
    public Long getTxDeviceErrorCode(boolean nullIfBlank) {
        // Long is not a string, can not be empty
        return this.txDeviceErrorCode;
    }

    /**
     * Return the txError (MediaErrorType)
     */
    public MediaErrorType getTxError() {
        return this.txError;
    }

    /**
     * Return the txError (MediaErrorType, maybe returned as null if the value is blank/empty)
     */
    public MediaErrorType getTxError(boolean nullIfBlank) {
        // MediaErrorType is an enum, not a string, can not be empty
        return this.txError;
    }

    /**
     * Return the txMoreError (String)
     */
    public String getTxMoreError() {
        return this.txMoreError;
    }

    /**
     * Set Instant firstDropTime
     */
    public void setFirstDropTime(Instant data) {
        this.firstDropTime = data;
    }

    /**
     * Set MediaFailureType mediaFailureType
     */
    public void setMediaFailureType(MediaFailureType data) {
        this.mediaFailureType = data;
    }

    /**
     * Set MediaType mediaType
     */
    public void setMediaType(MediaType data) {
        this.mediaType = data;
    }

    /**
     * Set Long rxDeviceErrorCode
     */
    public void setRxDeviceErrorCode(Long data) {
        this.rxDeviceErrorCode = data;
    }

    /**
     * Set MediaErrorType rxError
     */
    public void setRxError(MediaErrorType data) {
        this.rxError = data;
    }

    /**
     * Set Long sessionConnectErrorCode
     */
    public void setSessionConnectErrorCode(Long data) {
        this.sessionConnectErrorCode = data;
    }

    /**
     * Set Long totalDropCount
     */
    public void setTotalDropCount(Long data) {
        this.totalDropCount = data;
    }

    /**
     * Set Long totalUserWhenCBStartError
     */
    public void setTotalUserWhenCBStartError(Long data) {
        this.totalUserWhenCBStartError = data;
    }

    /**
     * Set Long txDeviceErrorCode
     */
    public void setTxDeviceErrorCode(Long data) {
        this.txDeviceErrorCode = data;
    }

    /**
     * Set MediaErrorType txError
     */
    public void setTxError(MediaErrorType data) {
        this.txError = data;
    }


    public static class Builder {

        private Instant firstDropTime;
        private MediaFailureType mediaFailureType;
        private MediaType mediaType;
        private Long rxDeviceErrorCode;
        private MediaErrorType rxError;
        private String rxMoreError;
        private Long sessionConnectErrorCode;
        private Long totalDropCount;
        private Long totalUserWhenCBStartError;
        private Long txDeviceErrorCode;
        private MediaErrorType txError;
        private String txMoreError;

        public Builder() {
        }

        public Builder(MediaError orig) {
            // References are copied, not cloned. Joda Instant, Long, String and the enum types are
            // immutable, so changing the builder cannot alter the original.
            this.firstDropTime = orig.getFirstDropTime();
            this.mediaFailureType = orig.getMediaFailureType();
            this.mediaType = orig.getMediaType();
            this.rxDeviceErrorCode = orig.getRxDeviceErrorCode();
            this.rxError = orig.getRxError();
            this.rxMoreError = orig.getRxMoreError();
            this.sessionConnectErrorCode = orig.getSessionConnectErrorCode();
            this.totalDropCount = orig.getTotalDropCount();
            this.totalUserWhenCBStartError = orig.getTotalUserWhenCBStartError();
            this.txDeviceErrorCode = orig.getTxDeviceErrorCode();
            this.txError = orig.getTxError();
            this.txMoreError = orig.getTxMoreError();
        }

        /**
         * Unlike MediaCascadeInfo and MediaClusterInfo, this build() never throws. An object with
         * negative counts or an out-of-range firstDropTime is returned as is.
         */
        public MediaError build() {
            MediaError built = new MediaError(this);

            // no validation here; callers may call built.validate()

            return built;
        }

        /**
         * Return the firstDropTime (Instant)
         */
        public Instant getFirstDropTime() {
            return this.firstDropTime;
        }

        /**
         * Return the mediaFailureType (MediaFailureType)
         */
        public MediaFailureType getMediaFailureType() {
            return this.mediaFailureType;
        }

        /**
         * Return the mediaType (MediaType)
         */
        public MediaType getMediaType() {
            return this.mediaType;
        }

        /**
         * Return the rxDeviceErrorCode (Long)
         */
        public Long getRxDeviceErrorCode() {
            return this.rxDeviceErrorCode;
        }

        /**
         * Return the rxError (MediaErrorType)
         */
        public MediaErrorType getRxError() {
            return this.rxError;
        }

        /**
         * Return the rxMoreError (String)
         */
        public String getRxMoreError() {
            return this.rxMoreError;
        }

        /**
         * Return the sessionConnectErrorCode (Long)
         */
        public Long getSessionConnectErrorCode() {
            return this.sessionConnectErrorCode;
        }

        /**
         * Return the totalDropCount (Long)
         */
        public Long getTotalDropCount() {
            return this.totalDropCount;
        }

        /**
         * Return the totalUserWhenCBStartError (Long)
         */
        public Long getTotalUserWhenCBStartError() {
            return this.totalUserWhenCBStartError;
        }

        /**
         * Return the txDeviceErrorCode (Long)
         */
        public Long getTxDeviceErrorCode() {
            return this.txDeviceErrorCode;
        }

        /**
         * Return the txError (MediaErrorType)
         */
        public MediaErrorType getTxError() {
            return this.txError;
        }

        /**
         * Return the txMoreError (String)
         */
        public String getTxMoreError() {
            return this.txMoreError;
        }

        /**
         * Set Instant firstDropTime
         */
        public Builder firstDropTime(Instant data) {
            this.firstDropTime = data;
            return this;
        }

        /**
         * Set MediaFailureType mediaFailureType
         */
        public Builder mediaFailureType(MediaFailureType data) {
            this.mediaFailureType = data;
            return this;
        }

        /**
         * Set MediaType mediaType
         */
        public Builder mediaType(MediaType data) {
            this.mediaType = data;
            return this;
        }

        /**
         * Set Long rxDeviceErrorCode
         */
        public Builder rxDeviceErrorCode(Long data) {
            this.rxDeviceErrorCode = data;
            return this;
        }

        /**
         * Set MediaErrorType rxError
         */
        public Builder rxError(MediaErrorType data) {
            this.rxError = data;
            return this;
        }

        /**
         * Set String rxMoreError
         */
        public Builder rxMoreError(String data) {
            this.rxMoreError = data;
            return this;
        }

        /**
         * Set Long sessionConnectErrorCode
         */
        public Builder sessionConnectErrorCode(Long data) {
            this.sessionConnectErrorCode = data;
            return this;
        }

        /**
         * Set Long totalDropCount
         */
        public Builder totalDropCount(Long data) {
            this.totalDropCount = data;
            return this;
        }

        /**
         * Set Long totalUserWhenCBStartError
         */
        public Builder totalUserWhenCBStartError(Long data) {
            this.totalUserWhenCBStartError = data;
            return this;
        }

        /**
         * Set Long txDeviceErrorCode
         */
        public Builder txDeviceErrorCode(Long data) {
            this.txDeviceErrorCode = data;
            return this;
        }

        /**
         * Set MediaErrorType txError
         */
        public Builder txError(MediaErrorType data) {
            this.txError = data;
            return this;
        }

        /**
         * Set String txMoreError
         */
        public Builder txMoreError(String data) {
            this.txMoreError = data;
            return this;
        }

    }

    /**
     * Defines values for MediaError.MediaFailureType
     */
    public static enum MediaFailureType {
        @SerializedName("MediaFailureType_UNKNOWN")
        MediaFailureType_UNKNOWN("MediaFailureType_UNKNOWN"),
        @SerializedName("noMedia")
        NOMEDIA("noMedia"),
        @SerializedName("mediaDrop")
        MEDIADROP("mediaDrop");

        /**
         * The map is filled in the static block below rather than in the constructor. Enum
         * constants are constructed before this static field is initialised, so the constructor
         * would see a null map.
         */
        private static final Map<String, MediaError.MediaFailureType> CONSTANTS = new HashMap<String, MediaError.MediaFailureType>();
        private final String value;

        static {
            for (MediaError.MediaFailureType c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        MediaFailureType(String v) {
            this.value = v;
        }

        /**
         * Return the String value for the enum
         */
        public String value() {
            return this.value;
        }

        /**
         * Return the String value for the enum
         */
        public String toString() {
            // This returns the wire value, not the constant name: NOMEDIA prints as "noMedia".
            return this.value;
        }

        /**
         * Return the enum from the String value; unknown non-empty values give
         * MediaFailureType_UNKNOWN, null or empty values throw
         */
        public static MediaError.MediaFailureType fromValue(String v) {
            // Lookup is exact and case-sensitive. "mediaDrop" gives MEDIADROP, while "MEDIADROP"
            // and "mediadrop" are not found. Null finds nothing.
            MediaError.MediaFailureType constant = CONSTANTS.get(v);
            if (constant == null) {
                if (v != null && !v.isEmpty()) {
                    return CONSTANTS.get("MediaFailureType_UNKNOWN");
                }
                throw new java.lang.IllegalArgumentException(v);
            }
            return constant;
        }

    }

    /**
     * Defines values for MediaError.MediaType
     */
    public static enum MediaType {
        /**
         * Wire values are lower case and can differ from the constant names: SHARE_AUDIO is
         * "share_audio".
         */
        @SerializedName("MediaType_UNKNOWN")
        MediaType_UNKNOWN("MediaType_UNKNOWN"),
        @SerializedName("audio")
        AUDIO("audio"),
        @SerializedName("video")
        VIDEO("video"),
        @SerializedName("share")
        SHARE("share"),
        @SerializedName("share_audio")
        SHARE_AUDIO("share_audio"),
        @SerializedName("whiteboard")
        WHITEBOARD("whiteboard");

        /**
         * Filled in the static block below, for the same reason as in MediaFailureType: constants
         * exist before this field does.
         */
        private static final Map<String, MediaError.MediaType> CONSTANTS = new HashMap<String, MediaError.MediaType>();
        private final String value;

        static {
            for (MediaError.MediaType c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        MediaType(String v) {
            this.value = v;
        }

        /**
         * Return the String value for the enum
         */
        public String value() {
            return this.value;
        }

        /**
         * Return the String value for the enum
         */
        public String toString() {
            // This returns the wire value, e.g. "share_audio" for SHARE_AUDIO, not name().
            return this.value;
        }

        /**
         * Return the enum from the String value; unknown non-empty values give MediaType_UNKNOWN,
         * null or empty values throw
         */
        public static MediaError.MediaType fromValue(String v) {
            // Lookup is exact and case-sensitive. "video" gives VIDEO, while "Video" is not found.
            MediaError.MediaType constant = CONSTANTS.get(v);
            if (constant == null) {
                if (v != null && !v.isEmpty()) {
                    return CONSTANTS.get("MediaType_UNKNOWN");
                }
                throw new java.lang.IllegalArgumentException(v);
            }
            return constant;
        }

    }

}
