/*
 * Holds three encode quality numbers, which Gson writes only for fields marked @Expose. Instances
 * come from the Builder: its setters collect values, and build() passes them to the private
 * constructor and then runs validate(), throwing ValidationException if any of the three is null.
 * The instance setters skip that check, so a built object can later hold nulls.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoEncodeQuality
        implements Validateable {


    @Expose
    @SerializedName("maxFrameQp")
    private Long maxFrameQp;
    @Expose
    @SerializedName("maxNoiseLevel")
    private Long maxNoiseLevel;
    @Expose
    @SerializedName("minRegionQp")
    private Long minRegionQp;

    /**
     * Leaves every field null; reflective creation such as Gson deserialization can use it, and an
     * object made this way has not been validated.
     */
    private VideoEncodeQuality() {
    }

    private VideoEncodeQuality(Builder builder) {
        maxFrameQp = builder.maxFrameQp;
        maxNoiseLevel = builder.maxNoiseLevel;
        minRegionQp = builder.minRegionQp;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(VideoEncodeQuality copyObj) {
        return new Builder(copyObj);
    }

    /**
     * Checks every property rather than stopping at the first gap, so an object with only
     * maxFrameQp set yields two messages. A zero counts as present and passes; only null fails.
     */
    @Override
    public ValidationError validate() {
        ValidationError validationError = new ValidationError();

        if (getMaxFrameQp() == null) {
            validationError.addError("VideoEncodeQuality: missing required property maxFrameQp");
        }
        if (getMaxNoiseLevel() == null) {
            validationError.addError("VideoEncodeQuality: missing required property maxNoiseLevel");
        }
        if (getMinRegionQp() == null) {
            validationError.addError("VideoEncodeQuality: missing required property minRegionQp");
        }

        return validationError;
    }

    public Long getMaxFrameQp() {
        return maxFrameQp;
    }

    /**
     * The flag does not change the result; this returns the same field as getMaxFrameQp().
     */
    public Long getMaxFrameQp(boolean validate) {
        return maxFrameQp;
    }

    public Long getMaxNoiseLevel() {
        return maxNoiseLevel;
    }

    public Long getMaxNoiseLevel(boolean validate) {
        return maxNoiseLevel;
    }

    public Long getMinRegionQp() {
        return minRegionQp;
    }

    public Long getMinRegionQp(boolean validate) {
        return minRegionQp;
    }

    public void setMaxFrameQp(Long input) {
        maxFrameQp = input;
    }

    public void setMaxNoiseLevel(Long input) {
        maxNoiseLevel = input;
    }

    public void setMinRegionQp(Long input) {
        minRegionQp = input;
    }

    public static class Builder {

        private Long maxFrameQp;
        private Long maxNoiseLevel;
        private Long minRegionQp;

        public Builder() {
        }

        /**
         * Reads the source through its getters; Long values are immutable and setters replace the
         * reference, so later changes to either object do not affect the other.
         */
        public Builder(VideoEncodeQuality copyObj) {
            maxFrameQp = copyObj.getMaxFrameQp();
            maxNoiseLevel = copyObj.getMaxNoiseLevel();
            minRegionQp = copyObj.getMinRegionQp();
        }

        /**
         * Builds first and then validates the finished object, so the rules live only in
         * validate(). On failure the object is dropped and the builder keeps its values for
         * another try.
         */
        public VideoEncodeQuality build() throws ValidationException {
            VideoEncodeQuality builtObject = new VideoEncodeQuality(this);
            ValidationError validationError = builtObject.validate();
            if (validationError.hasErrors()) {
                throw new ValidationException("VideoEncodeQuality did not validate",validationError);
            }
            return builtObject;
        }

        public Long getMaxFrameQp() {
            return maxFrameQp;
        }

        public Long getMaxNoiseLevel() {
            return maxNoiseLevel;
        }

        public Long getMinRegionQp() {
            return minRegionQp;
        }

        public Builder maxFrameQp(Long maxFrameQp) {
            this.maxFrameQp = maxFrameQp;
            return (this);
        }

        public Builder maxNoiseLevel(Long maxNoiseLevel) {
            this.maxNoiseLevel = maxNoiseLevel;
            return (this);
        }

        public Builder minRegionQp(Long minRegionQp) {
            this.minRegionQp = minRegionQp;
            return (this);
        }
    }

}
