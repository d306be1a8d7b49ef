/*
 * Models a JSON diagnostic record for outgoing video and enforces which of its properties must be
 * present. Instances are made through the nested Builder, whose build() passes the staged values
 * to the private constructor and then runs validate(); Gson can also create them, filling the
 * @Expose fields under their @SerializedName keys without going through build(). validate()
 * gathers every problem into one ValidationError: ten properties must be non-null, and the common,
 * downgradeReason and encodeQuality objects add their own validate() results. The nested
 * H264CodecProfile enum maps wire strings to constants, and Builder(other) starts a new builder
 * from an existing instance.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
* Details for a video transmit stream in a time interval
*/

public class MQEIntervalStreamTransmitVideo implements Validateable {

    @Expose
    @SerializedName("backgroundAugmentationType")
    private VideoBackgroundAugmentationType backgroundAugmentationType;

    /**
     * Required: validate() reports it missing when null and otherwise runs the nested object's own
     * validate(), so a problem inside common also makes build() fail.
     */
    @Expose
    @SerializedName("common")
    private MQEIntervalStreamTransmitCommon common;

    /**
     * Optional, but when present its own validate() result is added to this object's errors;
     * encodeQuality below is handled the same way.
     */
    @Expose
    @SerializedName("downgradeReason")
    private VideoTransmitDowngradeReason downgradeReason;

    @Expose
    @SerializedName("encodeQuality")
    private VideoEncodeQuality encodeQuality;

    /**
     * Required non-null; validate() checks only presence, so H264CodecProfile_UNKNOWN, which
     * fromValue returns for unrecognised strings, still passes.
     */
    @Expose
    @SerializedName("h264CodecProfile")
    private H264CodecProfile h264CodecProfile;

    /**
     * Optional flags that validate() does not check; null means the value was not set, and with
     * Gson's default settings a null field is left out of the JSON.
     */
    @Expose
    @SerializedName("isAvatar")
    private Boolean isAvatar;

    @Expose
    @SerializedName("isHardwareEncoded")
    private Boolean isHardwareEncoded;

    /**
     * Required: this field and remoteConfigurationChanges, requestedFrameSize, requestedKeyFrames,
     * transmittedFrameSize, transmittedHeight, transmittedKeyFrames and transmittedWidth each add
     * a missing-property error when null. validate() checks nothing about their size or sign, so
     * zero or negative values pass.
     */
    @Expose
    @SerializedName("localConfigurationChanges")
    private Long localConfigurationChanges;

    @Expose
    @SerializedName("remoteConfigurationChanges")
    private Long remoteConfigurationChanges;

    @Expose
    @SerializedName("requestedFrameSize")
    private Long requestedFrameSize;

    @Expose
    @SerializedName("requestedKeyFrames")
    private Long requestedKeyFrames;

    @Expose
    @SerializedName("transmittedFrameSize")
    private Long transmittedFrameSize;

    @Expose
    @SerializedName("transmittedHeight")
    private Long transmittedHeight;

    @Expose
    @SerializedName("transmittedKeyFrames")
    private Long transmittedKeyFrames;

    /**
     * The nine transmittedKeyFrames* breakdown counters from here through
     * transmittedKeyFramesUnknown are optional. validate() does not compare their sum with
     * transmittedKeyFrames, so any mix of null and non-null values is accepted.
     */
    @Expose
    @SerializedName("transmittedKeyFramesClient")
    private Long transmittedKeyFramesClient;

    @Expose
    @SerializedName("transmittedKeyFramesConfigurationChange")
    private Long transmittedKeyFramesConfigurationChange;

    @Expose
    @SerializedName("transmittedKeyFramesFeedback")
    private Long transmittedKeyFramesFeedback;

    @Expose
    @SerializedName("transmittedKeyFramesLocalDrop")
    private Long transmittedKeyFramesLocalDrop;

    @Expose
    @SerializedName("transmittedKeyFramesOtherLayer")
    private Long transmittedKeyFramesOtherLayer;

    @Expose
    @SerializedName("transmittedKeyFramesPeriodic")
    private Long transmittedKeyFramesPeriodic;

