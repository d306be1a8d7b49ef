/*
 * Carries five key-frame counters, which Gson serializes under their field names. Of these,
 * receivedKeyFrames and requestedKeyFrames are required, and the three receivedKeyFrames*
 * breakdowns are optional. Callers fill a Builder and call build(), and get back either a
 * validated object or a ValidationException listing every missing required counter. The copying
 * builder(VideoReceiveKeyFrame) path lets a caller start from an existing object and change some
 * counters. Setters on the built object change fields without validation.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoReceiveKeyFrame
        implements Validateable {


    /**
     * Boxed Long, so an absent counter stays null and validate() can report it instead of reading
     * a default of 0.
     */
    @Expose
    @SerializedName("receivedKeyFrames")
    private Long receivedKeyFrames;
    @Expose
    @SerializedName("receivedKeyFramesForRequest")
    private Long receivedKeyFramesForRequest;
    @Expose
    @SerializedName("receivedKeyFramesSourceChange")
    private Long receivedKeyFramesSourceChange;
    @Expose
    @SerializedName("receivedKeyFramesUnknown")
    private Long receivedKeyFramesUnknown;
    @Expose
    @SerializedName("requestedKeyFrames")
    private Long requestedKeyFrames;

    /**
     * Leaves every counter null; an object made this way, for example by Gson, fails validate() on
     * both required counters until they are set.
     */
    private VideoReceiveKeyFrame() {
    }

    private VideoReceiveKeyFrame(Builder builder) {
        receivedKeyFrames = builder.receivedKeyFrames;
        receivedKeyFramesForRequest = builder.receivedKeyFramesForRequest;
        receivedKeyFramesSourceChange = builder.receivedKeyFramesSourceChange;
        receivedKeyFramesUnknown = builder.receivedKeyFramesUnknown;
        requestedKeyFrames = builder.requestedKeyFrames;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(VideoReceiveKeyFrame copyObj) {
        return new Builder(copyObj);
    }

    /**
     * Example: receivedKeyFrames 12 with every other counter null gives one error, for
     * requestedKeyFrames. With both required counters null there are two errors, in field order.
     */
    @Override
    public ValidationError validate() {
        ValidationError validationError = new ValidationError();

        if (getReceivedKeyFrames() == null) {
            validationError.addError("VideoReceiveKeyFrame: missing required property receivedKeyFrames");
        }
        // These three optional counters are read but not tested, so a null here never adds an
        // error.
        getReceivedKeyFramesForRequest();
        getReceivedKeyFramesSourceChange();
        getReceivedKeyFramesUnknown();
        if (getRequestedKeyFrames() == null) {
            validationError.addError("VideoReceiveKeyFrame: missing required property requestedKeyFrames");
        }

        return validationError;
    }

    public Long getReceivedKeyFrames() {
        return receivedKeyFrames;
    }

    /**
     * Returns the same field whatever the flag; no validation happens here.
     */
    public Long getReceivedKeyFrames(boolean validate) {
        return receivedKeyFrames;
    }

    public Long getReceivedKeyFramesForRequest() {
        return receivedKeyFramesForRequest;
    }

    public Long getReceivedKeyFramesForRequest(boolean validate) {
        return receivedKeyFramesForRequest;
    }

    public Long getReceivedKeyFramesSourceChange() {
        return receivedKeyFramesSourceChange;
    }

    public Long getReceivedKeyFramesSourceChange(boolean validate) {
        return receivedKeyFramesSourceChange;
    }

    public Long getReceivedKeyFramesUnknown() {
        return receivedKeyFramesUnknown;
    }

    public Long getReceivedKeyFramesUnknown(boolean validate) {
        return receivedKeyFramesUnknown;
    }

    public Long getRequestedKeyFrames() {
        return requestedKeyFrames;
    }

    public Long getRequestedKeyFrames(boolean validate) {
        return requestedKeyFrames;
    }

    /**
     * Setters replace a field on a built object directly, so a required counter set to null later
     * goes unnoticed until validate() is called again.
     */
    public void setReceivedKeyFrames(Long input) {
        receivedKeyFrames = input;
    }

    public void setReceivedKeyFramesForRequest(Long input) {
        receivedKeyFramesForRequest = input;
    }

    public void setReceivedKeyFramesSourceChange(Long input) {
        receivedKeyFramesSourceChange = input;
    }

    public void setReceivedKeyFramesUnknown(Long input) {
        receivedKeyFramesUnknown = input;
    }

    public void setRequestedKeyFrames(Long input) {
        requestedKeyFrames = input;
    }

    public static class Builder {

        private Long receivedKeyFrames;
        private Long receivedKeyFramesForRequest;
        private Long receivedKeyFramesSourceChange;
        private Long receivedKeyFramesUnknown;
        private Long requestedKeyFrames;

        public Builder() {
        }

        /**
         * Copies all five counters, optional ones included, so build() on an unchanged copy
         * validates the same way the source does.
         */
        public Builder(VideoReceiveKeyFrame copyObj) {
            receivedKeyFrames = copyObj.getReceivedKeyFrames();
            receivedKeyFramesForRequest = copyObj.getReceivedKeyFramesForRequest();
            receivedKeyFramesSourceChange = copyObj.getReceivedKeyFramesSourceChange();
            receivedKeyFramesUnknown = copyObj.getReceivedKeyFramesUnknown();
            requestedKeyFrames = copyObj.getRequestedKeyFrames();
        }

        /**
         * Constructs from this builder's current values and then validates, throwing with the
         * collected errors, so no object missing a required counter is returned from here.
         */
        public VideoReceiveKeyFrame build()
                throws ValidationException {
            VideoReceiveKeyFrame builtObject = new VideoReceiveKeyFrame(this);
            ValidationError validationError = builtObject.validate();
            if (validationError.hasErrors()) {
                throw new ValidationException("VideoReceiveKeyFrame did not validate", validationError);
            }
            return builtObject;
        }

        public Long getReceivedKeyFrames() {
            return receivedKeyFrames;
        }

        public Long getReceivedKeyFramesForRequest() {
            return receivedKeyFramesForRequest;
        }

        public Long getReceivedKeyFramesSourceChange() {
            return receivedKeyFramesSourceChange;
        }

        public Long getReceivedKeyFramesUnknown() {
            return receivedKeyFramesUnknown;
        }

        public Long getRequestedKeyFrames() {
            return requestedKeyFrames;
        }

        /**
         * Each fluent setter stores its argument, null included, and returns the same builder so
         * calls chain, e.g. builder().receivedKeyFrames(12L).requestedKeyFrames(3L).build().
         */
        public Builder receivedKeyFrames(Long receivedKeyFrames) {
            this.receivedKeyFrames = receivedKeyFrames;
            return (this);
        }

        public Builder receivedKeyFramesForRequest(Long receivedKeyFramesForRequest) {
            this.receivedKeyFramesForRequest = receivedKeyFramesForRequest;
            return (this);
        }

        public Builder receivedKeyFramesSourceChange(Long receivedKeyFramesSourceChange) {
            this.receivedKeyFramesSourceChange = receivedKeyFramesSourceChange;
            return (this);
        }

        public Builder receivedKeyFramesUnknown(Long receivedKeyFramesUnknown) {
            this.receivedKeyFramesUnknown = receivedKeyFramesUnknown;
            return (this);
        }

        public Builder requestedKeyFrames(Long requestedKeyFrames) {
            this.requestedKeyFrames = requestedKeyFrames;
            return (this);
        }
    }

}
