/*
 * Models a share result diagnostic event as an object that Gson reads and writes, with each field
 * mapped to the JSON key in its SerializedName annotation. Instances come from Builder, whose
 * build() copies the builder's fields through the private constructor and then runs validate(),
 * throwing ValidationException if any error was collected. builder(obj) pre-fills a builder from
 * an existing instance so it can be changed and rebuilt. validate() starts from the
 * WebexResultType checks, requires isTransmitter, name and shareInstanceId, merges errors from any
 * setup delay that is set, and rejects ShareType_UNKNOWN. The nested FailureType and Name enums
 * convert between wire strings and constants.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ShareResult extends WebexResultType<ShareResult> {

    /**
     * Optional, and validate() never checks it. Gson writes it as the constant's SerializedName
     * string, for example share.canceled for SHARE_CANCELED.
     */
    @SerializedName("failureType")
    @Expose
    private FailureType failureType;
    @SerializedName("highFpsModeShare")
    @Expose
    private Boolean highFpsModeShare;
    @SerializedName("isShareBeingTakenOver")
    @Expose
    private Boolean isShareBeingTakenOver;
    @SerializedName("isTransmitter")
    @Expose
    private Boolean isTransmitter;
    /**
     * Required: validate() reports an error when it is null. Unlike shareType, the Name_UNKNOWN
     * constant is accepted here, because only null is checked.
     */
    @SerializedName("name")
    @Expose
    private Name name;
    /**
     * Optional, but when it is set, its own validate() errors are merged into this object's
     * result.
     */
    @SerializedName("shareAudioSetupDelay")
    @Expose
    private MediaSetupDelay shareAudioSetupDelay;
    /**
     * Required, so a null value makes build() throw.
     */
    @SerializedName("shareInstanceId")
    @Expose
    private UUID shareInstanceId;
    @SerializedName("shareSetupDelay")
    @Expose
    private MediaSetupDelay shareSetupDelay;
    /**
     * Free-form key/value data that validate() does not check. The copy builder duplicates this
     * map, while setShareTransmitter and Builder.shareTransmitter keep the caller's map itself.
     */
    @SerializedName("shareTransmitter")
    @Expose
    private Map<String, Object> shareTransmitter;
    /**
     * Optional, so null passes validate(), but the ShareType_UNKNOWN constant is reported as an
     * unknown enum value.
     */
    @SerializedName("shareType")
    @Expose
    private ShareType shareType;

    /**
     * Collects every problem rather than stopping at the first, so one call reports all missing
     * properties. Example: with name and shareInstanceId set, isTransmitter null and no base-class
     * errors, the result holds exactly one error, missing required property isTransmitter.
     */
    @Override
    public ValidationError validate() {
        // Starting from the base class's result means inherited fields are reported in the same
        // ValidationError.
        ValidationError err = super.validate();

        getFailureType();
        getHighFpsModeShare();
        getIsShareBeingTakenOver();
        Boolean isTransmitterVal = getIsTransmitter();
        if (isTransmitterVal == null) {
            err.addError("ShareResult: missing required property isTransmitter");
        }
        Name nameVal = getName();
        if (nameVal == null) {
            err.addError("ShareResult: missing required property name");
        }
        MediaSetupDelay shareAudioSetupDelayVal = getShareAudioSetupDelay();
        // Nested delays are optional; only one that is present is checked, and its errors are
        // appended to err.
        if (shareAudioSetupDelayVal != null) {
            err.addValidationErrors(shareAudioSetupDelayVal.validate());
        }
        UUID shareInstanceIdVal = getShareInstanceId();
        if (shareInstanceIdVal == null) {
            err.addError("ShareResult: missing required property shareInstanceId");
        }
        MediaSetupDelay shareSetupDelayVal = getShareSetupDelay();
        if (shareSetupDelayVal != null) {
            err.addValidationErrors(shareSetupDelayVal.validate());
        }
        getShareTransmitter();
        ShareType shareTypeVal = getShareType();
        if (shareTypeVal != null && shareTypeVal.toString() == "ShareType_UNKNOWN") {
            err.addError("ShareResult: Unknown enum value set shareType");
        }
        return err;
    }

    /**
     * Gson can call this through reflection when deserialising, and that path never runs
     * validate(), so such objects may lack required fields.
     */
    private ShareResult() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * See Builder(ShareResult) for which fields are copied and which are shared with obj.
     */
    public static Builder builder(ShareResult obj) {
        return new Builder(obj);
    }

    /**
     * Fields are assigned by reference. A builder reused after build() therefore still shares its
     * shareTransmitter map and delay objects with the built instance.
     */
    private ShareResult(Builder builder) {
        super(builder);

        failureType = builder.failureType;
        highFpsModeShare = builder.highFpsModeShare;
        isShareBeingTakenOver = builder.isShareBeingTakenOver;
        isTransmitter = builder.isTransmitter;
        name = builder.name;
        shareAudioSetupDelay = builder.shareAudioSetupDelay;
        shareInstanceId = builder.shareInstanceId;
        shareSetupDelay = builder.shareSetupDelay;
        shareTransmitter = builder.shareTransmitter;
        shareType = builder.shareType;
    }

    public FailureType getFailureType() {
        return failureType;
    }

    /**
     * The flag has no effect: each boolean overload in this class returns the same field as its
     * no-argument form.
     */
    public FailureType getFailureType(boolean validate) {
        FailureType val = failureType;
        return val;
    }

    public Boolean getHighFpsModeShare() {
        return highFpsModeShare;
    }

    public Boolean getHighFpsModeShare(boolean validate) {
        Boolean val = highFpsModeShare;
        return val;
    }

    public Boolean getIsShareBeingTakenOver() {
        return isShareBeingTakenOver;
    }

    public Boolean getIsShareBeingTakenOver(boolean validate) {
        Boolean val = isShareBeingTakenOver;
        return val;
    }

    public Boolean getIsTransmitter() {
        return isTransmitter;
    }

    public Boolean getIsTransmitter(boolean validate) {
        Boolean val = isTransmitter;
        return val;
    }

    public Name getName() {
        return name;
    }

    public Name getName(boolean validate) {
        Name val = name;
        return val;
    }

    public MediaSetupDelay getShareAudioSetupDelay() {
        return shareAudioSetupDelay;
    }

    public MediaSetupDelay getShareAudioSetupDelay(boolean validate) {
        MediaSetupDelay val = shareAudioSetupDelay;
        return val;
    }

    public UUID getShareInstanceId() {
        return shareInstanceId;
    }

    public UUID getShareInstanceId(boolean validate) {
        UUID val = shareInstanceId;
        return val;
    }

    public MediaSetupDelay getShareSetupDelay() {
        return shareSetupDelay;
    }

    public MediaSetupDelay getShareSetupDelay(boolean validate) {
        MediaSetupDelay val = shareSetupDelay;
        return val;
    }

    public Map<String, Object> getShareTransmitter() {
        return shareTransmitter;
    }

    public Map<String, Object> getShareTransmitter(boolean validate) {
        Map<String, Object> val = shareTransmitter;
        return val;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public ShareType getShareType(boolean validate) {
        ShareType val = shareType;
        return val;
    }

    /**
     * Setters change an object after build() without running validate(), so setting a required
     * field to null leaves an instance that would no longer pass.
     */
    public void setFailureType(FailureType failureType) {
        this.failureType = failureType;
    }

    public void setHighFpsModeShare(Boolean highFpsModeShare) {
        this.highFpsModeShare = highFpsModeShare;
    }

    public void setIsShareBeingTakenOver(Boolean isShareBeingTakenOver) {
        this.isShareBeingTakenOver = isShareBeingTakenOver;
    }

    public void setIsTransmitter(Boolean isTransmitter) {
        this.isTransmitter = isTransmitter;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setShareAudioSetupDelay(MediaSetupDelay shareAudioSetupDelay) {
        this.shareAudioSetupDelay = shareAudioSetupDelay;
    }

    public void setShareInstanceId(UUID shareInstanceId) {
        this.shareInstanceId = shareInstanceId;
    }

    public void setShareSetupDelay(MediaSetupDelay shareSetupDelay) {
        this.shareSetupDelay = shareSetupDelay;
    }

    public void setShareTransmitter(Map<String, Object> shareTransmitter) {
        this.shareTransmitter = shareTransmitter;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    /**
     * Failure reasons sent as dotted wire strings. The constant names differ from those strings,
     * so toString() and value() give the wire form, not name().
     */
    public enum FailureType {

        @SerializedName("FailureType_UNKNOWN")
        FailureType_UNKNOWN("FailureType_UNKNOWN"),
        @SerializedName("cb.share.session.failure")
        CB_SHARE_SESSION_FAILURE("cb.share.session.failure"),
        @SerializedName("locus.share.grant.failure")
        LOCUS_SHARE_GRANT_FAILURE("locus.share.grant.failure"),
        @SerializedName("mcs.share.session.failure")
        MCS_SHARE_SESSION_FAILURE("mcs.share.session.failure"),
        @SerializedName("missing.cb.session.response")
        MISSING_CB_SESSION_RESPONSE("missing.cb.session.response"),
        @SerializedName("missing.floor.grant")
        MISSING_FLOOR_GRANT("missing.floor.grant"),
        @SerializedName("missing.mcs.session.activated")
        MISSING_MCS_SESSION_ACTIVATED("missing.mcs.session.activated"),
        @SerializedName("missing.share.transmission")
        MISSING_SHARE_TRANSMISSION("missing.share.transmission"),
        @SerializedName("missing.tpgw.share.grant")
        MISSING_TPGW_SHARE_GRANT("missing.tpgw.share.grant"),
        @SerializedName("server.share.grant.failure")
        SERVER_SHARE_GRANT_FAILURE("server.share.grant.failure"),
        @SerializedName("share.canceled")
        SHARE_CANCELED("share.canceled"),
        @SerializedName("tpgw.share.grant.failure")
        TPGW_SHARE_GRANT_FAILURE("tpgw.share.grant.failure"),
        /**
         * Distinct from FailureType_UNKNOWN: the string "unknown" is a real wire value and
         * fromValue returns UNKNOWN for it, while unmatched text gives FailureType_UNKNOWN.
         */
        @SerializedName("unknown")
        UNKNOWN("unknown");
        private final String value;
        /**
         * Filled once by the static block below, which runs after all constants exist, so
         * fromValue can find every wire string.
         */
        private final static Map<String, FailureType> CONSTANTS = new HashMap<String, FailureType>();

        static {
            for (FailureType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private FailureType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Exact, case-sensitive lookup by wire string. Null or empty input throws
         * IllegalArgumentException with the input as the message; other unmatched input gives
         * FailureType_UNKNOWN. Example: "share.canceled" gives SHARE_CANCELED, while
         * "SHARE_CANCELED" gives FailureType_UNKNOWN.
         */
        public static FailureType fromValue(String value)
            throws IllegalArgumentException
        {
            FailureType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("FailureType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Event name whose only real wire value is share.result.
     */
    public enum Name {

        @SerializedName("Name_UNKNOWN")
        Name_UNKNOWN("Name_UNKNOWN"),
        @SerializedName("share.result")
        SHARE_RESULT("share.result");
        private final String value;
        private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

        static {
            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Name(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Same lookup rules as FailureType.fromValue: only the exact wire strings "Name_UNKNOWN"
         * and "share.result" succeed, any other non-empty string gives Name_UNKNOWN, and null or
         * "" throws.
         */
        public static Name fromValue(String value)
            throws IllegalArgumentException
        {
            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Mutable holder for the fields. Its setter-style methods return getThis(), so they chain with
     * the base builder's methods in one expression.
     */
    public static class Builder
        extends WebexResultType.Builder<Builder>
    {

        private FailureType failureType;
        private Boolean highFpsModeShare;
        private Boolean isShareBeingTakenOver;
        private Boolean isTransmitter;
        private Name name;
        private MediaSetupDelay shareAudioSetupDelay;
        private UUID shareInstanceId;
        private MediaSetupDelay shareSetupDelay;
        private Map<String, Object> shareTransmitter;
        private ShareType shareType;

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(ShareResult obj) {
            super(obj);

            this.failureType = obj.getFailureType();
            this.highFpsModeShare = obj.getHighFpsModeShare();
            this.isShareBeingTakenOver = obj.getIsShareBeingTakenOver();
            this.isTransmitter = obj.getIsTransmitter();
            this.name = obj.getName();
            this.shareAudioSetupDelay = obj.getShareAudioSetupDelay();
            this.shareInstanceId = obj.getShareInstanceId();
            this.shareSetupDelay = obj.getShareSetupDelay();
            // A null map stays null instead of becoming empty, so Gson, which skips null fields by
            // default, still leaves the key out of the JSON.
            if (obj.getShareTransmitter()!= null) {
                this.shareTransmitter = new HashMap<String, Object>();
                this.shareTransmitter.putAll(obj.getShareTransmitter());
            }
            this.shareType = obj.getShareType();
        }

        @SuppressWarnings("unchecked")
        public Builder failureType(FailureType failureType) {
            this.failureType = failureType;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder highFpsModeShare(Boolean highFpsModeShare) {
            this.highFpsModeShare = highFpsModeShare;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder isShareBeingTakenOver(Boolean isShareBeingTakenOver) {
            this.isShareBeingTakenOver = isShareBeingTakenOver;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder isTransmitter(Boolean isTransmitter) {
            this.isTransmitter = isTransmitter;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder name(Name name) {
            this.name = name;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder shareAudioSetupDelay(MediaSetupDelay shareAudioSetupDelay) {
            this.shareAudioSetupDelay = shareAudioSetupDelay;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder shareInstanceId(UUID shareInstanceId) {
            this.shareInstanceId = shareInstanceId;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder shareSetupDelay(MediaSetupDelay shareSetupDelay) {
            this.shareSetupDelay = shareSetupDelay;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder shareTransmitter(Map<String, Object> shareTransmitter) {
            // Stores the caller's map itself, so later changes to that map show up in objects
            // built from this builder.
            this.shareTransmitter = shareTransmitter;
            return getThis();
        }

        @SuppressWarnings("unchecked")
        public Builder shareType(ShareType shareType) {
            this.shareType = shareType;
            return getThis();
        }

        /**
         * Each call creates a new ShareResult, so one builder can produce several. Example: new
         * Builder().name(Name.SHARE_RESULT).build() throws, listing isTransmitter and
         * shareInstanceId as missing, plus any base-class errors.
         */
        @Override
        public ShareResult build()
            throws ValidationException
        {
            ShareResult model = new ShareResult(this);
            ValidationError err = model.validate();
            if (err.hasErrors()) {
                throw new ValidationException("ShareResult did not validate", err);
            }
            return model;
        }

        public FailureType getFailureType() {
            return failureType;
        }

        public Boolean getHighFpsModeShare() {
            return highFpsModeShare;
        }

        public Boolean getIsShareBeingTakenOver() {
            return isShareBeingTakenOver;
        }

        public Boolean getIsTransmitter() {
            return isTransmitter;
        }

        public Name getName() {
            return name;
        }

        public MediaSetupDelay getShareAudioSetupDelay() {
            return shareAudioSetupDelay;
        }

        public UUID getShareInstanceId() {
            return shareInstanceId;
        }

        public MediaSetupDelay getShareSetupDelay() {
            return shareSetupDelay;
        }

        public Map<String, Object> getShareTransmitter() {
            return shareTransmitter;
        }

        public ShareType getShareType() {
            return shareType;
        }

        /**
         * Returns this typed as ShareResult.Builder, so chains that start with inherited builder
         * methods keep the subclass type.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected Builder getThis() {
            return this;
        }

    }

}
