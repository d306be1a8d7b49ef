/*
 * Holds one record of media setup measurements: a required media kind plus eleven optional Integer
 * values, each mapped to a JSON key by Gson annotations. Instances come either from Builder, whose
 * build() copies its fields through the private constructor and then runs validate(), throwing
 * ValidationException if any rule fails, or from the public setters, which change fields without
 * any check until validate() is called again. validate() checks every field on its own and gathers
 * all violations into one ValidationError instead of stopping at the first. The nested MediaType
 * enum maps wire strings to constants and falls back to its unknown constant for unrecognised
 * non-empty text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Record media setup delay events
 *
 */
public class MediaSetupDelay implements Validateable {


    /**
     * Optional; null means absent and skips the range checks, otherwise validate() requires 0 to
     * 3600000 inclusive, the same bounds used by most of the Integer fields below.
     */
    @Expose
    @SerializedName("e2eFirstFrameDelay")
    private Integer e2eFirstFrameDelay;

    /**
     * The only required property: validate() reports an error whenever this is null, so build()
     * cannot succeed without it.
     */
    @Expose
    @SerializedName("mediaType")
    private MediaType mediaType;

    @Expose
    @SerializedName("rx1stPacket2RenderDelay")
    private Integer rx1stPacket2RenderDelay;

    /**
     * Bounded by 216000 rather than the 3600000 limit that the other bounded Integer fields use.
     */
    @Expose
    @SerializedName("rxFailFrameNumB4Success")
    private Integer rxFailFrameNumB4Success;

    @Expose
    @SerializedName("rxGranted2RenderDelay")
    private Integer rxGranted2RenderDelay;

    @Expose
    @SerializedName("txApeEnrollConfirm")
    private Integer txApeEnrollConfirm;

    @Expose
    @SerializedName("txReqFloorGranted")
    private Integer txReqFloorGranted;

    @Expose
    @SerializedName("txScreenCaptureDelay")
    private Integer txScreenCaptureDelay;

    /**
     * Checked only against a lower bound of 0; any non-negative value, however large, passes
     * validate().
     */
    @Expose
    @SerializedName("txScreenCaptureDelayReasonCode")
    private Integer txScreenCaptureDelayReasonCode;

    @Expose
    @SerializedName("txSessionCreateConfirm")
    private Integer txSessionCreateConfirm;

    @Expose
    @SerializedName("txShareStartOverallDelay")
    private Integer txShareStartOverallDelay;

    @Expose
    @SerializedName("txUIDelay")
    private Integer txUIDelay;

