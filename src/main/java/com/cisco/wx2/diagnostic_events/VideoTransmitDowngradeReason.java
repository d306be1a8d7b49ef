/*
 * Holds three required Boolean flags named for camera, CPU and network, which Gson writes under
 * their field names. build() constructs from the Builder and then calls validate(), throwing
 * ValidationException if any flag is null. The copying builder and the direct setters let callers
 * change flags afterwards, and the setters do so without a new check.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoTransmitDowngradeReason
        implements Validateable {


    /**
     * Boxed so that an unset flag can be told apart from false.
     */
    @Expose
    @SerializedName("isCamera")
    private Boolean isCamera;
    @Expose
    @SerializedName("isCpu")
    private Boolean isCpu;
    @Expose
    @SerializedName("isNetwork")
    private Boolean isNetwork;

    private VideoTransmitDowngradeReason() {
    }

    private VideoTransmitDowngradeReason(Builder builder) {
        isCamera = builder.isCamera;
        isCpu = builder.isCpu;
        isNetwork = builder.isNetwork;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(VideoTransmitDowngradeReason copyObj) {
        return new Builder(copyObj);
    }

    /**
     * Example: isCamera false, isCpu true and isNetwork null give one error, for isNetwork; false
     * passes because the test is only for null.
     */
    @Override
    public ValidationError validate() {
        ValidationError validationError = new ValidationError();

        if (getIsCamera() == null) {
            validationError.addError("VideoTransmitDowngradeReason: missing required property isCamera");
        }
        if (getIsCpu() == null) {
            validationError.addError("VideoTransmitDowngradeReason: missing required property isCpu");
        }
        if (getIsNetwork() == null) {
            validationError.addError("VideoTransmitDowngradeReason: missing required property isNetwork");
        }

        return validationError;
    }

    public Boolean getIsCamera() {
        return isCamera;
    }

    /**
     * Returns the same field whatever the flag.
     */
    public Boolean getIsCamera(boolean validate) {
        return isCamera;
    }

    public Boolean getIsCpu() {
        return isCpu;
    }

    public Boolean getIsCpu(boolean validate) {
        return isCpu;
    }

    public Boolean getIsNetwork() {
        return isNetwork;
    }

    public Boolean getIsNetwork(boolean validate) {
        return isNetwork;
    }

    public void setIsCamera(Boolean input) {
        isCamera = input;
    }

    public void setIsCpu(Boolean input) {
        isCpu = input;
    }

    public void setIsNetwork(Boolean input) {
        isNetwork = input;
    }

    public static class Builder {

        private Boolean isCamera;
        private Boolean isCpu;
        private Boolean isNetwork;

        public Builder() {
        }

        /**
         * Copies the three flags through the source's getters; the copy and the source then change
         * independently.
         */
        public Builder(VideoTransmitDowngradeReason copyObj) {
            isCamera = copyObj.getIsCamera();
            isCpu = copyObj.getIsCpu();
            isNetwork = copyObj.getIsNetwork();
        }

        /**
         * Validates the new object before returning it, so a caller holding the result knows all
         * three flags were non-null at that moment.
         */
        public VideoTransmitDowngradeReason build()
                throws ValidationException {
            VideoTransmitDowngradeReason builtObject = new VideoTransmitDowngradeReason(this);
            ValidationError validationError = builtObject.validate();
            if (validationError.hasErrors()) {
                throw new ValidationException("VideoTransmitDowngradeReason did not validate", validationError);
            }
            return builtObject;
        }

        public Boolean getIsCamera() {
            return isCamera;
        }

        public Boolean getIsCpu() {
            return isCpu;
        }

        public Boolean getIsNetwork() {
            return isNetwork;
        }

        /**
         * Stores the argument, null included, and returns this builder for chaining; a null here
         * only shows up as an error when build() runs.
         */
        public Builder isCamera(Boolean isCamera) {
            this.isCamera = isCamera;
            return (this);
        }

        public Builder isCpu(Boolean isCpu) {
            this.isCpu = isCpu;
            return (this);
        }

        public Builder isNetwork(Boolean isNetwork) {
            this.isNetwork = isNetwork;
            return (this);
        }
    }

}