    @Expose
    @SerializedName("transmittedKeyFramesSceneChange")
    private Long transmittedKeyFramesSceneChange;

    @Expose
    @SerializedName("transmittedKeyFramesStartup")
    private Long transmittedKeyFramesStartup;

    @Expose
    @SerializedName("transmittedKeyFramesUnknown")
    private Long transmittedKeyFramesUnknown;

    @Expose
    @SerializedName("transmittedWidth")
    private Long transmittedWidth;

    /**
     * Runs every check without stopping at the first failure, so a caller sees all problems at
     * once. Example: an instance whose fields are all null yields ten missing-property messages,
     * one for each required field, in field order.
     */
    @Override
    public ValidationError validate() {
        // Created fresh on each call, so repeated validate() calls never carry messages over from
        // earlier runs.
        final ValidationError __e = new ValidationError();
        if (getBackgroundAugmentationType() != null) {
            if (getBackgroundAugmentationType().toString() == "BackgroundAugmentationType_UNKNOWN") {
                __e.addError("MQEIntervalStreamTransmitVideo: Unknown enum value set backgroundAugmentationType");
            }
        }
        // A null common is reported and its nested check is skipped, so validate() is never called
        // on a null reference here.
        if (getCommon() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property common");
        } else {
            // The nested ValidationError is passed to addValidationErrors so that the checks
            // inside common are reported together with this object's own.
            __e.addValidationErrors(getCommon().validate());
        }
        // Optional nested objects are validated only when present; a null downgradeReason or
        // encodeQuality adds nothing.
        if (getDowngradeReason() != null) {
            __e.addValidationErrors(getDowngradeReason().validate());
        }
        if (getEncodeQuality() != null) {
            __e.addValidationErrors(getEncodeQuality().validate());
        }
        if (getH264CodecProfile() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property h264CodecProfile");
        }
        if (getIsAvatar() != null) {}
        if (getIsHardwareEncoded() != null) {}
        if (getLocalConfigurationChanges() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property localConfigurationChanges");
        }
        if (getRemoteConfigurationChanges() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property remoteConfigurationChanges");
        }
        if (getRequestedFrameSize() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property requestedFrameSize");
        }
        if (getRequestedKeyFrames() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property requestedKeyFrames");
        }
        if (getTransmittedFrameSize() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property transmittedFrameSize");
        }
        if (getTransmittedHeight() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property transmittedHeight");
        }
        if (getTransmittedKeyFrames() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property transmittedKeyFrames");
        }
        if (getTransmittedKeyFramesClient() != null) {}
        if (getTransmittedKeyFramesConfigurationChange() != null) {}
        if (getTransmittedKeyFramesFeedback() != null) {}
        if (getTransmittedKeyFramesLocalDrop() != null) {}
        if (getTransmittedKeyFramesOtherLayer() != null) {}
        if (getTransmittedKeyFramesPeriodic() != null) {}
        if (getTransmittedKeyFramesSceneChange() != null) {}
        if (getTransmittedKeyFramesStartup() != null) {}
        if (getTransmittedKeyFramesUnknown() != null) {}
        if (getTransmittedWidth() == null) {
            __e.addError("MQEIntervalStreamTransmitVideo: missing required property transmittedWidth");
        }
        // Returned even when it holds no errors; build() tests hasErrors() on it rather than
        // checking for null.
        return __e;
    }

    /**
     * Every staged value starts null, so at least the ten required properties must be set before
     * build() succeeds.
     */
    public static Builder builder() {
      return new MQEIntervalStreamTransmitVideo.Builder();
    }

    /**
     * Starts from a copy of other's values. To produce a changed variant, set the differing fields
     * on the returned builder and call build(), which validates the combined result again.
     */
    public static Builder builder(final MQEIntervalStreamTransmitVideo other) {
      return new MQEIntervalStreamTransmitVideo.Builder(other);
    }

    /**
     * Private, so code outside the class goes through Builder. Gson can still use it reflectively
     * when deserialising, and such instances are not checked until validate() is called.
     */
    private MQEIntervalStreamTransmitVideo() {
    }