    /**
     * Returns a ValidationError even when nothing is wrong, so callers must ask hasErrors() rather
     * than test for null. Each bounded field yields at most one message, since a value cannot be
     * both below 0 and above the maximum. Example: e2eFirstFrameDelay = -5 with mediaType null
     * gives two messages, one for the minimum and one for the missing property.
     */
    @Override
    public ValidationError validate() {
        ValidationError err = new ValidationError();

        // The null test must come first: comparing a null Integer with 0 would unbox it and throw
        // NullPointerException.
        if (null != this.getE2eFirstFrameDelay()) {
            if (this.getE2eFirstFrameDelay() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 e2eFirstFrameDelay");
            }
            // Bounds are inclusive: 3600000 passes, 3600001 adds an error, and 0 passes the check
            // above.
            if (this.getE2eFirstFrameDelay() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 e2eFirstFrameDelay");
            }
        }

        if (null == this.getMediaType()) {
            err.addError("MediaSetupDelay: missing required property mediaType");
        }

        if (null != this.getRx1stPacket2RenderDelay()) {
            if (this.getRx1stPacket2RenderDelay() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 rx1stPacket2RenderDelay");
            }
            if (this.getRx1stPacket2RenderDelay() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 rx1stPacket2RenderDelay");
            }
        }

        if (null != this.getRxFailFrameNumB4Success()) {
            if (this.getRxFailFrameNumB4Success() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 rxFailFrameNumB4Success");
            }
            // Example: 216000 passes, 216001 is reported, while the same 216001 in a delay field
            // would pass.
            if (this.getRxFailFrameNumB4Success() > 216000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 216000 rxFailFrameNumB4Success");
            }
        }

        if (null != this.getRxGranted2RenderDelay()) {
            if (this.getRxGranted2RenderDelay() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 rxGranted2RenderDelay");
            }
            if (this.getRxGranted2RenderDelay() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 rxGranted2RenderDelay");
            }
        }

        if (null != this.getTxApeEnrollConfirm()) {
            if (this.getTxApeEnrollConfirm() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txApeEnrollConfirm");
            }
            if (this.getTxApeEnrollConfirm() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 txApeEnrollConfirm");
            }
        }

        if (null != this.getTxReqFloorGranted()) {
            if (this.getTxReqFloorGranted() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txReqFloorGranted");
            }
            if (this.getTxReqFloorGranted() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 txReqFloorGranted");
            }
        }

        if (null != this.getTxScreenCaptureDelay()) {
            if (this.getTxScreenCaptureDelay() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txScreenCaptureDelay");
            }
            if (this.getTxScreenCaptureDelay() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 txScreenCaptureDelay");
            }
        }

        // Only the minimum is enforced here, matching the field's rule.
        if (null != this.getTxScreenCaptureDelayReasonCode()) {
            if (this.getTxScreenCaptureDelayReasonCode() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txScreenCaptureDelayReasonCode");
            }
        }

        if (null != this.getTxSessionCreateConfirm()) {
            if (this.getTxSessionCreateConfirm() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txSessionCreateConfirm");
            }
            if (this.getTxSessionCreateConfirm() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 txSessionCreateConfirm");
            }
        }

        if (null != this.getTxShareStartOverallDelay()) {
            if (this.getTxShareStartOverallDelay() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txShareStartOverallDelay");
            }
            if (this.getTxShareStartOverallDelay() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 txShareStartOverallDelay");
            }
        }

        if (null != this.getTxUIDelay()) {
            if (this.getTxUIDelay() < 0) {
                err.addError("MediaSetupDelay: property value less than minimum allowed 0 txUIDelay");
            }
            if (this.getTxUIDelay() > 3600000) {
                err.addError("MediaSetupDelay: property value greater than maximum allowed 3600000 txUIDelay");
            }
        }

        // The same object holds every message added above, in field order.
        return err;
    }


    /**
     * Starts with every field null; calling build() without first setting mediaType fails
     * validation.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Pre-fills the builder from an existing record so a few fields can be changed and the result
     * revalidated; a null argument throws NullPointerException inside the Builder constructor.
     */
    public static Builder builder(MediaSetupDelay m) {
        return new Builder(m);
    }

    /**
     * Leaves every field null and runs no validation, so an object created this way, for example
     * reflectively by Gson, may break the rules in validate().
     */
    private MediaSetupDelay(){

    }

    /**
     * Copies each builder field one by one; callers reach this only through Builder.build(), which
     * validates right afterwards.
     */
    private MediaSetupDelay(Builder builder) {

        this.e2eFirstFrameDelay = builder.e2eFirstFrameDelay;
        this.mediaType = builder.mediaType;
        this.rx1stPacket2RenderDelay = builder.rx1stPacket2RenderDelay;
        this.rxFailFrameNumB4Success = builder.rxFailFrameNumB4Success;
        this.rxGranted2RenderDelay = builder.rxGranted2RenderDelay;
        this.txApeEnrollConfirm = builder.txApeEnrollConfirm;
        this.txReqFloorGranted = builder.txReqFloorGranted;
        this.txScreenCaptureDelay = builder.txScreenCaptureDelay;
        this.txScreenCaptureDelayReasonCode = builder.txScreenCaptureDelayReasonCode;
        this.txSessionCreateConfirm = builder.txSessionCreateConfirm;
        this.txShareStartOverallDelay = builder.txShareStartOverallDelay;
        this.txUIDelay = builder.txUIDelay;
    }

    public Integer getE2eFirstFrameDelay() {
        return e2eFirstFrameDelay;
    }

