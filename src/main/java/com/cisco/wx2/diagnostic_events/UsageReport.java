/*
 * Records a usage summary: a duration in seconds and whether audio and video were present. All
 * three fields are required. Builder.build() copies the builder's values through the private
 * constructor, runs validate(), and throws ValidationException that lists every null field.
 * Setters and Gson deserialisation through the no-argument constructor skip that check.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsageReport
    implements Validateable
{

    /**
     * Boxed so that "not set" can be told apart from 0. validate() checks only for null, so 0 or a
     * negative count passes.
     */
    @SerializedName("durationSecs")
    @Expose
    private Integer durationSecs;
    @SerializedName("hasAudio")
    @Expose
    private Boolean hasAudio;
    @SerializedName("hasVideo")
    @Expose
    private Boolean hasVideo;

    /**
     * Checks each field independently. An empty builder yields three missing-property errors, in
     * the order durationSecs, hasAudio, hasVideo.
     */
    @Override
    public ValidationError validate() {
        ValidationError err = new ValidationError();

        Integer durationSecsVal = getDurationSecs();
        if (durationSecsVal == null) {
            err.addError("UsageReport: missing required property durationSecs");
        }
        Boolean hasAudioVal = getHasAudio();
        if (hasAudioVal == null) {
            err.addError("UsageReport: missing required property hasAudio");
        }
        Boolean hasVideoVal = getHasVideo();
        if (hasVideoVal == null) {
            err.addError("UsageReport: missing required property hasVideo");
        }
        return err;
    }

    private UsageReport() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(UsageReport obj) {
        return new Builder(obj);
    }

    private UsageReport(Builder builder) {

        durationSecs = builder.durationSecs;
        hasAudio = builder.hasAudio;
        hasVideo = builder.hasVideo;
    }

    public Integer getDurationSecs() {
        return durationSecs;
    }

    /**
     * The flag is ignored here and in the other boolean overloads; each returns the same field as
     * its no-argument form.
     */
    public Integer getDurationSecs(boolean validate) {
        Integer val = durationSecs;
        return val;
    }

    public Boolean getHasAudio() {
        return hasAudio;
    }

    public Boolean getHasAudio(boolean validate) {
        Boolean val = hasAudio;
        return val;
    }

    public Boolean getHasVideo() {
        return hasVideo;
    }

    public Boolean getHasVideo(boolean validate) {
        Boolean val = hasVideo;
        return val;
    }

    public void setDurationSecs(Integer durationSecs) {
        this.durationSecs = durationSecs;
    }

    public void setHasAudio(Boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public static class Builder {

        private Integer durationSecs;
        private Boolean hasAudio;
        private Boolean hasVideo;

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        /**
         * obj must be non-null. Values are copied as they stand, so a builder made from an object
         * whose required field was later set to null fails at build().
         */
        @SuppressWarnings("unchecked")
        public Builder(UsageReport obj) {
            this.durationSecs = obj.getDurationSecs();
            this.hasAudio = obj.getHasAudio();
            this.hasVideo = obj.getHasVideo();
        }

        /**
         * Example: durationSecs(30).hasAudio(true) without hasVideo throws, with a single error
         * for hasVideo.
         */
        public UsageReport build()
            throws ValidationException
        {
            UsageReport model = new UsageReport(this);
            ValidationError err = model.validate();
            if (err.hasErrors()) {
                throw new ValidationException("UsageReport did not validate", err);
            }
            return model;
        }

        @SuppressWarnings("unchecked")
        public Builder durationSecs(Integer durationSecs) {
            this.durationSecs = durationSecs;
            return this;
        }

        public Integer getDurationSecs() {
            return durationSecs;
        }

        public Boolean getHasAudio() {
            return hasAudio;
        }

        public Boolean getHasVideo() {
            return hasVideo;
        }

        @SuppressWarnings("unchecked")
        public Builder hasAudio(Boolean hasAudio) {
            this.hasAudio = hasAudio;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder hasVideo(Boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

    }

}