    /**
     * Copies each staged value by reference. Later builder calls do not affect this instance, but
     * nested objects such as common stay the same objects the builder holds.
     */
    private MQEIntervalStreamTransmitVideo(final MQEIntervalStreamTransmitVideo.Builder builder) {
        this.backgroundAugmentationType = builder.backgroundAugmentationType;
        this.common = builder.common;
        this.downgradeReason = builder.downgradeReason;
        this.encodeQuality = builder.encodeQuality;
        this.h264CodecProfile = builder.h264CodecProfile;
        this.isAvatar = builder.isAvatar;
        this.isHardwareEncoded = builder.isHardwareEncoded;
        this.localConfigurationChanges = builder.localConfigurationChanges;
        this.remoteConfigurationChanges = builder.remoteConfigurationChanges;
        this.requestedFrameSize = builder.requestedFrameSize;
        this.requestedKeyFrames = builder.requestedKeyFrames;
        this.transmittedFrameSize = builder.transmittedFrameSize;
        this.transmittedHeight = builder.transmittedHeight;
        this.transmittedKeyFrames = builder.transmittedKeyFrames;
        this.transmittedKeyFramesClient = builder.transmittedKeyFramesClient;
        this.transmittedKeyFramesConfigurationChange = builder.transmittedKeyFramesConfigurationChange;
        this.transmittedKeyFramesFeedback = builder.transmittedKeyFramesFeedback;
        this.transmittedKeyFramesLocalDrop = builder.transmittedKeyFramesLocalDrop;
        this.transmittedKeyFramesOtherLayer = builder.transmittedKeyFramesOtherLayer;
        this.transmittedKeyFramesPeriodic = builder.transmittedKeyFramesPeriodic;
        this.transmittedKeyFramesSceneChange = builder.transmittedKeyFramesSceneChange;
        this.transmittedKeyFramesStartup = builder.transmittedKeyFramesStartup;
        this.transmittedKeyFramesUnknown = builder.transmittedKeyFramesUnknown;
        this.transmittedWidth = builder.transmittedWidth;
    }

    public VideoBackgroundAugmentationType getBackgroundAugmentationType() {
        return backgroundAugmentationType;
    }

    public VideoBackgroundAugmentationType getBackgroundAugmentationType(boolean expand) {
        return backgroundAugmentationType;
    }

    /**
     * Returns the stored reference without copying, so the caller and this instance share the same
     * common object.
     */
    public MQEIntervalStreamTransmitCommon getCommon() {
        return common;
    }

    public MQEIntervalStreamTransmitCommon getCommon(boolean expand) {
        return common;
    }

    public VideoTransmitDowngradeReason getDowngradeReason() {
        return downgradeReason;
    }

    public VideoTransmitDowngradeReason getDowngradeReason(boolean expand) {
        return downgradeReason;
    }

    public VideoEncodeQuality getEncodeQuality() {
        return encodeQuality;
    }

    public VideoEncodeQuality getEncodeQuality(boolean expand) {
        return encodeQuality;
    }

    public H264CodecProfile getH264CodecProfile() {
        return h264CodecProfile;
    }

    public H264CodecProfile getH264CodecProfile(boolean expand) {
        return h264CodecProfile;
    }

    public Boolean getIsAvatar() {
        return isAvatar;
    }

    public Boolean getIsAvatar(boolean expand) {
        return isAvatar;
    }

    public Boolean getIsHardwareEncoded() {
        return isHardwareEncoded;
    }

    public Boolean getIsHardwareEncoded(boolean expand) {
        return isHardwareEncoded;
    }

    public Long getLocalConfigurationChanges() {
        return localConfigurationChanges;
    }

    public Long getLocalConfigurationChanges(boolean expand) {
        return localConfigurationChanges;
    }

    public Long getRemoteConfigurationChanges() {
        return remoteConfigurationChanges;
    }

    public Long getRemoteConfigurationChanges(boolean expand) {
        return remoteConfigurationChanges;
    }

    public Long getRequestedFrameSize() {
        return requestedFrameSize;
    }

    public Long getRequestedFrameSize(boolean expand) {
        return requestedFrameSize;
    }

    public Long getRequestedKeyFrames() {
        return requestedKeyFrames;
    }