    /**
     * The flag does not change the result: this returns the stored field, null included, exactly
     * as the no-argument getter does; the same holds for every boolean overload below.
     */
    public Integer getE2eFirstFrameDelay(boolean useDefaultIfNotSet) {
        return e2eFirstFrameDelay;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public MediaType getMediaType(boolean useDefaultIfNotSet) {
        return mediaType;
    }

    public Integer getRx1stPacket2RenderDelay() {
        return rx1stPacket2RenderDelay;
    }

    public Integer getRx1stPacket2RenderDelay(boolean useDefaultIfNotSet) {
        return rx1stPacket2RenderDelay;
    }

    public Integer getRxFailFrameNumB4Success() {
        return rxFailFrameNumB4Success;
    }

    public Integer getRxFailFrameNumB4Success(boolean useDefaultIfNotSet) {
        return rxFailFrameNumB4Success;
    }

    public Integer getRxGranted2RenderDelay() {
        return rxGranted2RenderDelay;
    }

    public Integer getRxGranted2RenderDelay(boolean useDefaultIfNotSet) {
        return rxGranted2RenderDelay;
    }

    public Integer getTxApeEnrollConfirm() {
        return txApeEnrollConfirm;
    }

    public Integer getTxApeEnrollConfirm(boolean useDefaultIfNotSet) {
        return txApeEnrollConfirm;
    }

    public Integer getTxReqFloorGranted() {
        return txReqFloorGranted;
    }

    public Integer getTxReqFloorGranted(boolean useDefaultIfNotSet) {
        return txReqFloorGranted;
    }

    public Integer getTxScreenCaptureDelay() {
        return txScreenCaptureDelay;
    }

    public Integer getTxScreenCaptureDelay(boolean useDefaultIfNotSet) {
        return txScreenCaptureDelay;
    }

    public Integer getTxScreenCaptureDelayReasonCode() {
        return txScreenCaptureDelayReasonCode;
    }

    public Integer getTxScreenCaptureDelayReasonCode(boolean useDefaultIfNotSet) {
        return txScreenCaptureDelayReasonCode;
    }

    public Integer getTxSessionCreateConfirm() {
        return txSessionCreateConfirm;
    }

    public Integer getTxSessionCreateConfirm(boolean useDefaultIfNotSet) {
        return txSessionCreateConfirm;
    }

    public Integer getTxShareStartOverallDelay() {
        return txShareStartOverallDelay;
    }

    public Integer getTxShareStartOverallDelay(boolean useDefaultIfNotSet) {
        return txShareStartOverallDelay;
    }

    public Integer getTxUIDelay() {
        return txUIDelay;
    }

    public Integer getTxUIDelay(boolean useDefaultIfNotSet) {
        return txUIDelay;
    }

    /**
     * Setters skip validation, so a built object can be made invalid afterwards; call validate()
     * again if the values must still meet the rules.
     */
    public void setE2eFirstFrameDelay(Integer e2eFirstFrameDelay) {
        this.e2eFirstFrameDelay = e2eFirstFrameDelay;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setRx1stPacket2RenderDelay(Integer rx1stPacket2RenderDelay) {
        this.rx1stPacket2RenderDelay = rx1stPacket2RenderDelay;
    }

    public void setRxFailFrameNumB4Success(Integer rxFailFrameNumB4Success) {
        this.rxFailFrameNumB4Success = rxFailFrameNumB4Success;
    }

    public void setRxGranted2RenderDelay(Integer rxGranted2RenderDelay) {
        this.rxGranted2RenderDelay = rxGranted2RenderDelay;
    }

    public void setTxApeEnrollConfirm(Integer txApeEnrollConfirm) {
        this.txApeEnrollConfirm = txApeEnrollConfirm;
    }

    public void setTxReqFloorGranted(Integer txReqFloorGranted) {
        this.txReqFloorGranted = txReqFloorGranted;
    }

    public void setTxScreenCaptureDelay(Integer txScreenCaptureDelay) {
        this.txScreenCaptureDelay = txScreenCaptureDelay;
    }

    public void setTxScreenCaptureDelayReasonCode(Integer txScreenCaptureDelayReasonCode) {
        this.txScreenCaptureDelayReasonCode = txScreenCaptureDelayReasonCode;
    }

    public void setTxSessionCreateConfirm(Integer txSessionCreateConfirm) {
        this.txSessionCreateConfirm = txSessionCreateConfirm;
    }

    public void setTxShareStartOverallDelay(Integer txShareStartOverallDelay) {
        this.txShareStartOverallDelay = txShareStartOverallDelay;
    }

    public void setTxUIDelay(Integer txUIDelay) {
        this.txUIDelay = txUIDelay;
    }

    public enum MediaType {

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
         * Filled in the static block, which runs after all constants exist, so values() returns
         * every constant and each wire string maps to exactly one of them.
         */
        private static final Map<String, MediaType> CONSTANTS = new HashMap<String, MediaType>();
        static {
            for (MediaType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private final String value;

        private MediaType(String value) {
            this.value = value;
        }

        /**
         * Lookup is exact and case-sensitive. Examples: "video" gives VIDEO, "Video" or "screen"
         * gives MediaType_UNKNOWN, and null or "" throws IllegalArgumentException, because HashMap
         * returns null for a missing or null key and the fallback is skipped for those inputs.
         */
        public static MediaType fromValue(String value) {
            MediaType constant = CONSTANTS.get(value);
            if (constant == null) {
                // Unrecognised non-empty values map to the UNKNOWN constant
                if ((value != null)&&(!value.isEmpty())) {
                    constant = CONSTANTS.get("MediaType_UNKNOWN");
                }
                // Reached with a null constant only for null or empty input, since the fallback
                // key is always in the map.
                if (constant == null) {
                    throw new IllegalArgumentException(value);
                }
            }
            return constant;
        }

        /**
         * Prints the wire string, not the constant name, so AUDIO shows as "audio"; code that
         * needs the Java name must call name().
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

    }

    /**
     * Mutable and not shared with the built object after build(): the constructor copies values
     * out, so later setter calls on the builder leave earlier results unchanged.
     */
    public static class Builder {


        private Integer e2eFirstFrameDelay;
        private MediaType mediaType;
        private Integer rx1stPacket2RenderDelay;
        private Integer rxFailFrameNumB4Success;
        private Integer rxGranted2RenderDelay;
        private Integer txApeEnrollConfirm;
        private Integer txReqFloorGranted;
        private Integer txScreenCaptureDelay;
        private Integer txScreenCaptureDelayReasonCode;
        private Integer txSessionCreateConfirm;
        private Integer txShareStartOverallDelay;
        private Integer txUIDelay;


        public Builder(){

        }

        /**
         * Takes a snapshot of m's current values; changes made through this builder do not touch
         * m.
         */
        public Builder(MediaSetupDelay m){
            this.e2eFirstFrameDelay = m.getE2eFirstFrameDelay();
            this.mediaType = m.getMediaType();
            this.rx1stPacket2RenderDelay = m.getRx1stPacket2RenderDelay();
            this.rxFailFrameNumB4Success = m.getRxFailFrameNumB4Success();
            this.rxGranted2RenderDelay = m.getRxGranted2RenderDelay();
            this.txApeEnrollConfirm = m.getTxApeEnrollConfirm();
            this.txReqFloorGranted = m.getTxReqFloorGranted();
            this.txScreenCaptureDelay = m.getTxScreenCaptureDelay();
            this.txScreenCaptureDelayReasonCode = m.getTxScreenCaptureDelayReasonCode();
            this.txSessionCreateConfirm = m.getTxSessionCreateConfirm();
            this.txShareStartOverallDelay = m.getTxShareStartOverallDelay();
            this.txUIDelay = m.getTxUIDelay();
        }

        /**
         * Builds the object first and validates afterwards, so a failure throws
         * ValidationException carrying the full ValidationError, discards the new object and
         * leaves the builder usable for another try. Example:
         * builder().mediaType(MediaType.AUDIO).txUIDelay(4000000).build() throws with one message
         * about txUIDelay.
         */
        public MediaSetupDelay build() throws ValidationException {
            MediaSetupDelay m = new MediaSetupDelay(this);

            ValidationError err = m.validate();

            if (err.hasErrors()) {
                throw new ValidationException("MediaSetupDelay did not validate", err);
            }

            return m;
        }

        /**
         * Like the other fluent setters, this stores the value without checking it and returns the
         * same builder so calls can be chained; range errors appear only at build().
         */
        public Builder e2eFirstFrameDelay(Integer e2eFirstFrameDelay) {
            this.e2eFirstFrameDelay = e2eFirstFrameDelay;
            return this;
        }

        /**
         * These getters let callers inspect what has been set before calling build(); each returns
         * null for a field never set.
         */
        public Integer getE2eFirstFrameDelay() {
            return this.e2eFirstFrameDelay;
        }


        public MediaType getMediaType() {
            return this.mediaType;
        }

        public Integer getRx1stPacket2RenderDelay() {
            return this.rx1stPacket2RenderDelay;
        }

        public Integer getRxFailFrameNumB4Success() {
            return this.rxFailFrameNumB4Success;
        }

        public Integer getRxGranted2RenderDelay() {
            return this.rxGranted2RenderDelay;
        }

        public Integer getTxApeEnrollConfirm() {
            return this.txApeEnrollConfirm;
        }

        public Integer getTxReqFloorGranted() {
            return this.txReqFloorGranted;
        }

        public Integer getTxScreenCaptureDelay() {
            return this.txScreenCaptureDelay;
        }

        public Integer getTxScreenCaptureDelayReasonCode() {
            return this.txScreenCaptureDelayReasonCode;
        }

        public Integer getTxSessionCreateConfirm() {
            return this.txSessionCreateConfirm;
        }

        public Integer getTxShareStartOverallDelay() {
            return this.txShareStartOverallDelay;
        }

        public Integer getTxUIDelay() {
            return this.txUIDelay;
        }

        /**
         * Passing null here is accepted, but build() will then throw because mediaType is
         * required.
         */
        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder rx1stPacket2RenderDelay(Integer rx1stPacket2RenderDelay) {
            this.rx1stPacket2RenderDelay = rx1stPacket2RenderDelay;
            return this;
        }

        /**
         * Values above 216000 are accepted here and rejected only when build() validates.
         */
        public Builder rxFailFrameNumB4Success(Integer rxFailFrameNumB4Success) {
            this.rxFailFrameNumB4Success = rxFailFrameNumB4Success;
            return this;
        }

        public Builder rxGranted2RenderDelay(Integer rxGranted2RenderDelay) {
            this.rxGranted2RenderDelay = rxGranted2RenderDelay;
            return this;
        }

        public Builder txApeEnrollConfirm(Integer txApeEnrollConfirm) {
            this.txApeEnrollConfirm = txApeEnrollConfirm;
            return this;
        }

        public Builder txReqFloorGranted(Integer txReqFloorGranted) {
            this.txReqFloorGranted = txReqFloorGranted;
            return this;
        }

        public Builder txScreenCaptureDelay(Integer txScreenCaptureDelay) {
            this.txScreenCaptureDelay = txScreenCaptureDelay;
            return this;
        }

        /**
         * Only negative values make build() fail for this field.
         */
        public Builder txScreenCaptureDelayReasonCode(Integer txScreenCaptureDelayReasonCode) {
            this.txScreenCaptureDelayReasonCode = txScreenCaptureDelayReasonCode;
            return this;
        }

        public Builder txSessionCreateConfirm(Integer txSessionCreateConfirm) {
            this.txSessionCreateConfirm = txSessionCreateConfirm;
            return this;
        }

        public Builder txShareStartOverallDelay(Integer txShareStartOverallDelay) {
            this.txShareStartOverallDelay = txShareStartOverallDelay;
            return this;
        }

        /**
         * Stores the value unchecked; build() rejects anything below 0 or above 3600000.
         */
        public Builder txUIDelay(Integer txUIDelay) {
            this.txUIDelay = txUIDelay;
            return this;
        }

    }

}
