/*
 * Holds a named entry (camera, microphone or speaker) with optional driver and errorCode text and
 * a required information string and name, serialized through Gson's annotations. Instances come
 * either from the Builder or from the setters. The Builder's build() runs validate() and throws
 * ValidationException on any error. The setters turn empty strings into null but check nothing
 * else. The nested Name enum maps wire strings to constants and folds any unrecognised non-empty
 * string into Name_UNKNOWN.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class Peripheral implements Validateable {

	public enum Name {
	   	
		@SerializedName("Name_UNKNOWN") Name_UNKNOWN("Name_UNKNOWN"),
		@SerializedName("camera") CAMERA("camera"),
		@SerializedName("microphone") MICROPHONE("microphone"),
		@SerializedName("speaker") SPEAKER("speaker");	
	
        /**
         * Filled once in the static block below, keyed by each constant's wire string, so
         * fromValue is a single map lookup.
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
         * The lookup is exact and case-sensitive. "camera" gives CAMERA, "Camera" gives
         * Name_UNKNOWN, but empty or null each end in IllegalArgumentException.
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

	// driver -- property metadata
	@Expose
	@SerializedName("driver")
	private String driver;

	// errorCode -- property metadata
	@Expose
	@SerializedName("errorCode")
	private String errorCode;

	// information -- property metadata
	@Expose
	@SerializedName("information")
	private String information;

	// name -- property metadata
	@Expose
	@SerializedName("name")
	private Name name;

	// validate
	public ValidationError validate() {
		// Errors accumulate rather than stopping at the first, so a Peripheral missing both
		// information and name reports two messages.
		final ValidationError error = new ValidationError();

		// optional property driver
		this.getDriver();

		// optional property errorCode
		this.getErrorCode();

		// mandatory property information
		if (this.getInformation() == null){
			// setInformation("") stores null, so an instance filled by setters reports this
			// message, while a Builder given information("") keeps the empty string and reaches
			// the next branch instead.
			error.addError("Peripheral: missing required property information");
		} else if (this.getInformation().isEmpty()) {
			// Only a zero-length string lands here; "  " passes because isEmpty() does not trim.
			error.addError("Peripheral: invalid empty value for required string property information");
		}

		// mandatory property name
		if (this.getName() == null) {
			error.addError("Peripheral: missing required property name");
		}

		return error;
	}

   	public static Builder builder() {
		return new Builder();
   	}

   	@SuppressWarnings("unused")
	public static Builder builder(Peripheral object) {
		return new Builder(object);
   	}

   	private Peripheral() {

   	}

	// private constructor for the builder
	private Peripheral(Builder builder) {

		// driver
		this.driver = builder.driver;
		// errorCode
		this.errorCode = builder.errorCode;
		// information
		this.information = builder.information;
		// name
		this.name = builder.name;
	}

	public String getDriver() {
		return driver;
	}

	public String getDriver(boolean nullIfBlank) {
		// With nullIfBlank true, null, "" and whitespace-only values such as "  " all give null;
		// with false the stored value comes back as is.
		if (nullIfBlank && (this.driver == null || this.driver.trim().length() == 0)) return null;
	    return this.driver;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorCode(boolean nullIfBlank) {
		if (nullIfBlank && (this.errorCode == null || this.errorCode.trim().length() == 0)) return null;
	    return this.errorCode;
	}

	public String getInformation() {
		return information;
	}

	public String getInformation(boolean nullIfBlank) {
		if (nullIfBlank && (this.information == null || this.information.trim().length() == 0)) return null;
	    return this.information;
	}

	public Name getName() {
		return name;
	}

	/**
	 * An enum value cannot be blank, so the flag has no effect.
	 */
	public Name getName(boolean nullIfBlank) {
	    return this.name;
	}

	public void setDriver(String driver) {
		// Turns "" into null, so blank text is never stored through this setter; the Builder's
		// driver(...) has no such step.
		if (driver == null || driver.isEmpty())
			this.driver = null;
		else
			this.driver = driver;
	}

	public void setErrorCode(String errorCode) {
		if (errorCode == null || errorCode.isEmpty())
			this.errorCode = null;
		else
			this.errorCode = errorCode;
	}

	public void setInformation(String information) {
		if (information == null || information.isEmpty())
			this.information = null;
		else
			this.information = information;
	}

	public void setName(Name name) {
		this.name = name;
	}

    /**
     *  Peripheral builder class
     */
    public static class Builder  {

	    private String driver;
	    private String errorCode;
	    private String information;
	    private Name name;

   		public Builder() {

   		}

	    /**
	     * Copies references field by field; strings and enum constants are immutable, so later
	     * setter calls on obj do not reach this Builder. A null obj throws NullPointerException at
	     * the first getter.
	     */
	    public Builder(Peripheral obj) {
			this.driver = obj.getDriver();
			this.errorCode = obj.getErrorCode();
			this.information = obj.getInformation();
			this.name = obj.getName();

	    }

		public Peripheral build() throws ValidationException {

			Peripheral obj = new Peripheral(this);

			// Validation runs on the finished object, so the checks and messages are those of
			// Peripheral.validate(), and no object leaves build() with errors.
			ValidationError e = obj.validate();
			if( e.hasErrors() ) {
				throw new ValidationException("Peripheral did not validate", e);
			}

			return obj;
	   	}

		public Builder driver(String val)
		{
			driver = val;
			return this;
		}
		public Builder errorCode(String val)
		{
			errorCode = val;
			return this;
		}

		public String getDriver() { return driver; }

		public String getErrorCode() { return errorCode; }

		public String getInformation() { return information; }

		public Name getName() { return name; }

		public Builder information(String val)
		{
			information = val;
			return this;
		}

		public Builder name(Name val)
		{
			name = val;
			return this;
		}
    }
}
