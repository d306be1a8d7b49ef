package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.Instant;

/**
 * Top level media quality report.
 */
public class MediaQualityReport extends BaseReport<MediaQualityReport> {

    /**
     * Valid name of the report
     */
    public enum Name {
        @SerializedName("Name_UNKNOWN")
        Name_UNKNOWN("Name_UNKNOWN"),
        
        @SerializedName("crid_media_quality_report")
        CRID_MEDIA_QUALITY_REPORT("crid_media_quality_report"),
        
        @SerializedName("wxc_sip_media_quality_report")
        WXC_SIP_MEDIA_QUALITY_REPORT("wxc_sip_media_quality_report"),
        ;
        
        private final String value;
        private static final Map<String, Name> CONSTANTS = new HashMap<String, Name>();
        
        static {
            for (Name c: values()) {
                // The map is filled in a static block rather than in the constructor. Enum
                // constants are created before the enum's other static fields are set, so
                // CONSTANTS would still be null inside the constructor.
                CONSTANTS.put(c.value, c);
            }
        }
        
        Name(String value) {
            this.value = value;
        }
        
        public String value() {
            return this.value;
        }
        
        /**
         * This returns the wire string, so concatenation and logging print e.g.
         * "wxc_sip_media_quality_report" rather than WXC_SIP_MEDIA_QUALITY_REPORT. Use name() for
         * the Java identifier.
         */
        public String toString() {
            return this.value;
        }
        
