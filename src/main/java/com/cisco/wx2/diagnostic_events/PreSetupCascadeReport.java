/*
 * Holds a report whose name enum knows only pre_setup_cascade_report, with a required outcome and
 * trigger time, an optional failure type and three optional integer delays bounded to 0..3600000,
 * on top of BaseReport's properties. validate() starts from the base class's errors and adds its
 * own presence and range checks. Builder.build() runs validate() and throws ValidationException if
 * anything was reported. The Builder extends BaseReport.Builder, and the private constructor hands
 * it to the base constructor. Setters bypass every check until validate() is called.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.Instant;

@SuppressWarnings("UnusedDeclaration")
public class PreSetupCascadeReport extends BaseReport<PreSetupCascadeReport> {

	public enum Name {
	   	
		@SerializedName("Name_UNKNOWN") Name_UNKNOWN("Name_UNKNOWN"),
		@SerializedName("pre_setup_cascade_report") PRE_SETUP_CASCADE_REPORT("pre_setup_cascade_report");	
	
        /**
         * Keyed by each constant's wire string and filled in the static block below; with two
         * constants, "pre_setup_cascade_report" is the one input that yields something other than
         * Name_UNKNOWN or an exception.
         */
        private static final Map<String, Name> CONSTANTS = new HashMap<String, Name>();
        private final String value;
    
        static {
            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }
    
        private Name(String value) {
            this.value = value;
        }
        
        /**
         * This is an exact, case-sensitive lookup. Anything non-empty not in CONSTANTS gives
         * Name_UNKNOWN; null or "" ends in IllegalArgumentException.
         */
        public static Name fromValue(String value) {
             Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
 	                return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }
    
        @Override
        public String toString() {
            return this.value;
        }
    
        public String value() {
            return this.value;
        }
	}

	public enum Outcome {
	   	
		@SerializedName("Outcome_UNKNOWN") Outcome_UNKNOWN("Outcome_UNKNOWN"),
		/**
		 * These lowercase strings are what toString() and value() return and what fromValue()
		 * matches.
		 */
		@SerializedName("success") SUCCESS("success"),
		@SerializedName("failed") FAILED("failed"),
		@SerializedName("skipped") SKIPPED("skipped");	
	
        private static final Map<String, Outcome> CONSTANTS = new HashMap<String, Outcome>();
        private final String value;
    
        static {
            for (Outcome c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }
    
        private Outcome(String value) {
            this.value = value;
        }
        
        /**
         * This is an exact, case-sensitive lookup. "failed" matches, "FAILED" gives
         * Outcome_UNKNOWN, but empty or null end in IllegalArgumentException.
         */
        public static Outcome fromValue(String value) {
             Outcome constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
 	                return CONSTANTS.get("Outcome_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }
    
        @Override
        public String toString() {
            return this.value;
        }
    
        public String value() {
            return this.value;
        }
	}

	// cbRxLocusUrlRespDelay -- property metadata
	@Expose
	@SerializedName("cbRxLocusUrlRespDelay")
	private Integer cbRxLocusUrlRespDelay;

	// failureType -- property metadata
	@Expose
	@SerializedName("failureType")
	private String failureType;

	// locusLookupUrlRespDelay -- property metadata
	@Expose
	@SerializedName("locusLookupUrlRespDelay")
	private Integer locusLookupUrlRespDelay;

	// name -- property metadata
	@Expose
	@SerializedName("name")
	private Name name;

	// outcome -- property metadata
	@Expose
	@SerializedName("outcome")
	private Outcome outcome;

	// preSetupLatency -- property metadata
	@Expose
	@SerializedName("preSetupLatency")
	private Integer preSetupLatency;

	// triggerTime -- property metadata
	@Expose
	@SerializedName("triggerTime")
	private Instant triggerTime;

	// validate
	public ValidationError validate() {
		// Starting from super.validate() keeps any BaseReport errors in the same object as those
		// added below, so both are reported together.
		final ValidationError error = super.validate();

		// optional property cbRxLocusUrlRespDelay
		if (this.getCbRxLocusUrlRespDelay() != null) {
			// check range
			if (this.getCbRxLocusUrlRespDelay().intValue() < 0) {
				// Bounds are inclusive: 0 and 3600000 pass, -1 fails here and 3600001 fails the
				// next check, and a null value skips both.
				error.addError("PreSetupCascadeReport: property value less than minimum allowed 0 cbRxLocusUrlRespDelay");
			} 
			// check range
			if (this.getCbRxLocusUrlRespDelay().intValue() > 3600000) {
				// No value can trip both bounds, so at most one range message is added per
				// property.
				error.addError("PreSetupCascadeReport: property value greater than maximum allowed 3600000 cbRxLocusUrlRespDelay");
			} 
		}

		// optional property failureType
		this.getFailureType();

		// optional property locusLookupUrlRespDelay
		if (this.getLocusLookupUrlRespDelay() != null) {
			// check range
			if (this.getLocusLookupUrlRespDelay().intValue() < 0) {
				// Same inclusive 0..3600000 range as cbRxLocusUrlRespDelay, checked only when the
				// value is set.
				error.addError("PreSetupCascadeReport: property value less than minimum allowed 0 locusLookupUrlRespDelay");
			} 
			// check range
			if (this.getLocusLookupUrlRespDelay().intValue() > 3600000) {
				error.addError("PreSetupCascadeReport: property value greater than maximum allowed 3600000 locusLookupUrlRespDelay");
			} 
		}

		// mandatory property name
		if (this.getName() == null) {
			// name and outcome are required even though each enum has an UNKNOWN constant;
			// Name_UNKNOWN or Outcome_UNKNOWN is non-null and passes.
			error.addError("PreSetupCascadeReport: missing required property name");
		}

		// mandatory property outcome
		if (this.getOutcome() == null) {
			error.addError("PreSetupCascadeReport: missing required property outcome");
		}

		// optional property preSetupLatency
		if (this.getPreSetupLatency() != null) {
			// check range
			if (this.getPreSetupLatency().intValue() < 0) {
				// For example, preSetupLatency 3600001 adds only the maximum message, while -5
				// adds only the minimum one.
				error.addError("PreSetupCascadeReport: property value less than minimum allowed 0 preSetupLatency");
			} 
			// check range
			if (this.getPreSetupLatency().intValue() > 3600000) {
				error.addError("PreSetupCascadeReport: property value greater than maximum allowed 3600000 preSetupLatency");
			} 
		}

		// mandatory property triggerTime
		if (this.getTriggerTime() == null) {
			// A missing triggerTime yields this message and skips the age check, since isBefore is
			// reached only in the else branch.
			error.addError("PreSetupCascadeReport: missing required property triggerTime");
		} else if (this.getTriggerTime().isBefore(Validateable.minInstant)) {
			// An instant earlier than Validateable.minInstant is rejected; one equal to it passes,
			// because isBefore is strict.
			error.addError("PreSetupCascadeReport: invalid Instant value (too old) for datetime property triggerTime");
		}

		// For example, name and outcome set, triggerTime null and preSetupLatency 3600001 give two
		// messages here plus any from the base, and build() then throws.
		return error;
	}

   	public static Builder builder() {
		return new Builder();
   	}

   	@SuppressWarnings("unused")
	public static Builder builder(PreSetupCascadeReport object) {
		return new Builder(object);
   	}

   	/**
   	 * Leaves every field null, so such an instance fails validate() at least until name, outcome
   	 * and triggerTime are set.
   	 */
   	private PreSetupCascadeReport() {

   	}

	// private constructor for the builder
	private PreSetupCascadeReport(Builder builder) {
		// base
		super(builder);

		// cbRxLocusUrlRespDelay
		this.cbRxLocusUrlRespDelay = builder.cbRxLocusUrlRespDelay;
		// failureType
		this.failureType = builder.failureType;
		// locusLookupUrlRespDelay
		this.locusLookupUrlRespDelay = builder.locusLookupUrlRespDelay;
		// name
		this.name = builder.name;
		// outcome
		this.outcome = builder.outcome;
		// preSetupLatency
		this.preSetupLatency = builder.preSetupLatency;
		// triggerTime
		this.triggerTime = builder.triggerTime;
	}

	public Integer getCbRxLocusUrlRespDelay() {
		return cbRxLocusUrlRespDelay;
	}

	/**
	 * The flag is ignored for the numeric, enum and Instant getters; only the String
	 * getFailureType(boolean) acts on it.
	 */
	public Integer getCbRxLocusUrlRespDelay(boolean nullIfBlank) {
	    return this.cbRxLocusUrlRespDelay;
	}

	public String getFailureType() {
		return failureType;
	}

	public String getFailureType(boolean nullIfBlank) {
		// With nullIfBlank true, null, "" and whitespace such as "\t" return null; otherwise the
		// field is returned unchanged.
		if (nullIfBlank && (this.failureType == null || this.failureType.trim().length() == 0)) return null;
	    return this.failureType;
	}

	public Integer getLocusLookupUrlRespDelay() {
		return locusLookupUrlRespDelay;
	}

	public Integer getLocusLookupUrlRespDelay(boolean nullIfBlank) {
	    return this.locusLookupUrlRespDelay;
	}

	public Name getName() {
		return name;
	}

	public Name getName(boolean nullIfBlank) {
	    return this.name;
	}

	public Outcome getOutcome() {
		return outcome;
	}

	public Outcome getOutcome(boolean nullIfBlank) {
	    return this.outcome;
	}

	public Integer getPreSetupLatency() {
		return preSetupLatency;
	}

	public Integer getPreSetupLatency(boolean nullIfBlank) {
	    return this.preSetupLatency;
	}

	public Instant getTriggerTime() {
		return triggerTime;
	}

	public Instant getTriggerTime(boolean nullIfBlank) {
	    return this.triggerTime;
	}

	/**
	 * No range check happens on set; a value such as -1 is stored and reported only when
	 * validate() runs.
	 */
	public void setCbRxLocusUrlRespDelay(Integer cbRxLocusUrlRespDelay) {
		this.cbRxLocusUrlRespDelay = cbRxLocusUrlRespDelay;
	}

	public void setFailureType(String failureType) {
		// "" becomes null, so an empty failureType is stored as absent; the Builder's
		// failureType("") keeps the empty string.
		if (failureType == null || failureType.isEmpty())
			this.failureType = null;
		else
			this.failureType = failureType;
	}

	public void setLocusLookupUrlRespDelay(Integer locusLookupUrlRespDelay) {
		this.locusLookupUrlRespDelay = locusLookupUrlRespDelay;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public void setOutcome(Outcome outcome) {
		this.outcome = outcome;
	}

	public void setPreSetupLatency(Integer preSetupLatency) {
		this.preSetupLatency = preSetupLatency;
	}

	/**
	 * Any instant is accepted here, including one before Validateable.minInstant; validate() is
	 * where it gets rejected.
	 */
	public void setTriggerTime(Instant triggerTime) {
		this.triggerTime = triggerTime;
	}

    /**
     *  PreSetupCascadeReport builder class
     */
    public static class Builder extends BaseReport.Builder<PreSetupCascadeReport.Builder>{

	    private Integer cbRxLocusUrlRespDelay;
	    private String failureType;
	    private Integer locusLookupUrlRespDelay;
	    private Name name;
	    private Outcome outcome;
	    private Integer preSetupLatency;
	    private Instant triggerTime;

   		public Builder() {

   		}

	    public Builder(PreSetupCascadeReport obj) {
			// Each own field is then copied by reference, and the copy is not validated until
			// build().
			super(obj);// populate base class properties
			this.cbRxLocusUrlRespDelay = obj.getCbRxLocusUrlRespDelay();
			this.failureType = obj.getFailureType();
			this.locusLookupUrlRespDelay = obj.getLocusLookupUrlRespDelay();
			this.name = obj.getName();
			this.outcome = obj.getOutcome();
			this.preSetupLatency = obj.getPreSetupLatency();
			this.triggerTime = obj.getTriggerTime();

	    }

		public PreSetupCascadeReport.Builder cbRxLocusUrlRespDelay(Integer val)
		{
			cbRxLocusUrlRespDelay = val;
			// getThis() returns this builder typed as PreSetupCascadeReport.Builder, so a chain
			// such as builder().name(...).outcome(...) keeps access to every setter here.
			return getThis();
		}
		public PreSetupCascadeReport.Builder failureType(String val)
		{
			failureType = val;
			return getThis();
		}
		public PreSetupCascadeReport.Builder locusLookupUrlRespDelay(Integer val)
		{
			locusLookupUrlRespDelay = val;
			return getThis();
		}
		public PreSetupCascadeReport.Builder name(Name val)
		{
			name = val;
			return getThis();
		}
		public PreSetupCascadeReport.Builder outcome(Outcome val)
		{
			outcome = val;
			return getThis();
		}
		public PreSetupCascadeReport.Builder preSetupLatency(Integer val)
		{
			preSetupLatency = val;
			return getThis();
		}
		public PreSetupCascadeReport.Builder triggerTime(Instant val)
		{
			triggerTime = val;
			return getThis();
		}

		public PreSetupCascadeReport build() throws ValidationException {

			PreSetupCascadeReport obj = new PreSetupCascadeReport(this);

			// validate() includes super.validate(), so a bad base property also makes build()
			// throw.
			ValidationError e = obj.validate();
			if( e.hasErrors() ) {
				throw new ValidationException("PreSetupCascadeReport did not validate", e);
			}

			return obj;
	   	}

		protected PreSetupCascadeReport.Builder getThis() { return this; }

		public Integer getCbRxLocusUrlRespDelay() { return cbRxLocusUrlRespDelay; }

		public String getFailureType() { return failureType; }

		public Integer getLocusLookupUrlRespDelay() { return locusLookupUrlRespDelay; }

		public Name getName() { return name; }

		public Outcome getOutcome() { return outcome; }

		public Integer getPreSetupLatency() { return preSetupLatency; }

		public Instant getTriggerTime() { return triggerTime; }
    }
}
