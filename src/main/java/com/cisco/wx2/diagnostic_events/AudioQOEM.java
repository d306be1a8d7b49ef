/*
 * Holds one set of audio quality scores: four required Float readings, an optional pesqLQO reading
 * and a required version string, each mapped to a JSON key by the Gson annotations. Instances come
 * from Builder.build, which copies the builder's fields through the private constructor and then
 * runs validate, throwing ValidationException if any check added an error. The setters and the
 * private no-argument constructor skip that check, so validate can be called again later.
 * builder(copyFrom) seeds a new Builder from an existing object, so a changed copy goes through
 * the same validation.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("squid:S1104")
public class AudioQOEM implements Validateable {

    /**
     * Each Float field except pesqLQO is required by validate, which rejects only null, so any
     * other value passes, including NaN or a negative number.
     */
    @Expose
    @SerializedName("averageJitterMOS")
    private Float averageJitterMOS;
    @Expose
    @SerializedName("averageNetMOS")
    private Float averageNetMOS;
    @Expose
    @SerializedName("minJitterMOS")
    private Float minJitterMOS;
    @Expose
    @SerializedName("minNetMOS")
    private Float minNetMOS;
    /**
     * pesqLQO is the one optional field; null is accepted by both validate and build.
     */
    @Expose
    @SerializedName("pesqLQO")
    private Float pesqLQO;
    /**
     * version must be non-null and non-empty for validate; a string of spaces such as "  " still
     * passes, because only isEmpty is checked.
     */
    @Expose
    @SerializedName("version")
    private String version;

    @Override
    public ValidationError validate() {
        // Every check adds to this single ValidationError instead of returning early, so a builder
        // missing averageNetMOS and version gets both messages in one exception.
        final ValidationError validationErrors = new ValidationError();

        if (getAverageJitterMOS() == null) {
            validationErrors.addError("AudioQOEM: missing required property averageJitterMOS");
        }

        if (getAverageNetMOS() == null) {
            validationErrors.addError("AudioQOEM: missing required property averageNetMOS");
        }

        if (getMinJitterMOS() == null) {
            validationErrors.addError("AudioQOEM: missing required property minJitterMOS");
        }

        if (getMinNetMOS() == null) {
            validationErrors.addError("AudioQOEM: missing required property minNetMOS");
        }

        // pesqLQO is optional and not validated

        if (getVersion() == null) {
            validationErrors.addError("AudioQOEM: missing required property version");
        } else if (getVersion().isEmpty()) {
            validationErrors.addError("AudioQOEM: invalid empty value for required string property version");
        }

        return validationErrors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(AudioQOEM copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * Leaves every field null without running validate, so an object made this way fails validate
     * until the required fields are set.
     */
    private AudioQOEM() {
    }

    private AudioQOEM(Builder builder) {
        this.averageJitterMOS = builder.averageJitterMOS;
        this.averageNetMOS = builder.averageNetMOS;
        this.minJitterMOS = builder.minJitterMOS;
        this.minNetMOS = builder.minNetMOS;
        this.pesqLQO = builder.pesqLQO;
        this.version = builder.version;
    }

    /**
     * The only getter whose strict flag changes the result. With strict true, a null, empty or
     * whitespace-only version such as "   " returns null, because trim leaves length 0. With
     * strict false, the stored value is returned unchanged.
     */
    public String getVersion(boolean strict) {
        if (strict && (this.version == null || this.version.trim().length() == 0)) {
            return null;
        }
        return this.version;
    }

    /**
     * Normalizes "" to null, so after setVersion("") validate reports the missing-property message
     * rather than the empty-value one.
     */
    public void setVersion(String value) {
        if (value == null || value.isEmpty()) {
            this.version = null;
        } else {
            this.version = value;
        }
    }

    public Float getAverageJitterMOS() {
        return averageJitterMOS;
    }

    /**
     * The strict flag is not used here; this returns the same value as the no-argument getter.
     */
    public Float getAverageJitterMOS(boolean strict) {
        return averageJitterMOS;
    }

    public Float getAverageNetMOS() {
        return averageNetMOS;
    }

    public Float getAverageNetMOS(boolean strict) {
        return averageNetMOS;
    }

    public Float getMinJitterMOS() {
        return minJitterMOS;
    }

    public Float getMinJitterMOS(boolean strict) {
        return minJitterMOS;
    }

    public Float getMinNetMOS() {
        return minNetMOS;
    }

    public Float getMinNetMOS(boolean strict) {
        return minNetMOS;
    }

    public Float getPesqLQO() {
        return pesqLQO;
    }

    public Float getPesqLQO(boolean strict) {
        return pesqLQO;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters assign without checking, so call validate afterwards if the object must stay valid.
     */
    public void setAverageJitterMOS(Float averageJitterMOS) {
        this.averageJitterMOS = averageJitterMOS;
    }

    public void setAverageNetMOS(Float averageNetMOS) {
        this.averageNetMOS = averageNetMOS;
    }

    public void setMinJitterMOS(Float minJitterMOS) {
        this.minJitterMOS = minJitterMOS;
    }

    public void setMinNetMOS(Float minNetMOS) {
        this.minNetMOS = minNetMOS;
    }

    public void setPesqLQO(Float pesqLQO) {
        this.pesqLQO = pesqLQO;
    }

    public static class Builder {

        private Float averageJitterMOS;
        private Float averageNetMOS;
        private Float minJitterMOS;
        private Float minNetMOS;
        private Float pesqLQO;
        private String version;

        public Builder() {
        }

        /**
         * Copies every field, including the optional pesqLQO, through the non-strict getters, so a
         * whitespace-only version is carried over unchanged.
         */
        public Builder(AudioQOEM copyFrom) {
            this.averageJitterMOS = copyFrom.getAverageJitterMOS();
            this.averageNetMOS = copyFrom.getAverageNetMOS();
            this.minJitterMOS = copyFrom.getMinJitterMOS();
            this.minNetMOS = copyFrom.getMinNetMOS();
            this.pesqLQO = copyFrom.getPesqLQO();
            this.version = copyFrom.getVersion();
        }

        /**
         * Validation runs on the finished object, not on the builder, so the builder may hold
         * incomplete values until this point. On failure no object is returned, and the builder
         * keeps its state for another attempt.
         */
        public AudioQOEM build() throws ValidationException {
            final AudioQOEM audioQOEM = new AudioQOEM(this);

            final ValidationError validationError = audioQOEM.validate();

            if (validationError.hasErrors()) {
                throw new ValidationException("AudioQOEM did not validate", validationError);
            }

            return audioQOEM;
        }

        public Builder averageJitterMOS(Float averageJitterMOS) {
            this.averageJitterMOS = averageJitterMOS;
            return this;
        }

        public Builder averageNetMOS(Float averageNetMOS) {
            this.averageNetMOS = averageNetMOS;
            return this;
        }

        public Float getAverageJitterMOS() {
            return averageJitterMOS;
        }

        public Float getAverageNetMOS() {
            return averageNetMOS;
        }

        public Float getMinJitterMOS() {
            return minJitterMOS;
        }

        public Float getMinNetMOS() {
            return minNetMOS;
        }

        public Float getPesqLQO() {
            return pesqLQO;
        }

        public String getVersion() {
            return version;
        }

        public Builder minJitterMOS(Float minJitterMOS) {
            this.minJitterMOS = minJitterMOS;
            return this;
        }

        public Builder minNetMOS(Float minNetMOS) {
            this.minNetMOS = minNetMOS;
            return this;
        }

        public Builder pesqLQO(Float pesqLQO) {
            this.pesqLQO = pesqLQO;
            return this;
        }

        /**
         * Stores the value as given. Unlike setVersion, it does not turn "" into null, so build
         * then fails with the empty-value message.
         */
        public Builder version(String version) {
            this.version = version;
            return this;
        }
    }
}