    public Long getRequestedKeyFrames(boolean expand) {
        return requestedKeyFrames;
    }

    public Long getTransmittedFrameSize() {
        return transmittedFrameSize;
    }

    public Long getTransmittedFrameSize(boolean expand) {
        return transmittedFrameSize;
    }

    public Long getTransmittedHeight() {
        return transmittedHeight;
    }

    public Long getTransmittedHeight(boolean expand) {
        return transmittedHeight;
    }

    public Long getTransmittedKeyFrames() {
        return transmittedKeyFrames;
    }

    public Long getTransmittedKeyFrames(boolean expand) {
        return transmittedKeyFrames;
    }

    public Long getTransmittedKeyFramesClient() {
        return transmittedKeyFramesClient;
    }

    public Long getTransmittedKeyFramesClient(boolean expand) {
        return transmittedKeyFramesClient;
    }

    public Long getTransmittedKeyFramesConfigurationChange() {
        return transmittedKeyFramesConfigurationChange;
    }

    public Long getTransmittedKeyFramesConfigurationChange(boolean expand) {
        return transmittedKeyFramesConfigurationChange;
    }

    public Long getTransmittedKeyFramesFeedback() {
        return transmittedKeyFramesFeedback;
    }

    public Long getTransmittedKeyFramesFeedback(boolean expand) {
        return transmittedKeyFramesFeedback;
    }

    public Long getTransmittedKeyFramesLocalDrop() {
        return transmittedKeyFramesLocalDrop;
    }

    public Long getTransmittedKeyFramesLocalDrop(boolean expand) {
        return transmittedKeyFramesLocalDrop;
    }

    public Long getTransmittedKeyFramesOtherLayer() {
        return transmittedKeyFramesOtherLayer;
    }

    public Long getTransmittedKeyFramesOtherLayer(boolean expand) {
        return transmittedKeyFramesOtherLayer;
    }

    public Long getTransmittedKeyFramesPeriodic() {
        return transmittedKeyFramesPeriodic;
    }

    public Long getTransmittedKeyFramesPeriodic(boolean expand) {
        return transmittedKeyFramesPeriodic;
    }

    public Long getTransmittedKeyFramesSceneChange() {
        return transmittedKeyFramesSceneChange;
    }

    public Long getTransmittedKeyFramesSceneChange(boolean expand) {
        return transmittedKeyFramesSceneChange;
    }

    public Long getTransmittedKeyFramesStartup() {
        return transmittedKeyFramesStartup;
    }

    public Long getTransmittedKeyFramesStartup(boolean expand) {
        return transmittedKeyFramesStartup;
    }

    public Long getTransmittedKeyFramesUnknown() {
        return transmittedKeyFramesUnknown;
    }

    public Long getTransmittedKeyFramesUnknown(boolean expand) {
        return transmittedKeyFramesUnknown;
    }

    public Long getTransmittedWidth() {
        return transmittedWidth;
    }

    public Long getTransmittedWidth(boolean expand) {
        return transmittedWidth;
    }


    /**
     * Setters assign without validating, so an instance that passed build() can later hold null in
     * a required field; call validate() again after changes to learn whether it still holds.
     */
    public void setBackgroundAugmentationType(final VideoBackgroundAugmentationType value ) {
        this.backgroundAugmentationType = value;
    }

    /**
     * Replaces the nested common object as a whole; passing null makes the next validate() report
     * common as missing.
     */
    public void setCommon(final MQEIntervalStreamTransmitCommon value ) {
        this.common = value;
    }

    public void setDowngradeReason(final VideoTransmitDowngradeReason value ) {
        this.downgradeReason = value;
    }

    public void setEncodeQuality(final VideoEncodeQuality value ) {
        this.encodeQuality = value;
    }

    /**
     * Any H264CodecProfile constant is accepted here, including H264CodecProfile_UNKNOWN; only
     * null fails validation.
     */
    public void setH264CodecProfile(final H264CodecProfile value ) {
        this.h264CodecProfile = value;
    }

    public void setIsAvatar(final Boolean value ) {
        this.isAvatar = value;
    }

    public void setIsHardwareEncoded(final Boolean value ) {
        this.isHardwareEncoded = value;
    }

