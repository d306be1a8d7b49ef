/*
 * Models one analyzer task as a record that Gson maps to JSON: it reads and writes the @Expose
 * fields under their @SerializedName keys, and Metric converts between enum constants and their
 * hyphenated wire strings. Instances come from Builder.build(), which copies the builder's fields
 * through the private constructor and then runs validate(), throwing ValidationException if any
 * rule failed. validate() gathers every problem into one ValidationError rather than stopping at
 * the first, and it merges in the nested errors of the SparkIdentifiers value. After building, the
 * public setters can change fields without running validation again.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.Instant;

public class AnalyzerTask implements Validateable {

    @SerializedName("callbackUrl")
    @Expose
    private String callbackUrl;

    @SerializedName("eventName")
    @Expose
    private String eventName;

    @SerializedName("identifiers")
    @Expose
    private SparkIdentifiers identifiers;

    @SerializedName("metric")
    @Expose
    private Metric metric;

    @SerializedName("rabbitEnqueueTimestamp")
    @Expose
    private Instant rabbitEnqueueTimestamp;

    @SerializedName("sessionType")
    @Expose
    private SessionType sessionType;

    @SerializedName("timestamp")
    @Expose
    private Instant timestamp;

    @SerializedName("ttl")
    @Expose
    private Integer ttl;

    public enum Metric {
    	@SerializedName("Metric_UNKNOWN")
    	Metric_UNKNOWN("Metric_UNKNOWN"),
    	
        @SerializedName("join-success")
        JOIN_SUCCESS("join-success"),
        
        @SerializedName("join-success-desktop")
        JOIN_SUCCESS_DESKTOP("join-success-desktop"),
        
        @SerializedName("call-drop")
        CALL_DROP("call-drop"),
        
        @SerializedName("share-success")
        SHARE_SUCCESS("share-success"),
        
        @SerializedName("pstn-success")
        PSTN_SUCCESS("pstn-success"),
        
        @SerializedName("meeting-bridge-setup")
        MEETING_BRIDGE_SETUP("meeting-bridge-setup");

        private final String value;
        /**
         * Maps each wire string to its constant and is filled once in the static block below. The
         * constructor cannot fill it, because an enum's constants are created before its other
         * static fields are initialised, so CONSTANTS would still be null there.
         */
        private static final Map<String, Metric> CONSTANTS = new HashMap<>();

        static {
            for (Metric c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        Metric(String s) {
            this.value = s;
        }

        @Override // java.lang.Enum, java.lang.Object
        public String toString() {
            // Returns the wire string, so CALL_DROP prints as call-drop rather than as its
            // constant name.
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Matches on the wire string: "call-drop" gives CALL_DROP, while "CALL_DROP" gives
         * Metric_UNKNOWN.
         */
        public static Metric fromValue(String s) {
        	Metric r = CONSTANTS.get(s);
            if (r != null) {
                return r;
            }
            // Any other non-empty text falls back to Metric_UNKNOWN; only null or an empty string
            // reach the throw, because neither is a key in CONSTANTS.
            if (s != null && !s.isEmpty()) {
            	return CONSTANTS.get("Metric_UNKNOWN");
            }
            throw new IllegalArgumentException(s);
        }
    }

    @Override // com.cisco.wx2.diagnostic_events.Validateable
    public ValidationError validate() {
    	// Every failed rule is added here instead of returning early, so a caller sees all
    	// problems at once; a result with no errors means the task is valid.
    	ValidationError error = new ValidationError();
    	
    	getCallbackUrl();

    	// eventName is required, and null and the empty string give different messages.
    	// setEventName stores null for "", so a task set that way reports the missing-property
    	// error, while Builder.eventName("") keeps the empty string and reports the empty-value
    	// error.
    	if (getEventName() == null) { 
    		error.addError("AnalyzerTask: missing required property eventName"); 
    	} else if (getEventName().isEmpty()) {
    		error.addError("AnalyzerTask: invalid empty value for required string property eventName");
		}

    	if (getIdentifiers() == null) {
    		error.addError("AnalyzerTask: missing required property identifiers"); 
    	} else {
    		// Identifiers are required and are validated recursively; their errors are merged into
    		// this one, so a bad nested value also fails the task.
    		error.addValidationErrors(getIdentifiers().validate());
		}

    	getMetric();

    	// rabbitEnqueueTimestamp is optional: a null value passes, and only a present value
    	// earlier than Validateable.minInstant is rejected.
    	if (getRabbitEnqueueTimestamp() != null && getRabbitEnqueueTimestamp().isBefore(Validateable.minInstant)) {
    		error.addError("AnalyzerTask: invalid Instant value (too old) for datetime property rabbitEnqueueTimestamp");
		}

    	if (getSessionType() != null && getSessionType().toString() == "SessionType_UNKNOWN") {
    		error.addError("AnalyzerTask: Unknown enum value set sessionType");
		}

    	// timestamp is required and must not be earlier than Validateable.minInstant; null values
    	// and too-old values give separate messages.
    	if (getTimestamp() == null) {
    		error.addError("AnalyzerTask: missing required property timestamp");
    	} else if (getTimestamp().isBefore(Validateable.minInstant)) {
    		error.addError("AnalyzerTask: invalid Instant value (too old) for datetime property timestamp");
		}

    	getTtl();

    	return error;
    }

    public static class Builder {

        private String callbackUrl;

        private String eventName;

        private SparkIdentifiers identifiers;

        private Metric metric;

        private Instant rabbitEnqueueTimestamp;

        private SessionType sessionType;

        private Instant timestamp;

        private Integer ttl;

        public Builder() {
        }

        /**
         * Starts a builder from an existing task so that a changed copy can be made. Every field
         * except identifiers takes the source's reference directly, while identifiers is rebuilt
         * through SparkIdentifiers' own builder.
         */
        public Builder(AnalyzerTask source) {
            this.callbackUrl = source.getCallbackUrl();
            this.eventName = source.getEventName();

            try {
                // If this rebuild throws, identifiers stays null here, and the later build() then
                // fails with the missing-identifiers error.
                this.identifiers = SparkIdentifiers.builder(source.getIdentifiers()).build();
            } catch (Exception e) {
                // identifiers stay unset when the copy fails
            }
            this.metric = source.getMetric();
            this.rabbitEnqueueTimestamp = source.getRabbitEnqueueTimestamp();
            this.sessionType = source.getSessionType();
            this.timestamp = source.getTimestamp();
            this.ttl = source.getTtl();
        }

        public Builder callbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
            return this;
        }

        public Builder eventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public String getCallbackUrl() {
            return this.callbackUrl;
        }

        public String getEventName() {
            return this.eventName;
        }

        public SparkIdentifiers getIdentifiers() {
            return this.identifiers;
        }

        public Metric getMetric() {
            return this.metric;
        }

        public Instant getRabbitEnqueueTimestamp() {
            return this.rabbitEnqueueTimestamp;
        }

        public SessionType getSessionType() {
            return this.sessionType;
        }

        public Instant getTimestamp() {
            return this.timestamp;
        }

        public Integer getTtl() {
            return this.ttl;
        }

        public Builder identifiers(SparkIdentifiers identifiers) {
            this.identifiers = identifiers;
            return this;
        }

        public Builder metric(Metric metric) {
            this.metric = metric;
            return this;
        }

        public Builder rabbitEnqueueTimestamp(Instant rabbitEnqueueTimestamp) {
            this.rabbitEnqueueTimestamp = rabbitEnqueueTimestamp;
            return this;
        }

        public Builder sessionType(SessionType sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        public Builder timestamp(Instant timestamp) {
        	this.timestamp = timestamp;
            return this;
        }

        public Builder ttl(Integer ttl) {
            this.ttl = ttl;
            return this;
        }

        /**
         * Builds first and then validates, so any AnalyzerTask returned from here has passed every
         * rule in validate(). The ValidationException carries the full ValidationError with all of
         * its messages.
         */
        public AnalyzerTask build() throws ValidationException {
        	AnalyzerTask m = new AnalyzerTask(this);
        	ValidationError error = m.validate();
            if (error.hasErrors()) {
                throw new ValidationException("AnalyzerTask did not validate", error);
            }
            return m;
        }
    }

    private AnalyzerTask() {
    }

    private AnalyzerTask(Builder builder) {
        this.callbackUrl = builder.callbackUrl;
        this.eventName = builder.eventName;
        this.identifiers = builder.identifiers;
        this.metric = builder.metric;
        this.rabbitEnqueueTimestamp = builder.rabbitEnqueueTimestamp;
        this.sessionType = builder.sessionType;
        this.timestamp = builder.timestamp;
        this.ttl = builder.ttl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(AnalyzerTask source) {
        return new Builder(source);
    }

    /**
     * With nullIfBlank false this is the plain getter. With true, null, empty or whitespace-only
     * text all give null, so a stored "  " comes back as null.
     */
    public String getCallbackUrl(boolean nullIfBlank) {
        if (nullIfBlank == false) {
            return this.callbackUrl;
        }
        if (this.callbackUrl == null || this.callbackUrl.trim().length() == 0) {
            return null;
        }
        return this.callbackUrl;
    }

    public String getEventName(boolean nullIfBlank) {
        if (nullIfBlank == false) {
            return this.eventName;
        }
        if (this.eventName == null || this.eventName.trim().length() == 0) {
            return null;
        }
        return this.eventName;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    /**
     * Only the empty string becomes null; whitespace-only text such as " " is stored, and only
     * getCallbackUrl(true) treats it as blank.
     */
    public void setCallbackUrl(String callbackUrl) {
        if (callbackUrl == null || callbackUrl.isEmpty()) {
            this.callbackUrl = null;
        } else {
            this.callbackUrl = callbackUrl;
        }
    }

    public String getEventName() {
        return this.eventName;
    }

    /**
     * Because "" is stored as null, validate() later reports eventName as missing rather than
     * empty; no validation runs in this setter.
     */
    public void setEventName(String eventName) {
        if (eventName == null || eventName.isEmpty()) {
            this.eventName = null;
        } else {
            this.eventName = eventName;
        }
    }

    public SparkIdentifiers getIdentifiers() {
        return this.identifiers;
    }

    public SparkIdentifiers getIdentifiers(boolean defaultIfNull) {
        return this.identifiers;
    }

    public void setIdentifiers(SparkIdentifiers identifiers) {
        this.identifiers = identifiers;
    }

    public Metric getMetric() {
        return this.metric;
    }

    public Metric getMetric(boolean defaultIfNull) {
        return this.metric;
    }

    public void setMetric(Metric metric) {
        this.metric = metric;
    }

    public Instant getRabbitEnqueueTimestamp() {
        return this.rabbitEnqueueTimestamp;
    }

    public Instant getRabbitEnqueueTimestamp(boolean defaultIfNull) {
        return this.rabbitEnqueueTimestamp;
    }

    public void setRabbitEnqueueTimestamp(Instant rabbitEnqueueTimestamp) {
        this.rabbitEnqueueTimestamp = rabbitEnqueueTimestamp;
    }

    public SessionType getSessionType() {
        return this.sessionType;
    }

    public SessionType getSessionType(boolean defaultIfNull) {
        return this.sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public Instant getTimestamp() {
        return this.timestamp;
    }

    public Instant getTimestamp(boolean defaultIfNull) {
        return this.timestamp;
    }

    public void setTimestamp(Instant timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getTtl() {
        return this.ttl;
    }

    public Integer getTtl(boolean defaultIfNull) {
        return this.ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }
}
