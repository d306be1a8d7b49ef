/*
 * Holds one interval of media quality measurements as a Gson-mapped object: audio and video
 * session lists in each direction, a metadata object and an interval number. Instances come only
 * from the nested Builder. Its build() constructs the object, runs validate() and throws
 * ValidationException if any message was collected, so a freshly built object has all six
 * properties non-null and every non-null nested element valid. validate() only gathers messages
 * into one ValidationError and never throws. Builder(original) copies by rebuilding each nested
 * element, and the public setters change fields later without re-validating.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MQEInterval implements Validateable {
    @Expose
    @SerializedName("audioReceive")
    private List<MQEIntervalSessionReceiveAudio> audioReceive;

    @Expose
    @SerializedName("audioTransmit")
    private List<MQEIntervalSessionTransmitAudio> audioTransmit;

    @Expose
    @SerializedName("intervalMetadata")
    private MQEIntervalMetadata intervalMetadata;

    @Expose
    @SerializedName("intervalNumber")
    private Long intervalNumber;

    @Expose
    @SerializedName("videoReceive")
    private List<MQEIntervalSessionReceiveVideo> videoReceive;

    @Expose
    @SerializedName("videoTransmit")
    private List<MQEIntervalSessionTransmitVideo> videoTransmit;

    /**
     * Checks each property in declaration order and adds one message per missing property, then
     * merges the errors from each nested element's own validate(). An empty list passes, and null
     * entries inside a list are skipped, so a list holding only nulls is accepted. For example, a
     * null intervalNumber and a null videoTransmit give two messages in one ValidationError, and
     * build() then throws once carrying both.
     */
    public ValidationError validate() {
        ValidationError rval = new ValidationError();
        if ( getAudioReceive() == null ) {
            rval.addError("MQEInterval: missing required property audioReceive");
        }
        else {
            // Nested errors are merged into the same result rather than stopping at the first bad
            // session, so one call reports every failing entry.
            for ( MQEIntervalSessionReceiveAudio oneAudioReceive : getAudioReceive() ) {
                if ( oneAudioReceive != null ) {
                    rval.addValidationErrors(oneAudioReceive.validate());
                }
            }
        }
        if ( getAudioTransmit() == null ) {
            rval.addError("MQEInterval: missing required property audioTransmit");
        }
        else {
            for ( MQEIntervalSessionTransmitAudio oneAudioTransmit : getAudioTransmit() ) {
                if ( oneAudioTransmit != null ) {
                    rval.addValidationErrors(oneAudioTransmit.validate());
                }
            }
        }
        if ( getIntervalMetadata() == null ) {
            rval.addError("MQEInterval: missing required property intervalMetadata");
        }
        else {
            // Pulls in the metadata's own rules, such as its required non-empty peerReflexiveIP
            // and its 0 to 100 CPU ranges.
            rval.addValidationErrors(getIntervalMetadata().validate());
        }
        // Only presence is checked; any Long value, including zero or a negative number, is
        // accepted.
        if ( getIntervalNumber() == null ) {
            rval.addError("MQEInterval: missing required property intervalNumber");
        }
        if ( getVideoReceive() == null ) {
            rval.addError("MQEInterval: missing required property videoReceive");
        }
        else {
            for ( MQEIntervalSessionReceiveVideo oneVideoReceive : getVideoReceive() ) {
                if ( oneVideoReceive != null ) {
                    rval.addValidationErrors(oneVideoReceive.validate());
                }
            }
        }
        if ( getVideoTransmit() == null ) {
            rval.addError("MQEInterval: missing required property videoTransmit");
        }
        else {
            for ( MQEIntervalSessionTransmitVideo oneVideoTransmit : getVideoTransmit() ) {
                if ( oneVideoTransmit != null ) {
                    rval.addValidationErrors(oneVideoTransmit.validate());
                }
            }
        }
        return rval;
    }
    
    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(MQEInterval original) {
        return new Builder(original);
    }

    private MQEInterval() {
        // this must be private as it will not pass the validation in its
        // default state. Use the builder method to set up this object.
    }

    /**
     * Copies the builder's references as they are, so the built object and the builder share the
     * same list instances; two build() calls on one builder also share lists, and later changes to
     * a list passed to the builder show up in the object.
     */
    private MQEInterval(Builder aBuilder) {
        this.audioReceive = aBuilder.audioReceive;
        this.audioTransmit = aBuilder.audioTransmit;
        this.intervalMetadata = aBuilder.intervalMetadata;
        this.intervalNumber = aBuilder.intervalNumber;
        this.videoReceive = aBuilder.videoReceive;
        this.videoTransmit = aBuilder.videoTransmit;
    }

    public List<MQEIntervalSessionReceiveAudio> getAudioReceive() {
        return this.audioReceive;
    }

    /**
     * The ignoreBlank flag is not read; each boolean overload returns the same field as its
     * no-argument twin.
     */
    public List<MQEIntervalSessionReceiveAudio> getAudioReceive(boolean ignoreBlank) {
        return this.audioReceive;
    }

    public List<MQEIntervalSessionTransmitAudio> getAudioTransmit() {
        return this.audioTransmit;
    }

    public List<MQEIntervalSessionTransmitAudio> getAudioTransmit(boolean ignoreBlank) {
        return this.audioTransmit;
    }

    public MQEIntervalMetadata getIntervalMetadata() {
        return this.intervalMetadata;
    }

    public MQEIntervalMetadata getIntervalMetadata(boolean ignoreBlank) {
        return this.intervalMetadata;
    }

    public Long getIntervalNumber() {
        return this.intervalNumber;
    }

    public Long getIntervalNumber(boolean ignoreBlank) {
        return this.intervalNumber;
    }

    public List<MQEIntervalSessionReceiveVideo> getVideoReceive() {
        return this.videoReceive;
    }

    public List<MQEIntervalSessionReceiveVideo> getVideoReceive(boolean ignoreBlank) {
        return this.videoReceive;
    }

    public List<MQEIntervalSessionTransmitVideo> getVideoTransmit() {
        return this.videoTransmit;
    }

    public List<MQEIntervalSessionTransmitVideo> getVideoTransmit(boolean ignoreBlank) {
        return this.videoTransmit;
    }

    /**
     * Setters assign without validating, so they can put a built object into a state validate()
     * would reject, such as a null required list.
     */
    public void setAudioReceive(List<MQEIntervalSessionReceiveAudio> audioReceive) {
        this.audioReceive = audioReceive;
    }

    public void setAudioTransmit(List<MQEIntervalSessionTransmitAudio> audioTransmit) {
        this.audioTransmit = audioTransmit;
    }

    public void setIntervalMetadata(MQEIntervalMetadata intervalMetadata) {
        this.intervalMetadata = intervalMetadata;
    }

    public void setIntervalNumber(Long intervalNumber) {
        this.intervalNumber = intervalNumber;
    }

    public void setVideoReceive(List<MQEIntervalSessionReceiveVideo> videoReceive) {
        this.videoReceive = videoReceive;
    }

    public void setVideoTransmit(List<MQEIntervalSessionTransmitVideo> videoTransmit) {
        this.videoTransmit = videoTransmit;
    }

    public static class Builder {
        private List<MQEIntervalSessionReceiveAudio> audioReceive;
        private List<MQEIntervalSessionTransmitAudio> audioTransmit;
        private MQEIntervalMetadata intervalMetadata;
        private Long intervalNumber;
        private List<MQEIntervalSessionReceiveVideo> videoReceive;
        private List<MQEIntervalSessionTransmitVideo> videoTransmit;

        /**
         * Starts with every field null, so build() fails until all six properties are set.
         */
        public Builder() {

        }

        /**
         * Copies the original by rebuilding every nested element through its own builder. An
         * element whose rebuild throws is kept as the original instance, so the copy holds as
         * many entries as the original.
         */
        public Builder(MQEInterval original) {
            // A null source list stays null in the copy, which build() reports as missing; a
            // non-null list gets a fresh ArrayList, so the copy does not share the list object
            // with the original.
            if ( original.getAudioReceive() != null ) {
                this.audioReceive = new ArrayList<MQEIntervalSessionReceiveAudio>();
                for ( MQEIntervalSessionReceiveAudio oneOriginalAudioReceive : original.getAudioReceive() ) {
                    try {
                        // Each element goes through its own builder, which re-runs its validation;
                        // an element that fails lands in the catch and is kept as the same
                        // instance rather than a copy.
                        this.audioReceive.add(MQEIntervalSessionReceiveAudio.builder(oneOriginalAudioReceive).build());
                    }
                    catch ( Exception e ) {
                        this.audioReceive.add(oneOriginalAudioReceive);
                    }
                }
            }
            if ( original.getAudioTransmit() != null ) {
                this.audioTransmit = new ArrayList<MQEIntervalSessionTransmitAudio>();
                for ( MQEIntervalSessionTransmitAudio oneOriginalAudioTransmit : original.getAudioTransmit() ) {
                    try {
                        this.audioTransmit.add(MQEIntervalSessionTransmitAudio.builder(oneOriginalAudioTransmit).build());
                    }
                    catch ( Exception e ) {
                        this.audioTransmit.add(oneOriginalAudioTransmit);
                    }
                }
            }
            // A list entry that fails to rebuild is kept as it is, but a dropped intervalMetadata
            // leaves this field null, so build() on the copy throws for the missing required property.
            try {
                // If the original metadata is null, MQEIntervalMetadata's copy constructor throws
                // a NullPointerException at original.getOtherGpuInfo(), which sits outside its own
                // try blocks, and that exception is caught here too.
                this.intervalMetadata = MQEIntervalMetadata.builder(original.getIntervalMetadata()).build();
            }
            catch ( Exception e ) {
                // if we got a bad value from the original we just drop it.
            }
            // Long is immutable, so copying the reference is enough.
            this.intervalNumber = original.getIntervalNumber();
            if ( original.getVideoReceive() != null ) {
                this.videoReceive = new ArrayList<MQEIntervalSessionReceiveVideo>();
                for ( MQEIntervalSessionReceiveVideo oneOriginalVideoReceive : original.getVideoReceive() ) {
                    try {
                        this.videoReceive.add(MQEIntervalSessionReceiveVideo.builder(oneOriginalVideoReceive).build());
                    }
                    catch ( Exception e ) {
                        this.videoReceive.add(oneOriginalVideoReceive);
                    }
                }
            }
            if ( original.getVideoTransmit() != null ) {
                this.videoTransmit = new ArrayList<MQEIntervalSessionTransmitVideo>();
                for ( MQEIntervalSessionTransmitVideo oneOriginalVideoTransmit : original.getVideoTransmit() ) {
                    try {
                        this.videoTransmit.add(MQEIntervalSessionTransmitVideo.builder(oneOriginalVideoTransmit).build());
                    }
                    catch ( Exception e ) {
                        this.videoTransmit.add(oneOriginalVideoTransmit);
                    }
                }
            }
        }

        /**
         * Validation runs on the constructed instance, so on failure the caller only ever sees the
         * exception, whose ValidationError lists every problem found.
         */
        public MQEInterval build() throws ValidationException {
            MQEInterval object = new MQEInterval(this);
            ValidationError validationError = object.validate();
            if ( validationError.hasErrors()) {
                throw new ValidationException("MQEInterval did not validate", validationError);
            }
            return object;
        }

        /**
         * Stores the caller's list itself, not a copy.
         */
        public Builder audioReceive(List<MQEIntervalSessionReceiveAudio> audioReceive) {
            this.audioReceive = audioReceive;
            return this;
        }

        public Builder audioTransmit(List<MQEIntervalSessionTransmitAudio> audioTransmit) {
            this.audioTransmit = audioTransmit;
            return this;
        }

        /**
         * Builder getters expose the current values, including the live list references, for
         * inspection before build().
         */
        public List<MQEIntervalSessionReceiveAudio> getAudioReceive() {
            return this.audioReceive;
        }

        public List<MQEIntervalSessionTransmitAudio> getAudioTransmit() {
            return this.audioTransmit;
        }

        public MQEIntervalMetadata getIntervalMetadata() {
            return this.intervalMetadata;
        }

        public Long getIntervalNumber() {
            return this.intervalNumber;
        }

        public List<MQEIntervalSessionReceiveVideo> getVideoReceive() {
            return this.videoReceive;
        }

        public List<MQEIntervalSessionTransmitVideo> getVideoTransmit() {
            return this.videoTransmit;
        }

        public Builder intervalMetadata(MQEIntervalMetadata intervalMetadata) {
            this.intervalMetadata = intervalMetadata;
            return this;
        }

        public Builder intervalNumber(Long intervalNumber) {
            this.intervalNumber = intervalNumber;
            return this;
        }

        public Builder videoReceive(List<MQEIntervalSessionReceiveVideo> videoReceive) {
            this.videoReceive = videoReceive;
            return this;
        }

        public Builder videoTransmit(List<MQEIntervalSessionTransmitVideo> videoTransmit) {
            this.videoTransmit = videoTransmit;
            return this;
        }

    }
}