    public void setLocalConfigurationChanges(final Long value ) {
        this.localConfigurationChanges = value;
    }

    public void setRemoteConfigurationChanges(final Long value ) {
        this.remoteConfigurationChanges = value;
    }

    public void setRequestedFrameSize(final Long value ) {
        this.requestedFrameSize = value;
    }

    public void setRequestedKeyFrames(final Long value ) {
        this.requestedKeyFrames = value;
    }

    public void setTransmittedFrameSize(final Long value ) {
        this.transmittedFrameSize = value;
    }

    public void setTransmittedHeight(final Long value ) {
        this.transmittedHeight = value;
    }

    public void setTransmittedKeyFrames(final Long value ) {
        this.transmittedKeyFrames = value;
    }

    public void setTransmittedKeyFramesClient(final Long value ) {
        this.transmittedKeyFramesClient = value;
    }

    public void setTransmittedKeyFramesConfigurationChange(final Long value ) {
        this.transmittedKeyFramesConfigurationChange = value;
    }

    public void setTransmittedKeyFramesFeedback(final Long value ) {
        this.transmittedKeyFramesFeedback = value;
    }

    public void setTransmittedKeyFramesLocalDrop(final Long value ) {
        this.transmittedKeyFramesLocalDrop = value;
    }

    public void setTransmittedKeyFramesOtherLayer(final Long value ) {
        this.transmittedKeyFramesOtherLayer = value;
    }

    public void setTransmittedKeyFramesPeriodic(final Long value ) {
        this.transmittedKeyFramesPeriodic = value;
    }

    public void setTransmittedKeyFramesSceneChange(final Long value ) {
        this.transmittedKeyFramesSceneChange = value;
    }

    public void setTransmittedKeyFramesStartup(final Long value ) {
        this.transmittedKeyFramesStartup = value;
    }

    public void setTransmittedKeyFramesUnknown(final Long value ) {
        this.transmittedKeyFramesUnknown = value;
    }

    public void setTransmittedWidth(final Long value ) {
        this.transmittedWidth = value;
    }


    public enum H264CodecProfile {

        @SerializedName("H264CodecProfile_UNKNOWN")
        H264CodecProfile_UNKNOWN("H264CodecProfile_UNKNOWN"),
        @SerializedName("BP")
        BP("BP"),
        @SerializedName("CHP")
        CHP("CHP");

        /**
         * Returns the wire string rather than name(); for these three constants the two are
         * identical.
         */
        @java.lang.Override
        public java.lang.String toString() {
            return (this.value);
        }

        public java.lang.String value() {
            return (this.value);
        }

