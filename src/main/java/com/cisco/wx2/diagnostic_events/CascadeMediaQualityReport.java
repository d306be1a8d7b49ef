/*
 * Carries a cascade media-quality report for one reporting interval, with local and remote
 * metadata, optional audio and video session reports and an optional overall score, mapped to JSON
 * through Gson field names. Required parts are the interval end time and period, both metadata
 * objects and the report name. The other parts, including the originator flag, may be null.
 * Builder stages values, and build constructs the report and runs validate, throwing
 * ValidationException when errors were found. validate begins with the base report's checks, adds
 * a message for each missing or too-old required value and merges the errors of each nested object
 * that is present.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.Instant;

public class CascadeMediaQualityReport extends com.cisco.wx2.diagnostic_events.BaseReport<CascadeMediaQualityReport> {

    /**
     * Audio and video session reports are all optional; validate checks each one only when it is
     * non-null.
     */
    @SerializedName("audioContentReport") @Expose private MQAudioSessionReport audioContentReport;
    @SerializedName("audioMainReport") @Expose private MQAudioSessionReport   audioMainReport;
    /**
     * Joda-Time instant. It is required, and validate rejects it when it is earlier than
     * Validateable.minInstant.
     */
    @SerializedName("intervalEndTime") @Expose private Instant                intervalEndTime;
    /**
     * Required, but validate checks it only for null and sets no range, so zero or negative values
     * pass.
     */
    @SerializedName("intervalPeriod") @Expose private Long                    intervalPeriod;
    /**
     * Optional; validate neither requires nor inspects it.
     */
    @SerializedName("isOriginator") @Expose private Boolean                   isOriginator;
    /**
     * Local and remote metadata share the type CascadeReportMetadata. Both are required, and each
     * is validated on its own.
     */
    @SerializedName("localMetadata")    @Expose private CascadeReportMetadata localMetadata;
    @SerializedName("name")             @Expose private Name                  name;
    /**
     * Optional score object, validated only when set.
     */
    @SerializedName("overallScore") @Expose private OverallScore              overallScore;
    @SerializedName("remoteMetadata")   @Expose private CascadeReportMetadata remoteMetadata;
    @SerializedName("videoContentReport") @Expose private MQVideoSessionReport videoContentReport;
    @SerializedName("videoMainReport") @Expose private MQVideoSessionReport   videoMainReport;

    public enum Name {
        @SerializedName(value="Name_UNKNOWN", alternate={}) Name_UNKNOWN ("Name_UNKNOWN"),
        @SerializedName(value="cascade_media_quality_report", alternate={}) CASCADE_MEDIA_QUALITY_REPORT ("cascade_media_quality_report");
        private final String value;
        /**
         * Keyed by wire string. It is filled in the static block, since an enum constructor cannot
         * read this non-constant static field.
         */
        private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

        static {
            // values() returns every constant, so both wire strings, including "Name_UNKNOWN",
            // become keys. The fallback lookup in fromValue depends on that key being present.
            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Name(String value) {
            this.value = value;
        }

        /**
         * Matches only the exact, case-sensitive wire string. Any other non-empty input gives
         * Name_UNKNOWN; null and "" throw IllegalArgumentException carrying the input.
         */
        public static Name fromValue(String value) {
            // Example: "cascade_media_quality_report" returns CASCADE_MEDIA_QUALITY_REPORT.
            // "Cascade_Media_Quality_Report" differs in case, misses the map and returns
            // Name_UNKNOWN.
            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value== null)||value.isEmpty()) {
                } else {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

        public String toString() {
            return this.value;
        }

        /**
         * Same text as toString, for callers that want the wire string explicitly.
         */
        public String value() {
            return this.value;
        }

    }

    public ValidationError validate() {
        // Errors accumulate in the base report's list, and no check returns early, so one call
        // reports every problem at once.
        ValidationError error = super.validate();
        ValidationError tempError;
        // Optional nested reports add their own errors only when present; a null one adds nothing.
        if (this.getAudioContentReport()!= null) {
            tempError = this.getAudioContentReport().validate();
            error.addValidationErrors(tempError);
        }
        if (this.getAudioMainReport()!= null) {
            tempError = this.getAudioMainReport().validate();
            error.addValidationErrors(tempError);
        }
        // Because of the else-if, a null end time yields only the missing-property message, never
        // the too-old one.
        if (this.getIntervalEndTime() == null) {
            error.addError("CascadeMediaQualityReport: missing required property intervalEndTime");
        } else if (this.getIntervalEndTime().isBefore(Validateable.minInstant)) {
            error.addError("CascadeMediaQualityReport: invalid Instant value (too old) for datetime property intervalEndTime");
        }
        if (this.getIntervalPeriod() == null) {
            error.addError("CascadeMediaQualityReport: missing required property intervalPeriod");
        }
        // isOriginator is optional, so nothing is added for it, whatever its value.
        this.getIsOriginator();
        if (this.getLocalMetadata() == null) {
            error.addError("CascadeMediaQualityReport: missing required property localMetadata");
        } else {
            // Nested errors are merged into this report's list rather than replacing it.
            tempError = this.getLocalMetadata().validate();
            error.addValidationErrors(tempError);
        }
        // Only null is rejected. Name_UNKNOWN, which fromValue returns for unrecognised strings,
        // still validates.
        if (this.getName() == null) {
            error.addError("CascadeMediaQualityReport: missing required property name");
        }
        if (this.getOverallScore()!= null) {
            tempError = this.getOverallScore().validate();
            error.addValidationErrors(tempError);
        }
        // Remote metadata is checked the same way as local metadata: if missing, it adds one
        // message, and if present, its own errors are merged.
        if (this.getRemoteMetadata() == null) {
            error.addError("CascadeMediaQualityReport: missing required property remoteMetadata");
        } else {
            tempError = this.getRemoteMetadata().validate();
            error.addValidationErrors(tempError);
        }
        if (this.getVideoContentReport()!= null) {
            tempError = this.getVideoContentReport().validate();
            error.addValidationErrors(tempError);
        }
        if (this.getVideoMainReport()!= null) {
            tempError = this.getVideoMainReport().validate();
            error.addValidationErrors(tempError);
        }
        return error;
    }

    /**
     * Fresh builder with every field null; build fails until all required fields are set.
     */
    public static CascadeMediaQualityReport.Builder builder() {
        return new CascadeMediaQualityReport.Builder();
    }

    /**
     * Pre-filled from cmqr; shorthand for new Builder(cmqr).
     */
    public static CascadeMediaQualityReport.Builder builder(CascadeMediaQualityReport cmqr) {
        return new CascadeMediaQualityReport.Builder(cmqr);
    }

    /**
     * Sets nothing. Being private, it can be used only by this class or by reflection such as
     * Gson's, which leaves every field null until it is filled from JSON.
     */
    private CascadeMediaQualityReport() {
        // do nothing
    }

    /**
     * super(builder) runs first; the eleven fields below are then copied from the builder by
     * reference, so nested objects are shared with it.
     */
    private CascadeMediaQualityReport(CascadeMediaQualityReport.Builder builder) {
        super(builder);
        this.audioContentReport = builder.audioContentReport;
        this.audioMainReport = builder.audioMainReport;
        this.intervalEndTime = builder.intervalEndTime;
        this.intervalPeriod = builder.intervalPeriod;
        this.isOriginator = builder.isOriginator;
        this.localMetadata = builder.localMetadata;
        this.name = builder.name;
        this.overallScore = builder.overallScore;
        this.remoteMetadata = builder.remoteMetadata;
        this.videoContentReport = builder.videoContentReport;
        this.videoMainReport = builder.videoMainReport;
    }

    public MQAudioSessionReport getAudioContentReport() {
        return this.audioContentReport;
    }

    /**
     * Each one-argument getter ignores its flag and returns the same field as the matching
     * no-argument getter.
     */
    public MQAudioSessionReport getAudioContentReport(boolean b) {
        return this.audioContentReport;
    }

    public MQAudioSessionReport getAudioMainReport() {
        return this.audioMainReport;
    }

    public MQAudioSessionReport getAudioMainReport(boolean b) {
        return this.audioMainReport;
    }

    public Instant getIntervalEndTime() {
        return this.intervalEndTime;
    }

    public Instant getIntervalEndTime(boolean b) {
        return this.intervalEndTime;
    }

    public Long getIntervalPeriod() {
        return this.intervalPeriod;
    }

    public Long getIntervalPeriod(boolean b) {
        return this.intervalPeriod;
    }

    public Boolean getIsOriginator() {
        return this.isOriginator;
    }

    public Boolean getIsOriginator(boolean b) {
        return this.isOriginator;
    }

    public CascadeReportMetadata getLocalMetadata() {
        return this.localMetadata;
    }

    public CascadeReportMetadata getLocalMetadata(boolean b) {
        return this.localMetadata;
    }

    public Name getName() {
        return this.name;
    }

    public Name getName(boolean b) {
        return this.name;
    }

    public OverallScore getOverallScore() {
        return this.overallScore;
    }

    public OverallScore getOverallScore(boolean b) {
        return this.overallScore;
    }

    public CascadeReportMetadata getRemoteMetadata() {
        return this.remoteMetadata;
    }

    public CascadeReportMetadata getRemoteMetadata(boolean b) {
        return this.remoteMetadata;
    }

    public MQVideoSessionReport getVideoContentReport() {
        return this.videoContentReport;
    }

    public MQVideoSessionReport getVideoContentReport(boolean b) {
        return this.videoContentReport;
    }

    public MQVideoSessionReport getVideoMainReport() {
        return this.videoMainReport;
    }

    public MQVideoSessionReport getVideoMainReport(boolean b) {
        return this.videoMainReport;
    }

    /**
     * Setters write straight to the field with no validation, so a built report can be made
     * invalid afterwards, for example by setIntervalEndTime(null).
     */
    public void setAudioContentReport(MQAudioSessionReport audioContentReport) {
        this.audioContentReport = audioContentReport;
    }

    public void setAudioMainReport(MQAudioSessionReport audioMainReport) {
        this.audioMainReport = audioMainReport;
    }

    public void setIntervalEndTime(Instant intervalEndTime) {
        this.intervalEndTime = intervalEndTime;
    }

    public void setIntervalPeriod(Long intervalPeriod) {
        this.intervalPeriod = intervalPeriod;
    }

    public void setIsOriginator(Boolean isOriginator) {
        this.isOriginator = isOriginator;
    }

    public void setLocalMetadata(CascadeReportMetadata localMetadata) {
        this.localMetadata = localMetadata;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setOverallScore(OverallScore overallScore) {
        this.overallScore = overallScore;
    }

    public void setRemoteMetadata(CascadeReportMetadata remoteMetadata) {
        this.remoteMetadata = remoteMetadata;
    }

    public void setVideoContentReport(MQVideoSessionReport videoContentReport) {
        this.videoContentReport = videoContentReport;
    }

    public void setVideoMainReport(MQVideoSessionReport videoMainReport) {
        this.videoMainReport = videoMainReport;
    }

    /**
     * Holds the same eleven fields as the report, plus whatever the base builder keeps; nothing is
     * checked until build.
     */
    public static class Builder extends com.cisco.wx2.diagnostic_events.BaseReport.Builder<CascadeMediaQualityReport.Builder> {

        private MQAudioSessionReport              audioContentReport;
        private MQAudioSessionReport              audioMainReport;
        private Instant                           intervalEndTime;
        private Long                              intervalPeriod;
        private Boolean                           isOriginator;
        private CascadeReportMetadata             localMetadata;
        private Name                              name;
        private OverallScore                      overallScore;
        private CascadeReportMetadata             remoteMetadata;
        private MQVideoSessionReport              videoContentReport;
        private MQVideoSessionReport              videoMainReport;

        public Builder() {

        }

        /**
         * Starts a builder from an existing report and shares its nested objects, so build can
         * produce a modified copy that is validated again.
         */
        public Builder(CascadeMediaQualityReport cmqr) {
            super(cmqr);
            this.audioContentReport = cmqr.getAudioContentReport();
            this.audioMainReport = cmqr.getAudioMainReport();
            this.intervalEndTime = cmqr.getIntervalEndTime();
            this.intervalPeriod = cmqr.getIntervalPeriod();
            this.isOriginator = cmqr.getIsOriginator();
            this.localMetadata = cmqr.getLocalMetadata();
            this.name = cmqr.getName();
            this.overallScore = cmqr.getOverallScore();
            this.remoteMetadata = cmqr.getRemoteMetadata();
            this.videoContentReport = cmqr.getVideoContentReport();
            this.videoMainReport = cmqr.getVideoMainReport();
        }

        public CascadeMediaQualityReport.Builder audioContentReport(MQAudioSessionReport audioContentReport) {
            this.audioContentReport = audioContentReport;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder audioMainReport(MQAudioSessionReport audioMainReport) {
            this.audioMainReport = audioMainReport;
            return this.getThis();
        }

        /**
         * Accepts null or any instant; the minInstant check happens only in build.
         */
        public CascadeMediaQualityReport.Builder intervalEndTime(Instant intervalEndTime) {
            this.intervalEndTime = intervalEndTime;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder intervalPeriod(Long intervalPeriod) {
            this.intervalPeriod = intervalPeriod;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder isOriginator(Boolean isOriginator) {
            this.isOriginator = isOriginator;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder localMetadata(CascadeReportMetadata localMetadata) {
            this.localMetadata = localMetadata;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder name(Name name) {
            this.name = name;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder overallScore(OverallScore overallScore) {
            this.overallScore = overallScore;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder remoteMetadata(CascadeReportMetadata remoteMetadata) {
            this.remoteMetadata = remoteMetadata;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder videoContentReport(MQVideoSessionReport videoContentReport) {
            this.videoContentReport = videoContentReport;
            return this.getThis();
        }

        public CascadeMediaQualityReport.Builder videoMainReport(MQVideoSessionReport videoMainReport) {
            this.videoMainReport = videoMainReport;
            return this.getThis();
        }

        /**
         * Validation runs on the constructed report, not on the builder, so a failed build throws
         * ValidationException listing all errors and returns nothing.
         */
        public CascadeMediaQualityReport build() throws ValidationException {
            CascadeMediaQualityReport result = new CascadeMediaQualityReport(this);
            ValidationError error = result.validate();
            if (error.hasErrors()) {
                throw new ValidationException("CascadeMediaQualityReport did not validate", error);
            }
            return result;
        }

        /**
         * Builder getters expose the values staged so far, before any validation.
         */
        public MQAudioSessionReport getAudioContentReport() {
            return this.audioContentReport;
        }

        public MQAudioSessionReport getAudioMainReport() {
            return this.audioMainReport;
        }

        public Instant getIntervalEndTime() {
            return this.intervalEndTime;
        }

        public Long getIntervalPeriod() {
            return this.intervalPeriod;
        }

        public Boolean getIsOriginator() {
            return this.isOriginator;
        }

        public CascadeReportMetadata getLocalMetadata() {
            return this.localMetadata;
        }

        public Name getName() {
            return this.name;
        }

        public OverallScore getOverallScore() {
            return this.overallScore;
        }

        public CascadeReportMetadata getRemoteMetadata() {
            return this.remoteMetadata;
        }

        /**
         * Setters return through this, so chained calls keep the CascadeMediaQualityReport.Builder
         * type.
         */
        protected CascadeMediaQualityReport.Builder getThis() {
            return this;
        }

        public MQVideoSessionReport getVideoContentReport() {
            return this.videoContentReport;
        }

        public MQVideoSessionReport getVideoMainReport() {
            return this.videoMainReport;
        }

    }

}