        public static Name fromValue(String value) {
            // The lookup is an exact, case-sensitive match on the wire string, not on the constant
            // name. HashMap accepts a null key here and simply finds nothing.
            Name constant = CONSTANTS.get(value);
            
            // A non-empty value not in the table, such as the case variant
            // "CRID_MEDIA_QUALITY_REPORT", gives Name_UNKNOWN; null and the empty string end in an
            // IllegalArgumentException whose message is the input.
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                
                throw new IllegalArgumentException(value);
                    
            } else {
                return constant;
            }
        }
    }

    /**
     * Specified who generated this report.
     */
    public enum GeneratedUsing {
        @SerializedName("GeneratedUsing_UNKNOWN")
        GeneratedUsing_UNKNOWN("GeneratedUsing_UNKNOWN"),
        
        @SerializedName("client")
        CLIENT("client"),
        
        @SerializedName("server")
        SERVER("server"),
        
        @SerializedName("client_and_server")
        CLIENT_AND_SERVER("client_and_server"),
        ;
        
        private final String value;
        private static final Map<String, GeneratedUsing> CONSTANTS = new HashMap<String, GeneratedUsing>();
        
        static {
            for (GeneratedUsing c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }
        
        GeneratedUsing(String value) {
            this.value = value;
        }
        
        public String value() {
            return this.value;
        }
        
        public String toString() {
            return this.value;
        }
        
        /**
         * Same contract as Name.fromValue. Unknown non-empty input gives GeneratedUsing_UNKNOWN;
         * null or empty input throws IllegalArgumentException with the input as message.
         */
        public static GeneratedUsing fromValue(String value) {
            GeneratedUsing constant = CONSTANTS.get(value);
            
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("GeneratedUsing_UNKNOWN");
                }
                
                throw new IllegalArgumentException(value);
                    
            } else {
                return constant;
            }
        }
    }

    /**
     * Validate the object.  For any inner objects validate() will be called recursively.
     * @return the ValidationError object with results of validation.
     */
    public ValidationError validate() {
        // Errors from the base class fields come first. Every check below appends to the same
        // object instead of stopping, so one call reports all problems at once.
        ValidationError ve = super.validate();
        
        if ((this.getAudioContentReport() != null)) {
            ve.addValidationErrors(this.getAudioContentReport().validate());
        }
        
        if ((this.getAudioMainReport() != null)) {
            ve.addValidationErrors(this.getAudioMainReport().validate());
        }
        
        if ((this.getGeneratedUsing() != null)) {
        }
        
        if ((this.getIntervalEndTime() == null)) {
            ve.addError("MediaQualityReport: missing required property intervalEndTime");
            
        } else   if (this.getIntervalEndTime().isBefore(Validateable.minInstant)) {
            ve.addError("MediaQualityReport: invalid Instant value (too old) for datetime property intervalEndTime");
        }
        
        // intervalMetadata is required. Its own validate() runs only when it is present, so a
        // missing object gives one error and no nested ones.
        if ((this.getIntervalMetadata() == null)) {
            ve.addError("MediaQualityReport: missing required property intervalMetadata");
            
        } else {
            ve.addValidationErrors(this.getIntervalMetadata().validate());
        }
        
        // Only presence is checked here. Any Long, including zero or a negative number, passes.
        if ((this.getIntervalPeriod() == null)) {
            ve.addError("MediaQualityReport: missing required property intervalPeriod");
        }
        
        // name is required, while generatedUsing and all the audio, video and score sections may
        // be null.
        if ((this.getName() == null)) {
            ve.addError("MediaQualityReport: missing required property name");
        }
        
        // Optional sections are validated only when set, and their errors are merged into this
        // report's result.
        if ((this.getOverallScore() != null)) {
            ve.addValidationErrors(this.getOverallScore().validate());
        }
        
        if ((this.getVideoContentReport() != null)) {
            ve.addValidationErrors(this.getVideoContentReport().validate());
        }
        
        if ((this.getVideoMainReport() != null)) {
            ve.addValidationErrors(this.getVideoMainReport().validate());
        }
        
        return ve;
    }

    /** The content interval report section (optional) */
    @SerializedName("audioContentReport")
    @Expose
    private MQAudioSessionReport audioContentReport;
    /** The audio main interval report section (optional) */
    @SerializedName("audioMainReport")
    @Expose
    private MQAudioSessionReport audioMainReport;
    /** Specified who generated this report. */
    @SerializedName("generatedUsing")
    @Expose
    private MediaQualityReport.GeneratedUsing generatedUsing;
    /** The timestamp (UTC) indicating the end of the media quality report interval */
    @SerializedName("intervalEndTime")
    @Expose
    private Instant intervalEndTime;
    /** The interval report section metadata. */
    @SerializedName("intervalMetadata")
    @Expose
    private ReportMetadata intervalMetadata;
    /** The reports interval time period */
    @SerializedName("intervalPeriod")
    @Expose
    private Long intervalPeriod;
    /** Valid name of the report */
    @SerializedName("name")
    @Expose
    private MediaQualityReport.Name name;
    /** Overall media quality score for current interval (optional) */
    @SerializedName("overallScore")
    @Expose
    private OverallScore overallScore;
    /** The content video interval report section (optional) */
    @SerializedName("videoContentReport")
    @Expose
    private MQVideoSessionReport videoContentReport;
    /** The main video interval report section (optional) */
    @SerializedName("videoMainReport")
    @Expose
    private MQVideoSessionReport videoMainReport;

    /**
     * Construct a new builder.
     */
    public static MediaQualityReport.Builder builder() {
        // A fresh builder has no fields set; see Builder.build() for what must be supplied before
        // it succeeds.
        return new MediaQualityReport.Builder();
    }
    
    /**
     * Construct a builder initializing fields from this object.
     * @param previous the previous object
     * @return the builder object
     */
    public static MediaQualityReport.Builder builder(MediaQualityReport previous) {
        // The returned builder shares nested objects with previous. Changing a nested report
        // through either one is seen by both.
        return new MediaQualityReport.Builder(previous);
    }
    
    /**
     * Default private constructor requires use of the builder.
     */
    private MediaQualityReport() {
        // An instance made through this constructor starts with every field null and is never
        // validated. Call validate() on it before use.
        super();
    }
    
    /**
     * Private constructor called by the builder after fields have been set.
     * @param builder that is calling the constructor
     */
    private MediaQualityReport(MediaQualityReport.Builder builder) {
        // Base class fields are copied by the super call before the fields of this class are
        // assigned.
        super(builder);
        this.audioContentReport = builder.audioContentReport;
        this.audioMainReport = builder.audioMainReport;
        this.generatedUsing = builder.generatedUsing;
        this.intervalEndTime = builder.intervalEndTime;
        this.intervalMetadata = builder.intervalMetadata;
        this.intervalPeriod = builder.intervalPeriod;
        this.name = builder.name;
        this.overallScore = builder.overallScore;
        this.videoContentReport = builder.videoContentReport;
        this.videoMainReport = builder.videoMainReport;
    }

    /**
     * The content interval report section (optional)
     * 
     * @return The audioContentReport
     */
    public MQAudioSessionReport getAudioContentReport() {
        return this.audioContentReport;
    }

    /**
     * The content interval report section (optional)
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The audioContentReport
     */
    public MQAudioSessionReport getAudioContentReport(boolean nullIfNotSet) {
        // The flag has no effect; this returns the same value as the no-argument getter, null when
        // unset.
        return this.audioContentReport;
    }

    /**
     * The audio main interval report section (optional)
     * 
     * @return The audioMainReport
     */
    public MQAudioSessionReport getAudioMainReport() {
        return this.audioMainReport;
    }

    /**
     * The audio main interval report section (optional)
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The audioMainReport
     */
    public MQAudioSessionReport getAudioMainReport(boolean nullIfNotSet) {
        return this.audioMainReport;
    }

    /**
     * Specified who generated this report.
     * 
     * @return The generatedUsing
     */
    public MediaQualityReport.GeneratedUsing getGeneratedUsing() {
        return this.generatedUsing;
    }

    /**
     * Specified who generated this report.
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The generatedUsing
     */
    public MediaQualityReport.GeneratedUsing getGeneratedUsing(boolean nullIfNotSet) {
        return this.generatedUsing;
    }

    /**
     * The timestamp (UTC) indicating the end of the media quality report interval
     * 
     * @return The intervalEndTime
     */
    public Instant getIntervalEndTime() {
        return this.intervalEndTime;
    }

    /**
     * The timestamp (UTC) indicating the end of the media quality report interval
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The intervalEndTime
     */
    public Instant getIntervalEndTime(boolean nullIfNotSet) {
        // Same as getIntervalEndTime(); the flag does not change the result.
        return this.intervalEndTime;
    }

    /**
     * The interval report section metadata.
     * 
     * @return The intervalMetadata
     */
    public ReportMetadata getIntervalMetadata() {
        return this.intervalMetadata;
    }

    /**
     * The interval report section metadata.
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The intervalMetadata
     */
    public ReportMetadata getIntervalMetadata(boolean nullIfNotSet) {
        return this.intervalMetadata;
    }

    /**
     * The reports interval time period
     * 
     * @return The intervalPeriod
     */
    public Long getIntervalPeriod() {
        return this.intervalPeriod;
    }

    /**
     * The reports interval time period
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The intervalPeriod
     */
    public Long getIntervalPeriod(boolean nullIfNotSet) {
        // Same as getIntervalPeriod(); null is returned whenever the field is unset, whatever the
        // flag.
        return this.intervalPeriod;
    }

    /**
     * Valid name of the report
     * 
     * @return The name
     */
    public MediaQualityReport.Name getName() {
        return this.name;
    }

    /**
     * Valid name of the report
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The name
     */
    public MediaQualityReport.Name getName(boolean nullIfNotSet) {
        // Same as getName(); the flag is not read.
        return this.name;
    }

    /**
     * Overall media quality score for current interval (optional)
     * 
     * @return The overallScore
     */
    public OverallScore getOverallScore() {
        return this.overallScore;
    }

    /**
     * Overall media quality score for current interval (optional)
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The overallScore
     */
    public OverallScore getOverallScore(boolean nullIfNotSet) {
        return this.overallScore;
    }

    /**
     * The content video interval report section (optional)
     * 
     * @return The videoContentReport
     */
    public MQVideoSessionReport getVideoContentReport() {
        return this.videoContentReport;
    }

    /**
     * The content video interval report section (optional)
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The videoContentReport
     */
    public MQVideoSessionReport getVideoContentReport(boolean nullIfNotSet) {
        return this.videoContentReport;
    }

    /**
     * The main video interval report section (optional)
     * 
     * @return The videoMainReport
     */
    public MQVideoSessionReport getVideoMainReport() {
        return this.videoMainReport;
    }

    /**
     * The main video interval report section (optional)
     * @param nullIfNotSet return null if the field is not set
     * 
     * @return The videoMainReport
     */
    public MQVideoSessionReport getVideoMainReport(boolean nullIfNotSet) {
        return this.videoMainReport;
    }

    /**
     * The content interval report section (optional)
     * 
     * @param audioContentReport The audioContentReport
     */
    public void setAudioContentReport(MQAudioSessionReport audioContentReport) {
        // Setters do not validate. Clearing a required field on a built report leaves it invalid
        // until validate() is called again.
        this.audioContentReport = audioContentReport;
    }

    /**
     * The audio main interval report section (optional)
     * 
     * @param audioMainReport The audioMainReport
     */
    public void setAudioMainReport(MQAudioSessionReport audioMainReport) {
        this.audioMainReport = audioMainReport;
    }

    /**
     * Specified who generated this report.
     * 
     * @param generatedUsing The generatedUsing
     */
    public void setGeneratedUsing(MediaQualityReport.GeneratedUsing generatedUsing) {
        this.generatedUsing = generatedUsing;
    }

    /**
     * The timestamp (UTC) indicating the end of the media quality report interval
     * 
     * @param intervalEndTime The intervalEndTime
     */
    public void setIntervalEndTime(Instant intervalEndTime) {
        // No check is made here; a null or too-old instant is caught only by a later validate().
        this.intervalEndTime = intervalEndTime;
    }

    /**
     * The interval report section metadata.
     * 
     * @param intervalMetadata The intervalMetadata
     */
    public void setIntervalMetadata(ReportMetadata intervalMetadata) {
        this.intervalMetadata = intervalMetadata;
    }

    /**
     * The reports interval time period
     * 
     * @param intervalPeriod The intervalPeriod
     */
    public void setIntervalPeriod(Long intervalPeriod) {
        // The value is stored as given; null fails a later validate(), while zero or a negative
        // value does not.
        this.intervalPeriod = intervalPeriod;
    }

    /**
     * Valid name of the report
     * 
     * @param name The name
     */
    public void setName(MediaQualityReport.Name name) {
        // Setting null here makes the report fail validate(), since name is required.
        this.name = name;
    }

    /**
     * Overall media quality score for current interval (optional)
     * 
     * @param overallScore The overallScore
     */
    public void setOverallScore(OverallScore overallScore) {
        this.overallScore = overallScore;
    }

    /**
     * The content video interval report section (optional)
     * 
     * @param videoContentReport The videoContentReport
     */
    public void setVideoContentReport(MQVideoSessionReport videoContentReport) {
        this.videoContentReport = videoContentReport;
    }

    /**
     * The main video interval report section (optional)
     * 
     * @param videoMainReport The videoMainReport
     */
    public void setVideoMainReport(MQVideoSessionReport videoMainReport) {
        this.videoMainReport = videoMainReport;
    }

    /**
     * A builder class for validating and building new instances of MediaQualityReport objects.
     */
    public static class Builder extends BaseReport.Builder<MediaQualityReport.Builder> {
        
        /**
         * Every field starts null, so build() fails until intervalEndTime, intervalMetadata,
         * intervalPeriod and name are set, along with whatever the base class requires.
         */
        private MQAudioSessionReport audioContentReport = null;
        private MQAudioSessionReport audioMainReport = null;
        private MediaQualityReport.GeneratedUsing generatedUsing = null;
        private Instant intervalEndTime = null;
        private ReportMetadata intervalMetadata = null;
        private Long intervalPeriod = null;
        private MediaQualityReport.Name name = null;
        private OverallScore overallScore = null;
        private MQVideoSessionReport videoContentReport = null;
        private MQVideoSessionReport videoMainReport = null;
        
        
        /**
         * Construct a new Builder object for a new MediaQualityReport object.
         */
        public Builder() {
            super();
        }
        
        
        /**
         * Construct a Builder object for an MediaQualityReport object while copying previous fields.
         * @param previous the previous object
         */
        public Builder(MediaQualityReport previous) {
            // previous must not be null. The fields are copied as references, so the new builder
            // and previous share the same nested reports and metadata objects.
            super(previous);
            this.audioContentReport = previous.getAudioContentReport();
            this.audioMainReport = previous.getAudioMainReport();
            this.generatedUsing = previous.getGeneratedUsing();
            this.intervalEndTime = previous.getIntervalEndTime();
            this.intervalMetadata = previous.getIntervalMetadata();
            this.intervalPeriod = previous.getIntervalPeriod();
            this.name = previous.getName();
            this.overallScore = previous.getOverallScore();
            this.videoContentReport = previous.getVideoContentReport();
            this.videoMainReport = previous.getVideoMainReport();
        }
        
        
        /**
         * Set the audioContentReport field in this object's builder
         * @param audioContentReport the audioContentReport to set
         * @return this builder
         */
        public MediaQualityReport.Builder audioContentReport(MQAudioSessionReport audioContentReport) {
            this.audioContentReport = audioContentReport;
            return getThis();
        }
        
        /**
         * Set the audioMainReport field in this object's builder
         * @param audioMainReport the audioMainReport to set
         * @return this builder
         */
        public MediaQualityReport.Builder audioMainReport(MQAudioSessionReport audioMainReport) {
            this.audioMainReport = audioMainReport;
            return getThis();
        }
        
        /**
         * Set the generatedUsing field in this object's builder
         * @param generatedUsing the generatedUsing to set
         * @return this builder
         */
        public MediaQualityReport.Builder generatedUsing(MediaQualityReport.GeneratedUsing generatedUsing) {
            this.generatedUsing = generatedUsing;
            return getThis();
        }
        
        /**
         * Set the intervalEndTime field in this object's builder
         * @param intervalEndTime the intervalEndTime to set
         * @return this builder
         */
        public MediaQualityReport.Builder intervalEndTime(Instant intervalEndTime) {
            // Stored without checks; build() rejects null or an instant before
            // Validateable.minInstant.
            this.intervalEndTime = intervalEndTime;
            return getThis();
        }
        
        /**
         * Set the intervalMetadata field in this object's builder
         * @param intervalMetadata the intervalMetadata to set
         * @return this builder
         */
        public MediaQualityReport.Builder intervalMetadata(ReportMetadata intervalMetadata) {
            // Stored without checks; build() rejects null and also runs the metadata's own
            // validate().
            this.intervalMetadata = intervalMetadata;
            return getThis();
        }
        
        /**
         * Set the intervalPeriod field in this object's builder
         * @param intervalPeriod the intervalPeriod to set
         * @return this builder
         */
        public MediaQualityReport.Builder intervalPeriod(Long intervalPeriod) {
            // Stored without checks; build() only rejects null.
            this.intervalPeriod = intervalPeriod;
            return getThis();
        }
        
        /**
         * Set the name field in this object's builder
         * @param name the name to set
         * @return this builder
         */
        public MediaQualityReport.Builder name(MediaQualityReport.Name name) {
            // Stored without checks; build() rejects null.
            this.name = name;
            return getThis();
        }
        
        /**
         * Set the overallScore field in this object's builder
         * @param overallScore the overallScore to set
         * @return this builder
         */
        public MediaQualityReport.Builder overallScore(OverallScore overallScore) {
            this.overallScore = overallScore;
            return getThis();
        }
        
        /**
         * Set the videoContentReport field in this object's builder
         * @param videoContentReport the videoContentReport to set
         * @return this builder
         */
        public MediaQualityReport.Builder videoContentReport(MQVideoSessionReport videoContentReport) {
            this.videoContentReport = videoContentReport;
            return getThis();
        }
        
        /**
         * Set the videoMainReport field in this object's builder
         * @param videoMainReport the videoMainReport to set
         * @return this builder
         */
        public MediaQualityReport.Builder videoMainReport(MQVideoSessionReport videoMainReport) {
            this.videoMainReport = videoMainReport;
            return getThis();
        }
        
        /**
         * After the builder is updated with all the values to build a new MediaQualityReport
         * object all the values will be validated.  If successful a new MediaQualityReport
         * object will be returned otherwise a ValidationException is thrown.
         * @return the new MediaQualityReport object
         * @exception ValidationException if one or more of the required properties are invalid
         */
        public MediaQualityReport build() throws ValidationException {
            // The object is built first and then validated, so this class's validate(), including
            // the base checks it calls, runs on the exact values that would be returned.
            MediaQualityReport result = new MediaQualityReport(this);
            ValidationError ve = result.validate();
            // Each successful call returns a new report. The nested section objects are the same
            // references held by the builder, so every report built from it shares them.
            if (ve.hasErrors()) {
                // The exception carries the whole ValidationError, with every message collected.
                // On failure the instance is dropped and the builder keeps its values, so it can
                // be fixed and built again.
                throw new ValidationException("MediaQualityReport did not validate", ve);
                
            } else {
                return result;
            }
        }
        
        /**
         * Get the audioContentReport field in this object's builder
         * @return the audioContentReport
         */
        public MQAudioSessionReport getAudioContentReport() {
            return this.audioContentReport;
        }
        
        /**
         * Get the audioMainReport field in this object's builder
         * @return the audioMainReport
         */
        public MQAudioSessionReport getAudioMainReport() {
            return this.audioMainReport;
        }
        
        /**
         * Get the generatedUsing field in this object's builder
         * @return the generatedUsing
         */
        public MediaQualityReport.GeneratedUsing getGeneratedUsing() {
            return this.generatedUsing;
        }
        
        /**
         * Get the intervalEndTime field in this object's builder
         * @return the intervalEndTime
         */
        public Instant getIntervalEndTime() {
            return this.intervalEndTime;
        }
        
        /**
         * Get the intervalMetadata field in this object's builder
         * @return the intervalMetadata
         */
        public ReportMetadata getIntervalMetadata() {
            return this.intervalMetadata;
        }
        
        /**
         * Get the intervalPeriod field in this object's builder
         * @return the intervalPeriod
         */
        public Long getIntervalPeriod() {
            return this.intervalPeriod;
        }
        
        /**
         * Get the name field in this object's builder
         * @return the name
         */
        public MediaQualityReport.Name getName() {
            return this.name;
        }
        
        /**
         * Get the overallScore field in this object's builder
         * @return the overallScore
         */
        public OverallScore getOverallScore() {
            return this.overallScore;
        }
        
        /**
         * Return this builder object cast as a MediaQualityReport.Builder
         * @return this builder
         */
        protected MediaQualityReport.Builder getThis() {
            // Returning the subclass type lets setters inherited from BaseReport.Builder chain
            // into this class's setters without a cast.
            return this;
        }
        
        /**
         * Get the videoContentReport field in this object's builder
         * @return the videoContentReport
         */
        public MQVideoSessionReport getVideoContentReport() {
            return this.videoContentReport;
        }
        
        /**
         * Get the videoMainReport field in this object's builder
         * @return the videoMainReport
         */
        public MQVideoSessionReport getVideoMainReport() {
            return this.videoMainReport;
        }
    }
}