        /**
         * Looks the string up in CONSTANTS. An exact match returns that constant, a non-empty
         * unknown string returns H264CodecProfile_UNKNOWN, and null or an empty string throws
         * IllegalArgumentException. For example, "BP" gives BP, "bp" gives
         * H264CodecProfile_UNKNOWN because the lookup is case-sensitive, and "" throws.
         */
        public static H264CodecProfile fromValue(final java.lang.String value) {
            final H264CodecProfile constant = CONSTANTS.get(value);
            if (constant == null) {
                // HashMap accepts a null key, so get(null) above simply returns null and a null
                // argument reaches this test instead of failing earlier.
                if ((value == null)||(value.isEmpty())) {
                } else {
                    // Unrecognised non-empty values map to the unknown profile
                    return CONSTANTS.get("H264CodecProfile_UNKNOWN");
                }
                // Reached only for null or empty input; the exception message is the input itself,
                // so the message is null for a null argument.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Wire string for the constant, and also the key under which the static block registers it
         * in CONSTANTS.
         */
        private final java.lang.String value;

        /**
         * Filled once during class initialisation and not added to afterwards, so lookups see
         * exactly the three constants.
         */
        private static final Map<java.lang.String, H264CodecProfile> CONSTANTS = new HashMap<>();

        /**
         * Enum constructors may not read non-constant static fields such as CONSTANTS, which is
         * why registration happens in the static block below instead of here.
         */
        H264CodecProfile(final java.lang.String value) {
            this.value = value;
        }

        static {
            // Runs after all constants exist, because enum constants are initialised before later
            // static declarations. Each constant's value becomes its key, so a duplicate wire
            // string would overwrite the earlier entry.
            for (final H264CodecProfile c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }
    }

    /**
     * Mutable staging object: setters return this for chaining and nothing is checked until
     * build(). One Builder can call build() repeatedly, each time creating a separate instance
     * from its current values.
     */
    public static class Builder {

        /**
         * Mirrors the outer fields one to one; all start null, which matches an unset property.
         */
        private VideoBackgroundAugmentationType backgroundAugmentationType;
        private MQEIntervalStreamTransmitCommon common;
        private VideoTransmitDowngradeReason downgradeReason;
        private VideoEncodeQuality encodeQuality;
        private H264CodecProfile h264CodecProfile;
        private Boolean isAvatar;
        private Boolean isHardwareEncoded;
        private Long localConfigurationChanges;
        private Long remoteConfigurationChanges;
        private Long requestedFrameSize;
        private Long requestedKeyFrames;
        private Long transmittedFrameSize;
        private Long transmittedHeight;
        private Long transmittedKeyFrames;
        private Long transmittedKeyFramesClient;
        private Long transmittedKeyFramesConfigurationChange;
        private Long transmittedKeyFramesFeedback;
        private Long transmittedKeyFramesLocalDrop;
        private Long transmittedKeyFramesOtherLayer;
        private Long transmittedKeyFramesPeriodic;
        private Long transmittedKeyFramesSceneChange;
        private Long transmittedKeyFramesStartup;
        private Long transmittedKeyFramesUnknown;
        private Long transmittedWidth;

        public Builder() {
        }

        /**
         * Copies other field by field. A null other throws NullPointerException at the first
         * getter call, which sits outside any try block.
         */
        public Builder(final MQEIntervalStreamTransmitVideo other) {
            this.backgroundAugmentationType = other.getBackgroundAugmentationType();
            // The three nested objects are taken from their own builder(copy).build() rather than
            // from other's references. When that call throws for any reason, the catch leaves the
            // field null, so a later build() reports common as missing, while downgradeReason and
            // encodeQuality are just treated as absent.
            try {
                this.common = MQEIntervalStreamTransmitCommon.builder(other.getCommon()).build();
            } catch(Exception e) {
            }
            try {
                this.downgradeReason = VideoTransmitDowngradeReason.builder(other.getDowngradeReason()).build();
            } catch(Exception e) {
            }
            try {
                this.encodeQuality = VideoEncodeQuality.builder(other.getEncodeQuality()).build();
            } catch(Exception e) {
            }
            // The remaining values are enum constants, Boolean and Long, copied by reference;
            // these types are immutable, so sharing them cannot tie the two objects' state
            // together.
            this.h264CodecProfile = other.getH264CodecProfile();
            this.isAvatar = other.getIsAvatar();
            this.isHardwareEncoded = other.getIsHardwareEncoded();
            this.localConfigurationChanges = other.getLocalConfigurationChanges();
            this.remoteConfigurationChanges = other.getRemoteConfigurationChanges();
            this.requestedFrameSize = other.getRequestedFrameSize();
            this.requestedKeyFrames = other.getRequestedKeyFrames();
            this.transmittedFrameSize = other.getTransmittedFrameSize();
            this.transmittedHeight = other.getTransmittedHeight();
            this.transmittedKeyFrames = other.getTransmittedKeyFrames();
            this.transmittedKeyFramesClient = other.getTransmittedKeyFramesClient();
            this.transmittedKeyFramesConfigurationChange = other.getTransmittedKeyFramesConfigurationChange();
            this.transmittedKeyFramesFeedback = other.getTransmittedKeyFramesFeedback();
            this.transmittedKeyFramesLocalDrop = other.getTransmittedKeyFramesLocalDrop();
            this.transmittedKeyFramesOtherLayer = other.getTransmittedKeyFramesOtherLayer();
            this.transmittedKeyFramesPeriodic = other.getTransmittedKeyFramesPeriodic();
            this.transmittedKeyFramesSceneChange = other.getTransmittedKeyFramesSceneChange();
            this.transmittedKeyFramesStartup = other.getTransmittedKeyFramesStartup();
            this.transmittedKeyFramesUnknown = other.getTransmittedKeyFramesUnknown();
            this.transmittedWidth = other.getTransmittedWidth();
        }

        /**
         * Constructs first and validates second, so validate() sees exactly the values the new
         * instance will hold. On failure the instance is discarded and the ValidationException
         * carries the full ValidationError; on success the builder keeps its values and can be
         * reused.
         */
        public MQEIntervalStreamTransmitVideo build() throws ValidationException {
            final MQEIntervalStreamTransmitVideo newObject = new MQEIntervalStreamTransmitVideo(this);
            final ValidationError __e = newObject.validate();
            if (__e.hasErrors()) {
                throw new ValidationException("MQEIntervalStreamTransmitVideo did not validate", __e);
            }
            return (newObject);
        }

        /**
         * Builder setters store the argument as given, including null, and return the same builder
         * for chaining; validation waits until build().
         */
        public Builder backgroundAugmentationType(final VideoBackgroundAugmentationType backgroundAugmentationType) {
            this.backgroundAugmentationType = backgroundAugmentationType;
            return this;
        }

        /**
         * The given common object is stored and later placed in the built instance by reference,
         * and it is validated as part of build().
         */
        public Builder common(final MQEIntervalStreamTransmitCommon common) {
            this.common = common;
            return this;
        }

        public Builder downgradeReason(final VideoTransmitDowngradeReason downgradeReason) {
            this.downgradeReason = downgradeReason;
            return this;
        }

        public Builder encodeQuality(final VideoEncodeQuality encodeQuality) {
            this.encodeQuality = encodeQuality;
            return this;
        }

        /**
         * Builder getters expose the staged values, so a caller can inspect or adjust a copy made
         * by Builder(other) before build().
         */
        public VideoBackgroundAugmentationType getBackgroundAugmentationType() {
            return backgroundAugmentationType;
        }

        public MQEIntervalStreamTransmitCommon getCommon() {
            return common;
        }

        public VideoTransmitDowngradeReason getDowngradeReason() {
            return downgradeReason;
        }

        public VideoEncodeQuality getEncodeQuality() {
            return encodeQuality;
        }

        public H264CodecProfile getH264CodecProfile() {
            return h264CodecProfile;
        }

        public Boolean getIsAvatar() {
            return isAvatar;
        }

        public Boolean getIsHardwareEncoded() {
            return isHardwareEncoded;
        }

        public Long getLocalConfigurationChanges() {
            return localConfigurationChanges;
        }

        public Long getRemoteConfigurationChanges() {
            return remoteConfigurationChanges;
        }

        public Long getRequestedFrameSize() {
            return requestedFrameSize;
        }

        public Long getRequestedKeyFrames() {
            return requestedKeyFrames;
        }

        public Long getTransmittedFrameSize() {
            return transmittedFrameSize;
        }

        public Long getTransmittedHeight() {
            return transmittedHeight;
        }

        public Long getTransmittedKeyFrames() {
            return transmittedKeyFrames;
        }

        public Long getTransmittedKeyFramesClient() {
            return transmittedKeyFramesClient;
        }

        public Long getTransmittedKeyFramesConfigurationChange() {
            return transmittedKeyFramesConfigurationChange;
        }

        public Long getTransmittedKeyFramesFeedback() {
            return transmittedKeyFramesFeedback;
        }

        public Long getTransmittedKeyFramesLocalDrop() {
            return transmittedKeyFramesLocalDrop;
        }

        public Long getTransmittedKeyFramesOtherLayer() {
            return transmittedKeyFramesOtherLayer;
        }

        public Long getTransmittedKeyFramesPeriodic() {
            return transmittedKeyFramesPeriodic;
        }

        public Long getTransmittedKeyFramesSceneChange() {
            return transmittedKeyFramesSceneChange;
        }

        public Long getTransmittedKeyFramesStartup() {
            return transmittedKeyFramesStartup;
        }

        public Long getTransmittedKeyFramesUnknown() {
            return transmittedKeyFramesUnknown;
        }

        public Long getTransmittedWidth() {
            return transmittedWidth;
        }


        /**
         * Setting null here, or never calling this, makes build() fail with the missing
         * h264CodecProfile error.
         */
        public Builder h264CodecProfile(final H264CodecProfile h264CodecProfile) {
            this.h264CodecProfile = h264CodecProfile;
            return this;
        }

        public Builder isAvatar(final Boolean isAvatar) {
            this.isAvatar = isAvatar;
            return this;
        }

        public Builder isHardwareEncoded(final Boolean isHardwareEncoded) {
            this.isHardwareEncoded = isHardwareEncoded;
            return this;
        }

        /**
         * Required counter; this setter and the other required Long setters below must each
         * receive a non-null value before build().
         */
        public Builder localConfigurationChanges(final Long localConfigurationChanges) {
            this.localConfigurationChanges = localConfigurationChanges;
            return this;
        }

        public Builder remoteConfigurationChanges(final Long remoteConfigurationChanges) {
            this.remoteConfigurationChanges = remoteConfigurationChanges;
            return this;
        }

        public Builder requestedFrameSize(final Long requestedFrameSize) {
            this.requestedFrameSize = requestedFrameSize;
            return this;
        }

        public Builder requestedKeyFrames(final Long requestedKeyFrames) {
            this.requestedKeyFrames = requestedKeyFrames;
            return this;
        }

        public Builder transmittedFrameSize(final Long transmittedFrameSize) {
            this.transmittedFrameSize = transmittedFrameSize;
            return this;
        }

        public Builder transmittedHeight(final Long transmittedHeight) {
            this.transmittedHeight = transmittedHeight;
            return this;
        }

        public Builder transmittedKeyFrames(final Long transmittedKeyFrames) {
            this.transmittedKeyFrames = transmittedKeyFrames;
            return this;
        }

        /**
         * The nine key-frame breakdown setters from here on are optional; leaving them unset has
         * no effect on build().
         */
        public Builder transmittedKeyFramesClient(final Long transmittedKeyFramesClient) {
            this.transmittedKeyFramesClient = transmittedKeyFramesClient;
            return this;
        }

        public Builder transmittedKeyFramesConfigurationChange(final Long transmittedKeyFramesConfigurationChange) {
            this.transmittedKeyFramesConfigurationChange = transmittedKeyFramesConfigurationChange;
            return this;
        }

        public Builder transmittedKeyFramesFeedback(final Long transmittedKeyFramesFeedback) {
            this.transmittedKeyFramesFeedback = transmittedKeyFramesFeedback;
            return this;
        }

        public Builder transmittedKeyFramesLocalDrop(final Long transmittedKeyFramesLocalDrop) {
            this.transmittedKeyFramesLocalDrop = transmittedKeyFramesLocalDrop;
            return this;
        }

        public Builder transmittedKeyFramesOtherLayer(final Long transmittedKeyFramesOtherLayer) {
            this.transmittedKeyFramesOtherLayer = transmittedKeyFramesOtherLayer;
            return this;
        }

        public Builder transmittedKeyFramesPeriodic(final Long transmittedKeyFramesPeriodic) {
            this.transmittedKeyFramesPeriodic = transmittedKeyFramesPeriodic;
            return this;
        }

        public Builder transmittedKeyFramesSceneChange(final Long transmittedKeyFramesSceneChange) {
            this.transmittedKeyFramesSceneChange = transmittedKeyFramesSceneChange;
            return this;
        }

        public Builder transmittedKeyFramesStartup(final Long transmittedKeyFramesStartup) {
            this.transmittedKeyFramesStartup = transmittedKeyFramesStartup;
            return this;
        }

        public Builder transmittedKeyFramesUnknown(final Long transmittedKeyFramesUnknown) {
            this.transmittedKeyFramesUnknown = transmittedKeyFramesUnknown;
            return this;
        }

        /**
         * Last required value. A builder with a valid common that sets everything except this
         * still fails build(), with a single missing transmittedWidth error.
         */
        public Builder transmittedWidth(final Long transmittedWidth) {
            this.transmittedWidth = transmittedWidth;
            return this;
        }
    }

}
