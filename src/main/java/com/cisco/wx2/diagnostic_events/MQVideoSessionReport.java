/*
 * Holds one video media-quality session report as a Gson-serialisable event: receive (rx) and
 * transmit (tx) video metrics, plus nested key-frame, downgrade, encode-quality and
 * experience-score objects, on top of the shared fields of MQSessionReportCommon. Reports are made
 * through the nested Builder. builder() starts empty, builder(source) seeds a builder from an
 * existing report, fluent setters fill fields, and build() hands the builder to the private
 * constructor, which takes the common part via super and then each video field. This class checks
 * nothing while building; validate() is called afterwards and returns one ValidationError that
 * gathers the common checks, the numeric range checks and each nested object's own validate
 * result. Plain setters change a built report in place without going back through the builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MQVideoSessionReport extends MQSessionReportCommon<MQVideoSessionReport> {
    @Expose
    @SerializedName("rxActiveSpeakerFrameSize")
    private Integer rxActiveSpeakerFrameSize;
    /**
     * Ratio for the received active-speaker frame size. It is a Float, so fractional values such
     * as 0.5 are allowed; validate only rejects values below 0.
     */
    @Expose
    @SerializedName("rxActiveSpeakerFrameSizeRatio")
    private Float rxActiveSpeakerFrameSizeRatio;
    /**
     * Nested receive key-frame data for the active speaker. validate delegates to the object's own
     * validate and merges what it returns.
     */
    @Expose
    @SerializedName("rxActiveSpeakerKeyFrame")
    private VideoReceiveKeyFrame rxActiveSpeakerKeyFrame;
    /**
     * Nested RTP source-change data for the active speaker. It is validated by delegation in the
     * same way as the key-frame objects.
     */
    @Expose
    @SerializedName("rxActiveSpeakerSourceChanges")
    private RtpSourceChange rxActiveSpeakerSourceChanges;
    /**
     * Received frame rate. validate holds it to the closed range 0 to 300, so 300.0 passes and
     * 300.5 adds an error.
     */
    @Expose
    @SerializedName("rxFrameRate")
    private Float rxFrameRate;
    /**
     * Receive key-frame data for non-active speakers. It uses the same VideoReceiveKeyFrame type
     * as the active-speaker and total fields, so all three are validated the same way.
     */
    @Expose
    @SerializedName("rxNonActiveSpeakerKeyFrame")
    private VideoReceiveKeyFrame rxNonActiveSpeakerKeyFrame;
    /**
     * Optimal active-speaker frame size on receive. Only the floor of 0 is checked.
     */
    @Expose
    @SerializedName("rxOptimalActiveSpeakerFrameSize")
    private Integer rxOptimalActiveSpeakerFrameSize;
    /**
     * Optimal receive frame rate. It shares the 0 to 300 range used for every frame-rate field in
     * this report.
     */
    @Expose
    @SerializedName("rxOptimalFrameRate")
    private Float rxOptimalFrameRate;
    /**
     * Requested active-speaker frame size on receive. Negative values are flagged and there is no
     * ceiling.
     */
    @Expose
    @SerializedName("rxRequestedActiveSpeakerFrameSize")
    private Integer rxRequestedActiveSpeakerFrameSize;
    /**
     * Requested receive frame rate, also bounded 0 to 300 in validate.
     */
    @Expose
    @SerializedName("rxRequestedFrameRate")
    private Float rxRequestedFrameRate;
    /**
     * Received resolution height. Zero is accepted and only negative values are flagged.
     */
    @Expose
    @SerializedName("rxResolutionHeight")
    private Integer rxResolutionHeight;
    /**
     * Received resolution width. It is checked on its own, with no rule tying it to the height.
     */
    @Expose
    @SerializedName("rxResolutionWidth")
    private Integer rxResolutionWidth;
    /**
     * Total receive key-frame data, validated by delegation like the other VideoReceiveKeyFrame
     * fields.
     */
    @Expose
    @SerializedName("rxTotalKeyFrame")
    private VideoReceiveKeyFrame rxTotalKeyFrame;
    /**
     * Transmit downgrade reason for the active speaker. The non-active-speaker field uses the same
     * type, and both are validated through the object's own validate.
     */
    @Expose
    @SerializedName("txActiveSpeakerDowngradeReason")
    private VideoTransmitDowngradeReason txActiveSpeakerDowngradeReason;
    /**
     * Encode quality for the transmitted active-speaker stream, a nested object with its own
     * validate.
     */
    @Expose
    @SerializedName("txActiveSpeakerEncodeQuality")
    private VideoEncodeQuality txActiveSpeakerEncodeQuality;
    /**
     * Transmitted active-speaker frame size, with a floor of 0.
     */
    @Expose
    @SerializedName("txActiveSpeakerFrameSize")
    private Integer txActiveSpeakerFrameSize;
    /**
     * Transmitted active-speaker frame-size ratio, with a floor of 0 and no ceiling.
     */
    @Expose
    @SerializedName("txActiveSpeakerFrameSizeRatio")
    private Float txActiveSpeakerFrameSizeRatio;
    /**
     * Transmit key-frame data for the active speaker. It is a VideoTransmitKeyFrame, unlike the
     * receive-side key-frame fields.
     */
    @Expose
    @SerializedName("txActiveSpeakerKeyFrame")
    private VideoTransmitKeyFrame txActiveSpeakerKeyFrame;
    /**
     * Boolean flag with no validation rule. Null means the value was not given.
     */
    @Expose
    @SerializedName("txAvatar")
    private Boolean txAvatar;
    /**
     * Enum value. validate compares its string form with the name of the unknown member. Both the
     * builder copy and the constructor pass it across by reference.
     */
    @Expose
    @SerializedName("txBackgroundAugmentationType")
    private VideoBackgroundAugmentationType txBackgroundAugmentationType;
    /**
     * Transmit frame rate, bounded 0 to 300 like the receive frame rates.
     */
    @Expose
    @SerializedName("txFrameRate")
    private Float txFrameRate;
    /**
     * Boolean flag with no validation rule. A null value stays null through building and copying.
     */
    @Expose
    @SerializedName("txHardwareEncoded")
    private Boolean txHardwareEncoded;
    /**
     * Transmit downgrade reason for non-active speakers, validated by delegation.
     */
    @Expose
    @SerializedName("txNonActiveSpeakerDowngradeReason")
    private VideoTransmitDowngradeReason txNonActiveSpeakerDowngradeReason;
    /**
     * Transmit key-frame data for non-active speakers, validated by delegation.
     */
    @Expose
    @SerializedName("txNonActiveSpeakerKeyFrame")
    private VideoTransmitKeyFrame txNonActiveSpeakerKeyFrame;
    /**
     * Requested transmit active-speaker frame size, with a floor of 0.
     */
    @Expose
    @SerializedName("txRequestedActiveSpeakerFrameSize")
    private Integer txRequestedActiveSpeakerFrameSize;
    /**
     * Transmitted resolution height. Only negative values are flagged.
     */
    @Expose
    @SerializedName("txResolutionHeight")
    private Integer txResolutionHeight;
    /**
     * Transmitted resolution width. Only negative values are flagged, and it is not compared with
     * the height.
     */
    @Expose
    @SerializedName("txResolutionWidth")
    private Integer txResolutionWidth;
    /**
     * Total transmit key-frame data, validated by delegation.
     */
    @Expose
    @SerializedName("txTotalKeyFrame")
    private VideoTransmitKeyFrame txTotalKeyFrame;
    /**
     * Nested video experience score. It is the last item validate checks.
     */
    @Expose
    @SerializedName("userExperienceScore")
    private UserExperienceVideoScore userExperienceScore;

    /**
     * Validate the content of this event.
     */
    @Override
    public ValidationError validate() {
        // Starts from the superclass result, so errors from the common fields come first. Every
        // check below appends to this same object instead of stopping at the first problem.
        ValidationError e = super.validate();
        // Each field is checked only when it is present, so a null field adds nothing. A report
        // with no video fields set therefore returns just the superclass result.
        if (getRxActiveSpeakerFrameSize() != null) {
            if (getRxActiveSpeakerFrameSize() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxActiveSpeakerFrameSize");
            }
        }
        if (getRxActiveSpeakerFrameSizeRatio() != null) {
            if (getRxActiveSpeakerFrameSizeRatio() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxActiveSpeakerFrameSizeRatio");
            }
        }
        // A nested value runs its own validate, and the returned errors are merged into e. A fault
        // deep inside a key-frame object therefore shows up in this one result.
        if (getRxActiveSpeakerKeyFrame() != null) {
            e.addValidationErrors(getRxActiveSpeakerKeyFrame().validate());
        }
        if (getRxActiveSpeakerSourceChanges() != null) {
            e.addValidationErrors(getRxActiveSpeakerSourceChanges().validate());
        }
        // Both bounds are tested separately under one null check, and the comparisons are strict.
        // For example, 450 fails only the upper test and adds one error, -2 fails only the lower
        // test, and 0 and 300 both pass.
        if (getRxFrameRate() != null) {
            if (getRxFrameRate() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxFrameRate");
            }
            if (getRxFrameRate() > 300) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value greater than maximum allowed 300 rxFrameRate");
            }
        }
        if (getRxNonActiveSpeakerKeyFrame() != null) {
            e.addValidationErrors(getRxNonActiveSpeakerKeyFrame().validate());
        }
        // Frame-size fields are Integers with a floor of 0 and no ceiling, so a very large size
        // such as 1000000 passes.
        if (getRxOptimalActiveSpeakerFrameSize() != null) {
            if (getRxOptimalActiveSpeakerFrameSize() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxOptimalActiveSpeakerFrameSize");
            }
        }
        // Same closed 0 to 300 range as rxFrameRate, with one error per violated bound.
        if (getRxOptimalFrameRate() != null) {
            if (getRxOptimalFrameRate() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxOptimalFrameRate");
            }
            if (getRxOptimalFrameRate() > 300) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value greater than maximum allowed 300 rxOptimalFrameRate");
            }
        }
        if (getRxRequestedActiveSpeakerFrameSize() != null) {
            if (getRxRequestedActiveSpeakerFrameSize() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxRequestedActiveSpeakerFrameSize");
            }
        }
        // Requested receive frame rate, checked like the other rates. A value of -1 adds only the
        // minimum error.
        if (getRxRequestedFrameRate() != null) {
            if (getRxRequestedFrameRate() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxRequestedFrameRate");
            }
            if (getRxRequestedFrameRate() > 300) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value greater than maximum allowed 300 rxRequestedFrameRate");
            }
        }
        // Height and width are checked one after the other with no cross-check. A 0 by 0
        // resolution passes, while -1 for both adds two errors.
        if (getRxResolutionHeight() != null) {
            if (getRxResolutionHeight() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxResolutionHeight");
            }
        }
        if (getRxResolutionWidth() != null) {
            if (getRxResolutionWidth() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 rxResolutionWidth");
            }
        }
        // Total receive key frames are the last receive-side nested check before the transmit
        // fields start.
        if (getRxTotalKeyFrame() != null) {
            e.addValidationErrors(getRxTotalKeyFrame().validate());
        }
        // Downgrade reasons and encode quality are objects with their own validate, and their
        // results are merged like the key frames.
        if (getTxActiveSpeakerDowngradeReason() != null) {
            e.addValidationErrors(getTxActiveSpeakerDowngradeReason().validate());
        }
        if (getTxActiveSpeakerEncodeQuality() != null) {
            e.addValidationErrors(getTxActiveSpeakerEncodeQuality().validate());
        }
        if (getTxActiveSpeakerFrameSize() != null) {
            if (getTxActiveSpeakerFrameSize() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 txActiveSpeakerFrameSize");
            }
        }
        if (getTxActiveSpeakerFrameSizeRatio() != null) {
            if (getTxActiveSpeakerFrameSizeRatio() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 txActiveSpeakerFrameSizeRatio");
            }
        }
        if (getTxActiveSpeakerKeyFrame() != null) {
            e.addValidationErrors(getTxActiveSpeakerKeyFrame().validate());
        }
        getTxAvatar();
        // A null enum adds nothing. Otherwise its toString result is compared with the
        // unknown-member name, and an error is added when that comparison holds.
        if (getTxBackgroundAugmentationType() != null && getTxBackgroundAugmentationType().toString() == "TxBackgroundAugmentationType_UNKNOWN") {
            e.addError(
                    "MQVideoSessionReport: " +
                    "Unknown enum value set txBackgroundAugmentationType");
        }
        // Transmit frame rate uses the same 0 to 300 range as the receive rates. For example, 301
        // adds exactly one error.
        if (getTxFrameRate() != null) {
            if (getTxFrameRate() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 txFrameRate");
            }
            if (getTxFrameRate() > 300) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value greater than maximum allowed 300 txFrameRate");
            }
        }
        getTxHardwareEncoded();
        // Non-active-speaker downgrade reason and key frame are merged in that order after the
        // transmit rate checks.
        if (getTxNonActiveSpeakerDowngradeReason() != null) {
            e.addValidationErrors(getTxNonActiveSpeakerDowngradeReason().validate());
        }
        if (getTxNonActiveSpeakerKeyFrame() != null) {
            e.addValidationErrors(getTxNonActiveSpeakerKeyFrame().validate());
        }
        // Transmit frame sizes and resolution follow the receive-side rules: a floor of 0 and no
        // upper bound.
        if (getTxRequestedActiveSpeakerFrameSize() != null) {
            if (getTxRequestedActiveSpeakerFrameSize() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 txRequestedActiveSpeakerFrameSize");
            }
        }
        if (getTxResolutionHeight() != null) {
            if (getTxResolutionHeight() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 txResolutionHeight");
            }
        }
        if (getTxResolutionWidth() != null) {
            if (getTxResolutionWidth() < 0) {
                e.addError(
                        "MQVideoSessionReport: " +
                        "property value less than minimum allowed 0 txResolutionWidth");
            }
        }
        if (getTxTotalKeyFrame() != null) {
            e.addValidationErrors(getTxTotalKeyFrame().validate());
        }
        // The experience score's errors join the rest, so the returned object covers the common
        // part, the numeric ranges and every nested object.
        if (getUserExperienceScore() != null) {
            e.addValidationErrors(getUserExperienceScore().validate());
        }

        // Nothing here throws on an out-of-range value. Every failure is recorded in e, which is
        // returned whether or not anything was added.
        return e;
    }

    /**
     * Mutable staging area for a report. It mirrors each video field and extends the common
     * builder with itself as the generic type, so inherited setters also return
     * MQVideoSessionReport.Builder. Each build() makes a new report from the values held at that
     * moment, so one builder can produce several reports.
     */
    public static class Builder extends MQSessionReportCommon.Builder<MQVideoSessionReport.Builder> {
        /**
         * Builder fields start as null in an empty builder. Null values stay null in the built
         * report, and validate skips them.
         */
        private Integer rxActiveSpeakerFrameSize;
        private Float rxActiveSpeakerFrameSizeRatio;
        private VideoReceiveKeyFrame rxActiveSpeakerKeyFrame;
        private RtpSourceChange rxActiveSpeakerSourceChanges;
        private Float rxFrameRate;
        private VideoReceiveKeyFrame rxNonActiveSpeakerKeyFrame;
        private Integer rxOptimalActiveSpeakerFrameSize;
        private Float rxOptimalFrameRate;
        private Integer rxRequestedActiveSpeakerFrameSize;
        private Float rxRequestedFrameRate;
        private Integer rxResolutionHeight;
        private Integer rxResolutionWidth;
        private VideoReceiveKeyFrame rxTotalKeyFrame;
        private VideoTransmitDowngradeReason txActiveSpeakerDowngradeReason;
        private VideoEncodeQuality txActiveSpeakerEncodeQuality;
        private Integer txActiveSpeakerFrameSize;
        private Float txActiveSpeakerFrameSizeRatio;
        private VideoTransmitKeyFrame txActiveSpeakerKeyFrame;
        private Boolean txAvatar;
        private VideoBackgroundAugmentationType txBackgroundAugmentationType;
        private Float txFrameRate;
        private Boolean txHardwareEncoded;
        private VideoTransmitDowngradeReason txNonActiveSpeakerDowngradeReason;
        private VideoTransmitKeyFrame txNonActiveSpeakerKeyFrame;
        private Integer txRequestedActiveSpeakerFrameSize;
        private Integer txResolutionHeight;
        private Integer txResolutionWidth;
        private VideoTransmitKeyFrame txTotalKeyFrame;
        private UserExperienceVideoScore userExperienceScore;

        /**
         * Creates an empty builder.
         */
        public Builder() {
        }

        /**
         * Initializing constructor.
         */
        public Builder(MQVideoSessionReport source) {
            // The superclass builder takes the common fields first. After that, plain values and
            // the enum are read straight from source, while each nested object goes through its
            // own type's builder(source).build().
            super(source);
            this.rxActiveSpeakerFrameSize = source.getRxActiveSpeakerFrameSize();
            this.rxActiveSpeakerFrameSizeRatio = source.getRxActiveSpeakerFrameSizeRatio();
            // Any exception thrown while rebuilding is caught, and the field stays null. One
            // failing nested value therefore does not stop the other fields from being taken.
            try {
                this.rxActiveSpeakerKeyFrame = VideoReceiveKeyFrame.builder(source.getRxActiveSpeakerKeyFrame()).build();
            }
            catch (Exception e) { // field stays unset
            }
            // Same guarded rebuild for the RTP source-change object.
            try {
                this.rxActiveSpeakerSourceChanges = RtpSourceChange.builder(source.getRxActiveSpeakerSourceChanges()).build();
            }
            catch (Exception e) { // field stays unset
            }
            // Numbers are assigned directly, so a null in source stays null here and is later
            // skipped by validate.
            this.rxFrameRate = source.getRxFrameRate();
            try {
                this.rxNonActiveSpeakerKeyFrame = VideoReceiveKeyFrame.builder(source.getRxNonActiveSpeakerKeyFrame()).build();
            }
            catch (Exception e) { // field stays unset
            }
            this.rxOptimalActiveSpeakerFrameSize = source.getRxOptimalActiveSpeakerFrameSize();
            this.rxOptimalFrameRate = source.getRxOptimalFrameRate();
            this.rxRequestedActiveSpeakerFrameSize = source.getRxRequestedActiveSpeakerFrameSize();
            this.rxRequestedFrameRate = source.getRxRequestedFrameRate();
            this.rxResolutionHeight = source.getRxResolutionHeight();
            this.rxResolutionWidth = source.getRxResolutionWidth();
            // Total receive key frames get the same guarded rebuild as the active and non-active
            // speaker key frames.
            try {
                this.rxTotalKeyFrame = VideoReceiveKeyFrame.builder(source.getRxTotalKeyFrame()).build();
            }
            catch (Exception e) { // field stays unset
            }
            // Both nested transmit-side objects, the downgrade reason and the encode quality, are
            // rebuilt in separate try blocks. A failure in one leaves only that field null.
            try {
                this.txActiveSpeakerDowngradeReason = VideoTransmitDowngradeReason.builder(source.getTxActiveSpeakerDowngradeReason()).build();
            }
            catch (Exception e) { // field stays unset
            }
            try {
                this.txActiveSpeakerEncodeQuality = VideoEncodeQuality.builder(source.getTxActiveSpeakerEncodeQuality()).build();
            }
            catch (Exception e) { // field stays unset
            }
            this.txActiveSpeakerFrameSize = source.getTxActiveSpeakerFrameSize();
            this.txActiveSpeakerFrameSizeRatio = source.getTxActiveSpeakerFrameSizeRatio();
            try {
                this.txActiveSpeakerKeyFrame = VideoTransmitKeyFrame.builder(source.getTxActiveSpeakerKeyFrame()).build();
            }
            catch (Exception e) { // field stays unset
            }
            // These four values are taken as they stand, with no rebuild step, so the builder and
            // source hold the same references.
            this.txAvatar = source.getTxAvatar();
            this.txBackgroundAugmentationType = source.getTxBackgroundAugmentationType();
            this.txFrameRate = source.getTxFrameRate();
            this.txHardwareEncoded = source.getTxHardwareEncoded();
            try {
                this.txNonActiveSpeakerDowngradeReason = VideoTransmitDowngradeReason.builder(source.getTxNonActiveSpeakerDowngradeReason()).build();
            }
            catch (Exception e) { // field stays unset
            }
            try {
                this.txNonActiveSpeakerKeyFrame = VideoTransmitKeyFrame.builder(source.getTxNonActiveSpeakerKeyFrame()).build();
            }
            catch (Exception e) { // field stays unset
            }
            this.txRequestedActiveSpeakerFrameSize = source.getTxRequestedActiveSpeakerFrameSize();
            this.txResolutionHeight = source.getTxResolutionHeight();
            this.txResolutionWidth = source.getTxResolutionWidth();
            try {
                this.txTotalKeyFrame = VideoTransmitKeyFrame.builder(source.getTxTotalKeyFrame()).build();
            }
            catch (Exception e) { // field stays unset
            }
            // Last guarded rebuild. If it fails, the built report lacks a score, and validate then
            // skips that check.
            try {
                this.userExperienceScore = UserExperienceVideoScore.builder(source.getUserExperienceScore()).build();
            }
            catch (Exception e) { // field stays unset
            }
        }

        /**
         * Setter for the rxActiveSpeakerFrameSize.
         *
         * @return this builder.
         */
        public Builder rxActiveSpeakerFrameSize(Integer rxActiveSpeakerFrameSize) {
            // Stores the value unchecked, null included, and returns the builder via getThis() so
            // calls can be chained. Range rules apply only later, in validate.
            this.rxActiveSpeakerFrameSize = rxActiveSpeakerFrameSize;
            return getThis();
        }
        
        /**
         * Setter for the rxActiveSpeakerFrameSizeRatio.
         *
         * @return this builder.
         */
        public Builder rxActiveSpeakerFrameSizeRatio(Float rxActiveSpeakerFrameSizeRatio) {
            // Any Float is accepted, negative ones included. The floor of 0 is enforced only when
            // validate runs on the built report.
            this.rxActiveSpeakerFrameSizeRatio = rxActiveSpeakerFrameSizeRatio;
            return getThis();
        }
        
        /**
         * Setter for the rxActiveSpeakerKeyFrame.
         *
         * @return this builder.
         */
        public Builder rxActiveSpeakerKeyFrame(VideoReceiveKeyFrame rxActiveSpeakerKeyFrame) {
            // Keeps the given nested object by reference. Neither this setter nor build() rebuilds
            // it, unlike the copying constructor.
            this.rxActiveSpeakerKeyFrame = rxActiveSpeakerKeyFrame;
            return getThis();
        }
        
        /**
         * Setter for the rxActiveSpeakerSourceChanges.
         *
         * @return this builder.
         */
        public Builder rxActiveSpeakerSourceChanges(RtpSourceChange rxActiveSpeakerSourceChanges) {
            this.rxActiveSpeakerSourceChanges = rxActiveSpeakerSourceChanges;
            return getThis();
        }
        
        /**
         * Setter for the rxFrameRate.
         *
         * @return this builder.
         */
        public Builder rxFrameRate(Float rxFrameRate) {
            // Accepts any Float, even 500. The 0 to 300 limit is reported only by validate on the
            // built report.
            this.rxFrameRate = rxFrameRate;
            return getThis();
        }
        
        /**
         * Setter for the rxNonActiveSpeakerKeyFrame.
         *
         * @return this builder.
         */
        public Builder rxNonActiveSpeakerKeyFrame(VideoReceiveKeyFrame rxNonActiveSpeakerKeyFrame) {
            this.rxNonActiveSpeakerKeyFrame = rxNonActiveSpeakerKeyFrame;
            return getThis();
        }
        
        /**
         * Setter for the rxOptimalActiveSpeakerFrameSize.
         *
         * @return this builder.
         */
        public Builder rxOptimalActiveSpeakerFrameSize(Integer rxOptimalActiveSpeakerFrameSize) {
            this.rxOptimalActiveSpeakerFrameSize = rxOptimalActiveSpeakerFrameSize;
            return getThis();
        }
        
        /**
         * Setter for the rxOptimalFrameRate.
         *
         * @return this builder.
         */
        public Builder rxOptimalFrameRate(Float rxOptimalFrameRate) {
            // Like every frame-rate setter, it stores the value with no range check.
            this.rxOptimalFrameRate = rxOptimalFrameRate;
            return getThis();
        }
        
        /**
         * Setter for the rxRequestedActiveSpeakerFrameSize.
         *
         * @return this builder.
         */
        public Builder rxRequestedActiveSpeakerFrameSize(Integer rxRequestedActiveSpeakerFrameSize) {
            this.rxRequestedActiveSpeakerFrameSize = rxRequestedActiveSpeakerFrameSize;
            return getThis();
        }
        
        /**
         * Setter for the rxRequestedFrameRate.
         *
         * @return this builder.
         */
        public Builder rxRequestedFrameRate(Float rxRequestedFrameRate) {
            this.rxRequestedFrameRate = rxRequestedFrameRate;
            return getThis();
        }
        
        /**
         * Setter for the rxResolutionHeight.
         *
         * @return this builder.
         */
        public Builder rxResolutionHeight(Integer rxResolutionHeight) {
            // Resolution setters store the value unchecked. Passing null clears a value that the
            // copying constructor took from a source report.
            this.rxResolutionHeight = rxResolutionHeight;
            return getThis();
        }
        
        /**
         * Setter for the rxResolutionWidth.
         *
         * @return this builder.
         */
        public Builder rxResolutionWidth(Integer rxResolutionWidth) {
            this.rxResolutionWidth = rxResolutionWidth;
            return getThis();
        }
        
        /**
         * Setter for the rxTotalKeyFrame.
         *
         * @return this builder.
         */
        public Builder rxTotalKeyFrame(VideoReceiveKeyFrame rxTotalKeyFrame) {
            this.rxTotalKeyFrame = rxTotalKeyFrame;
            return getThis();
        }
        
        /**
         * Setter for the txActiveSpeakerDowngradeReason.
         *
         * @return this builder.
         */
        public Builder txActiveSpeakerDowngradeReason(VideoTransmitDowngradeReason txActiveSpeakerDowngradeReason) {
            // The same VideoTransmitDowngradeReason instance may be passed here and to the
            // non-active-speaker setter. Both report fields then refer to it.
            this.txActiveSpeakerDowngradeReason = txActiveSpeakerDowngradeReason;
            return getThis();
        }
        
        /**
         * Setter for the txActiveSpeakerEncodeQuality.
         *
         * @return this builder.
         */
        public Builder txActiveSpeakerEncodeQuality(VideoEncodeQuality txActiveSpeakerEncodeQuality) {
            this.txActiveSpeakerEncodeQuality = txActiveSpeakerEncodeQuality;
            return getThis();
        }
        
        /**
         * Setter for the txActiveSpeakerFrameSize.
         *
         * @return this builder.
         */
        public Builder txActiveSpeakerFrameSize(Integer txActiveSpeakerFrameSize) {
            this.txActiveSpeakerFrameSize = txActiveSpeakerFrameSize;
            return getThis();
        }
        
        /**
         * Setter for the txActiveSpeakerFrameSizeRatio.
         *
         * @return this builder.
         */
        public Builder txActiveSpeakerFrameSizeRatio(Float txActiveSpeakerFrameSizeRatio) {
            this.txActiveSpeakerFrameSizeRatio = txActiveSpeakerFrameSizeRatio;
            return getThis();
        }
        
        /**
         * Setter for the txActiveSpeakerKeyFrame.
         *
         * @return this builder.
         */
        public Builder txActiveSpeakerKeyFrame(VideoTransmitKeyFrame txActiveSpeakerKeyFrame) {
            this.txActiveSpeakerKeyFrame = txActiveSpeakerKeyFrame;
            return getThis();
        }
        
        /**
         * Setter for the txAvatar.
         *
         * @return this builder.
         */
        public Builder txAvatar(Boolean txAvatar) {
            this.txAvatar = txAvatar;
            return getThis();
        }
        
        /**
         * Setter for the txBackgroundAugmentationType.
         *
         * @return this builder.
         */
        public Builder txBackgroundAugmentationType(VideoBackgroundAugmentationType txBackgroundAugmentationType) {
            // Any member of the enum can be stored here. Only validate looks at it.
            this.txBackgroundAugmentationType = txBackgroundAugmentationType;
            return getThis();
        }
        
        /**
         * Setter for the txFrameRate.
         *
         * @return this builder.
         */
        public Builder txFrameRate(Float txFrameRate) {
            this.txFrameRate = txFrameRate;
            return getThis();
        }
        
        /**
         * Setter for the txHardwareEncoded.
         *
         * @return this builder.
         */
        public Builder txHardwareEncoded(Boolean txHardwareEncoded) {
            // A Boolean with no rule; null, true and false are all stored as given.
            this.txHardwareEncoded = txHardwareEncoded;
            return getThis();
        }
        
        /**
         * Setter for the txNonActiveSpeakerDowngradeReason.
         *
         * @return this builder.
         */
        public Builder txNonActiveSpeakerDowngradeReason(VideoTransmitDowngradeReason txNonActiveSpeakerDowngradeReason) {
            this.txNonActiveSpeakerDowngradeReason = txNonActiveSpeakerDowngradeReason;
            return getThis();
        }
        
        /**
         * Setter for the txNonActiveSpeakerKeyFrame.
         *
         * @return this builder.
         */
        public Builder txNonActiveSpeakerKeyFrame(VideoTransmitKeyFrame txNonActiveSpeakerKeyFrame) {
            this.txNonActiveSpeakerKeyFrame = txNonActiveSpeakerKeyFrame;
            return getThis();
        }
        
        /**
         * Setter for the txRequestedActiveSpeakerFrameSize.
         *
         * @return this builder.
         */
        public Builder txRequestedActiveSpeakerFrameSize(Integer txRequestedActiveSpeakerFrameSize) {
            this.txRequestedActiveSpeakerFrameSize = txRequestedActiveSpeakerFrameSize;
            return getThis();
        }
        
        /**
         * Setter for the txResolutionHeight.
         *
         * @return this builder.
         */
        public Builder txResolutionHeight(Integer txResolutionHeight) {
            this.txResolutionHeight = txResolutionHeight;
            return getThis();
        }
        
        /**
         * Setter for the txResolutionWidth.
         *
         * @return this builder.
         */
        public Builder txResolutionWidth(Integer txResolutionWidth) {
            this.txResolutionWidth = txResolutionWidth;
            return getThis();
        }
        
        /**
         * Setter for the txTotalKeyFrame.
         *
         * @return this builder.
         */
        public Builder txTotalKeyFrame(VideoTransmitKeyFrame txTotalKeyFrame) {
            this.txTotalKeyFrame = txTotalKeyFrame;
            return getThis();
        }
        
        /**
         * Setter for the userExperienceScore.
         *
         * @return this builder.
         */
        public Builder userExperienceScore(UserExperienceVideoScore userExperienceScore) {
            // Last video setter. Like the others, it returns getThis(), so it can be mixed freely
            // with inherited common-field setters in one chain.
            this.userExperienceScore = userExperienceScore;
            return getThis();
        }
        

        /**
         * @return instance of the class being built.
         */
        @Override
        public MQVideoSessionReport build() {
            // Passes the whole builder to the private constructor. No validation happens here, so
            // a builder holding out-of-range values still yields a report.
            return new MQVideoSessionReport(this);
        }

        /**
         * Builder getters read back the values staged so far without building. They return exactly
         * what the setters or the copying constructor stored.
         */
        public Integer getRxActiveSpeakerFrameSize() {
            return rxActiveSpeakerFrameSize;
        }
        public Float getRxActiveSpeakerFrameSizeRatio() {
            return rxActiveSpeakerFrameSizeRatio;
        }
        public VideoReceiveKeyFrame getRxActiveSpeakerKeyFrame() {
            return rxActiveSpeakerKeyFrame;
        }
        public RtpSourceChange getRxActiveSpeakerSourceChanges() {
            return rxActiveSpeakerSourceChanges;
        }
        public Float getRxFrameRate() {
            return rxFrameRate;
        }
        public VideoReceiveKeyFrame getRxNonActiveSpeakerKeyFrame() {
            return rxNonActiveSpeakerKeyFrame;
        }
        public Integer getRxOptimalActiveSpeakerFrameSize() {
            return rxOptimalActiveSpeakerFrameSize;
        }
        public Float getRxOptimalFrameRate() {
            return rxOptimalFrameRate;
        }
        public Integer getRxRequestedActiveSpeakerFrameSize() {
            return rxRequestedActiveSpeakerFrameSize;
        }
        public Float getRxRequestedFrameRate() {
            return rxRequestedFrameRate;
        }
        public Integer getRxResolutionHeight() {
            return rxResolutionHeight;
        }
        public Integer getRxResolutionWidth() {
            return rxResolutionWidth;
        }
        public VideoReceiveKeyFrame getRxTotalKeyFrame() {
            return rxTotalKeyFrame;
        }
        /**
         * Resolves the superclass's self type. Inherited setters return getThis(), so a chain
         * keeps the MQVideoSessionReport.Builder type and the video setters stay reachable after a
         * common-field setter.
         */
        @Override
        protected Builder getThis() {
            return this;
        }
        public VideoTransmitDowngradeReason getTxActiveSpeakerDowngradeReason() {
            return txActiveSpeakerDowngradeReason;
        }
        public VideoEncodeQuality getTxActiveSpeakerEncodeQuality() {
            return txActiveSpeakerEncodeQuality;
        }
        public Integer getTxActiveSpeakerFrameSize() {
            return txActiveSpeakerFrameSize;
        }
        public Float getTxActiveSpeakerFrameSizeRatio() {
            return txActiveSpeakerFrameSizeRatio;
        }
        public VideoTransmitKeyFrame getTxActiveSpeakerKeyFrame() {
            return txActiveSpeakerKeyFrame;
        }
        public Boolean getTxAvatar() {
            return txAvatar;
        }
        public VideoBackgroundAugmentationType getTxBackgroundAugmentationType() {
            return txBackgroundAugmentationType;
        }
        public Float getTxFrameRate() {
            return txFrameRate;
        }
        public Boolean getTxHardwareEncoded() {
            return txHardwareEncoded;
        }
        public VideoTransmitDowngradeReason getTxNonActiveSpeakerDowngradeReason() {
            return txNonActiveSpeakerDowngradeReason;
        }
        public VideoTransmitKeyFrame getTxNonActiveSpeakerKeyFrame() {
            return txNonActiveSpeakerKeyFrame;
        }
        public Integer getTxRequestedActiveSpeakerFrameSize() {
            return txRequestedActiveSpeakerFrameSize;
        }
        public Integer getTxResolutionHeight() {
            return txResolutionHeight;
        }
        public Integer getTxResolutionWidth() {
            return txResolutionWidth;
        }
        public VideoTransmitKeyFrame getTxTotalKeyFrame() {
            return txTotalKeyFrame;
        }
        public UserExperienceVideoScore getUserExperienceScore() {
            return userExperienceScore;
        }
    }

    /**
     * @return an instance of a new builder initialized to default values.
     */
    public static Builder builder() {
        // Every video field of the returned builder starts null.
        return new Builder();
    }

    /**
     * @return an instance of a new builder initialized to the values of this instance.
     */
    public static Builder builder(MQVideoSessionReport source) {
        // Seeds the builder from source as the copying constructor does. Nested objects that fail
        // to rebuild come out null.
        return new Builder(source);
    }

    /**
     * Gson can call a no-argument constructor reflectively, even a private one, when reading JSON.
     * The fields are then filled from the parsed values.
     */
    private MQVideoSessionReport() {
    }

    /**
     * Copies the values held by the builder.
     */
    private MQVideoSessionReport(Builder builder) {
        // Common fields come from the superclass constructor first. Every video value, nested
        // objects and the enum included, is then taken from the builder by reference, so later
        // changes to a nested object the builder holds are also seen by the report.
        super(builder);
        this.rxActiveSpeakerFrameSize = builder.rxActiveSpeakerFrameSize;
        this.rxActiveSpeakerFrameSizeRatio = builder.rxActiveSpeakerFrameSizeRatio;
        this.rxActiveSpeakerKeyFrame = builder.rxActiveSpeakerKeyFrame;
        this.rxActiveSpeakerSourceChanges = builder.rxActiveSpeakerSourceChanges;
        this.rxFrameRate = builder.rxFrameRate;
        this.rxNonActiveSpeakerKeyFrame = builder.rxNonActiveSpeakerKeyFrame;
        this.rxOptimalActiveSpeakerFrameSize = builder.rxOptimalActiveSpeakerFrameSize;
        this.rxOptimalFrameRate = builder.rxOptimalFrameRate;
        this.rxRequestedActiveSpeakerFrameSize = builder.rxRequestedActiveSpeakerFrameSize;
        this.rxRequestedFrameRate = builder.rxRequestedFrameRate;
        this.rxResolutionHeight = builder.rxResolutionHeight;
        this.rxResolutionWidth = builder.rxResolutionWidth;
        this.rxTotalKeyFrame = builder.rxTotalKeyFrame;
        this.txActiveSpeakerDowngradeReason = builder.txActiveSpeakerDowngradeReason;
        this.txActiveSpeakerEncodeQuality = builder.txActiveSpeakerEncodeQuality;
        this.txActiveSpeakerFrameSize = builder.txActiveSpeakerFrameSize;
        this.txActiveSpeakerFrameSizeRatio = builder.txActiveSpeakerFrameSizeRatio;
        this.txActiveSpeakerKeyFrame = builder.txActiveSpeakerKeyFrame;
        this.txAvatar = builder.txAvatar;
        this.txBackgroundAugmentationType = builder.txBackgroundAugmentationType; // Enum
        this.txFrameRate = builder.txFrameRate;
        this.txHardwareEncoded = builder.txHardwareEncoded;
        this.txNonActiveSpeakerDowngradeReason = builder.txNonActiveSpeakerDowngradeReason;
        this.txNonActiveSpeakerKeyFrame = builder.txNonActiveSpeakerKeyFrame;
        this.txRequestedActiveSpeakerFrameSize = builder.txRequestedActiveSpeakerFrameSize;
        this.txResolutionHeight = builder.txResolutionHeight;
        this.txResolutionWidth = builder.txResolutionWidth;
        this.txTotalKeyFrame = builder.txTotalKeyFrame;
        this.userExperienceScore = builder.userExperienceScore;
    }

    /**
     * Report getters return the stored value. It is null when the field was never set, and no
     * default is substituted.
     */
    public Integer getRxActiveSpeakerFrameSize() {
        return rxActiveSpeakerFrameSize;
    }
    /**
     * Returns the same stored field as the no-argument form, null included.
     */
    public Integer getRxActiveSpeakerFrameSize(boolean orDefault) {
        return rxActiveSpeakerFrameSize;
    }
    public Float getRxActiveSpeakerFrameSizeRatio() {
        return rxActiveSpeakerFrameSizeRatio;
    }
    public Float getRxActiveSpeakerFrameSizeRatio(boolean orDefault) {
        return rxActiveSpeakerFrameSizeRatio;
    }
    public VideoReceiveKeyFrame getRxActiveSpeakerKeyFrame() {
        return rxActiveSpeakerKeyFrame;
    }
    public VideoReceiveKeyFrame getRxActiveSpeakerKeyFrame(boolean orDefault) {
        return rxActiveSpeakerKeyFrame;
    }
    public RtpSourceChange getRxActiveSpeakerSourceChanges() {
        return rxActiveSpeakerSourceChanges;
    }
    public RtpSourceChange getRxActiveSpeakerSourceChanges(boolean orDefault) {
        return rxActiveSpeakerSourceChanges;
    }
    /**
     * validate reads frame rates through these getters, so an override here would change what is
     * range-checked.
     */
    public Float getRxFrameRate() {
        return rxFrameRate;
    }
    public Float getRxFrameRate(boolean orDefault) {
        return rxFrameRate;
    }
    public VideoReceiveKeyFrame getRxNonActiveSpeakerKeyFrame() {
        return rxNonActiveSpeakerKeyFrame;
    }
    public VideoReceiveKeyFrame getRxNonActiveSpeakerKeyFrame(boolean orDefault) {
        return rxNonActiveSpeakerKeyFrame;
    }
    public Integer getRxOptimalActiveSpeakerFrameSize() {
        return rxOptimalActiveSpeakerFrameSize;
    }
    public Integer getRxOptimalActiveSpeakerFrameSize(boolean orDefault) {
        return rxOptimalActiveSpeakerFrameSize;
    }
    public Float getRxOptimalFrameRate() {
        return rxOptimalFrameRate;
    }
    public Float getRxOptimalFrameRate(boolean orDefault) {
        return rxOptimalFrameRate;
    }
    public Integer getRxRequestedActiveSpeakerFrameSize() {
        return rxRequestedActiveSpeakerFrameSize;
    }
    public Integer getRxRequestedActiveSpeakerFrameSize(boolean orDefault) {
        return rxRequestedActiveSpeakerFrameSize;
    }
    public Float getRxRequestedFrameRate() {
        return rxRequestedFrameRate;
    }
    public Float getRxRequestedFrameRate(boolean orDefault) {
        return rxRequestedFrameRate;
    }
    public Integer getRxResolutionHeight() {
        return rxResolutionHeight;
    }
    public Integer getRxResolutionHeight(boolean orDefault) {
        return rxResolutionHeight;
    }
    public Integer getRxResolutionWidth() {
        return rxResolutionWidth;
    }
    public Integer getRxResolutionWidth(boolean orDefault) {
        return rxResolutionWidth;
    }
    public VideoReceiveKeyFrame getRxTotalKeyFrame() {
        return rxTotalKeyFrame;
    }
    public VideoReceiveKeyFrame getRxTotalKeyFrame(boolean orDefault) {
        return rxTotalKeyFrame;
    }
    public VideoTransmitDowngradeReason getTxActiveSpeakerDowngradeReason() {
        return txActiveSpeakerDowngradeReason;
    }
    public VideoTransmitDowngradeReason getTxActiveSpeakerDowngradeReason(boolean orDefault) {
        return txActiveSpeakerDowngradeReason;
    }
    public VideoEncodeQuality getTxActiveSpeakerEncodeQuality() {
        return txActiveSpeakerEncodeQuality;
    }
    public VideoEncodeQuality getTxActiveSpeakerEncodeQuality(boolean orDefault) {
        return txActiveSpeakerEncodeQuality;
    }
    public Integer getTxActiveSpeakerFrameSize() {
        return txActiveSpeakerFrameSize;
    }
    public Integer getTxActiveSpeakerFrameSize(boolean orDefault) {
        return txActiveSpeakerFrameSize;
    }
    public Float getTxActiveSpeakerFrameSizeRatio() {
        return txActiveSpeakerFrameSizeRatio;
    }
    public Float getTxActiveSpeakerFrameSizeRatio(boolean orDefault) {
        return txActiveSpeakerFrameSizeRatio;
    }
    public VideoTransmitKeyFrame getTxActiveSpeakerKeyFrame() {
        return txActiveSpeakerKeyFrame;
    }
    public VideoTransmitKeyFrame getTxActiveSpeakerKeyFrame(boolean orDefault) {
        return txActiveSpeakerKeyFrame;
    }
    public Boolean getTxAvatar() {
        return txAvatar;
    }
    public Boolean getTxAvatar(boolean orDefault) {
        return txAvatar;
    }
    /**
     * Returns the enum reference as stored. Null means no value was given, and validate then skips
     * the enum check.
     */
    public VideoBackgroundAugmentationType getTxBackgroundAugmentationType() {
        return txBackgroundAugmentationType;
    }
    public VideoBackgroundAugmentationType getTxBackgroundAugmentationType(boolean orDefault) {
        return txBackgroundAugmentationType;
    }
    public Float getTxFrameRate() {
        return txFrameRate;
    }
    public Float getTxFrameRate(boolean orDefault) {
        return txFrameRate;
    }
    public Boolean getTxHardwareEncoded() {
        return txHardwareEncoded;
    }
    public Boolean getTxHardwareEncoded(boolean orDefault) {
        return txHardwareEncoded;
    }
    public VideoTransmitDowngradeReason getTxNonActiveSpeakerDowngradeReason() {
        return txNonActiveSpeakerDowngradeReason;
    }
    public VideoTransmitDowngradeReason getTxNonActiveSpeakerDowngradeReason(boolean orDefault) {
        return txNonActiveSpeakerDowngradeReason;
    }
    public VideoTransmitKeyFrame getTxNonActiveSpeakerKeyFrame() {
        return txNonActiveSpeakerKeyFrame;
    }
    public VideoTransmitKeyFrame getTxNonActiveSpeakerKeyFrame(boolean orDefault) {
        return txNonActiveSpeakerKeyFrame;
    }
    public Integer getTxRequestedActiveSpeakerFrameSize() {
        return txRequestedActiveSpeakerFrameSize;
    }
    public Integer getTxRequestedActiveSpeakerFrameSize(boolean orDefault) {
        return txRequestedActiveSpeakerFrameSize;
    }
    public Integer getTxResolutionHeight() {
        return txResolutionHeight;
    }
    public Integer getTxResolutionHeight(boolean orDefault) {
        return txResolutionHeight;
    }
    public Integer getTxResolutionWidth() {
        return txResolutionWidth;
    }
    public Integer getTxResolutionWidth(boolean orDefault) {
        return txResolutionWidth;
    }
    public VideoTransmitKeyFrame getTxTotalKeyFrame() {
        return txTotalKeyFrame;
    }
    public VideoTransmitKeyFrame getTxTotalKeyFrame(boolean orDefault) {
        return txTotalKeyFrame;
    }
    /**
     * The no-argument form is the one validate uses before delegating to the score's own validate.
     */
    public UserExperienceVideoScore getUserExperienceScore() {
        return userExperienceScore;
    }
    public UserExperienceVideoScore getUserExperienceScore(boolean orDefault) {
        return userExperienceScore;
    }
    /**
     * Changes the built report in place with no checks. Call validate again after edits, since an
     * earlier result does not follow later changes.
     */
    public void setRxActiveSpeakerFrameSize(Integer rxActiveSpeakerFrameSize) {
        this.rxActiveSpeakerFrameSize = rxActiveSpeakerFrameSize;
    }
    public void setRxActiveSpeakerFrameSizeRatio(Float rxActiveSpeakerFrameSizeRatio) {
        this.rxActiveSpeakerFrameSizeRatio = rxActiveSpeakerFrameSizeRatio;
    }
    /**
     * Replaces the nested object by reference. A builder that was seeded from this report earlier
     * keeps its own rebuilt value, not this one.
     */
    public void setRxActiveSpeakerKeyFrame(VideoReceiveKeyFrame rxActiveSpeakerKeyFrame) {
        this.rxActiveSpeakerKeyFrame = rxActiveSpeakerKeyFrame;
    }
    public void setRxActiveSpeakerSourceChanges(RtpSourceChange rxActiveSpeakerSourceChanges) {
        this.rxActiveSpeakerSourceChanges = rxActiveSpeakerSourceChanges;
    }
    /**
     * Frame-rate setters accept any Float. The 0 to 300 range is only checked by validate.
     */
    public void setRxFrameRate(Float rxFrameRate) {
        this.rxFrameRate = rxFrameRate;
    }
    public void setRxNonActiveSpeakerKeyFrame(VideoReceiveKeyFrame rxNonActiveSpeakerKeyFrame) {
        this.rxNonActiveSpeakerKeyFrame = rxNonActiveSpeakerKeyFrame;
    }
    public void setRxOptimalActiveSpeakerFrameSize(Integer rxOptimalActiveSpeakerFrameSize) {
        this.rxOptimalActiveSpeakerFrameSize = rxOptimalActiveSpeakerFrameSize;
    }
    public void setRxOptimalFrameRate(Float rxOptimalFrameRate) {
        this.rxOptimalFrameRate = rxOptimalFrameRate;
    }
    public void setRxRequestedActiveSpeakerFrameSize(Integer rxRequestedActiveSpeakerFrameSize) {
        this.rxRequestedActiveSpeakerFrameSize = rxRequestedActiveSpeakerFrameSize;
    }
    public void setRxRequestedFrameRate(Float rxRequestedFrameRate) {
        this.rxRequestedFrameRate = rxRequestedFrameRate;
    }
    /**
     * Setting a negative height is allowed here and is reported on the next validate call.
     */
    public void setRxResolutionHeight(Integer rxResolutionHeight) {
        this.rxResolutionHeight = rxResolutionHeight;
    }
    public void setRxResolutionWidth(Integer rxResolutionWidth) {
        this.rxResolutionWidth = rxResolutionWidth;
    }
    public void setRxTotalKeyFrame(VideoReceiveKeyFrame rxTotalKeyFrame) {
        this.rxTotalKeyFrame = rxTotalKeyFrame;
    }
    public void setTxActiveSpeakerDowngradeReason(VideoTransmitDowngradeReason txActiveSpeakerDowngradeReason) {
        this.txActiveSpeakerDowngradeReason = txActiveSpeakerDowngradeReason;
    }
    public void setTxActiveSpeakerEncodeQuality(VideoEncodeQuality txActiveSpeakerEncodeQuality) {
        this.txActiveSpeakerEncodeQuality = txActiveSpeakerEncodeQuality;
    }
    public void setTxActiveSpeakerFrameSize(Integer txActiveSpeakerFrameSize) {
        this.txActiveSpeakerFrameSize = txActiveSpeakerFrameSize;
    }
    public void setTxActiveSpeakerFrameSizeRatio(Float txActiveSpeakerFrameSizeRatio) {
        this.txActiveSpeakerFrameSizeRatio = txActiveSpeakerFrameSizeRatio;
    }
    public void setTxActiveSpeakerKeyFrame(VideoTransmitKeyFrame txActiveSpeakerKeyFrame) {
        this.txActiveSpeakerKeyFrame = txActiveSpeakerKeyFrame;
    }
    public void setTxAvatar(Boolean txAvatar) {
        this.txAvatar = txAvatar;
    }
    /**
     * Stores any enum member, or null to clear it. A null value is skipped entirely by validate.
     */
    public void setTxBackgroundAugmentationType(VideoBackgroundAugmentationType txBackgroundAugmentationType) {
        this.txBackgroundAugmentationType = txBackgroundAugmentationType;
    }
    public void setTxFrameRate(Float txFrameRate) {
        this.txFrameRate = txFrameRate;
    }
    public void setTxHardwareEncoded(Boolean txHardwareEncoded) {
        this.txHardwareEncoded = txHardwareEncoded;
    }
    public void setTxNonActiveSpeakerDowngradeReason(VideoTransmitDowngradeReason txNonActiveSpeakerDowngradeReason) {
        this.txNonActiveSpeakerDowngradeReason = txNonActiveSpeakerDowngradeReason;
    }
    public void setTxNonActiveSpeakerKeyFrame(VideoTransmitKeyFrame txNonActiveSpeakerKeyFrame) {
        this.txNonActiveSpeakerKeyFrame = txNonActiveSpeakerKeyFrame;
    }
    public void setTxRequestedActiveSpeakerFrameSize(Integer txRequestedActiveSpeakerFrameSize) {
        this.txRequestedActiveSpeakerFrameSize = txRequestedActiveSpeakerFrameSize;
    }
    public void setTxResolutionHeight(Integer txResolutionHeight) {
        this.txResolutionHeight = txResolutionHeight;
    }
    public void setTxResolutionWidth(Integer txResolutionWidth) {
        this.txResolutionWidth = txResolutionWidth;
    }
    public void setTxTotalKeyFrame(VideoTransmitKeyFrame txTotalKeyFrame) {
        this.txTotalKeyFrame = txTotalKeyFrame;
    }
    /**
     * Passing null removes the score, and validate then skips its nested check.
     */
    public void setUserExperienceScore(UserExperienceVideoScore userExperienceScore) {
        this.userExperienceScore = userExperienceScore;
    }
}
