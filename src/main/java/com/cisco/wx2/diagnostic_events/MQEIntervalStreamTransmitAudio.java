/*
 * Wraps a transmit-side common block as the audio entry of an interval stream record. validate
 * requires that block and adds the block's own errors. Instances are made through the Builder,
 * whose build validates and throws ValidationException on failure.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MQEIntervalStreamTransmitAudio
implements Validateable
{

	@SerializedName("common")
	@Expose
	private MQEIntervalStreamTransmitCommon common;


	public ValidationError validate() {
		ValidationError validationError = new ValidationError();


		if (this.getCommon() == null) {
			validationError.addError("MQEIntervalStreamTransmitAudio: missing required property common");
		} else {
			validationError.addValidationErrors(this.getCommon().validate());
		}


		return validationError;
	}



	public static MQEIntervalStreamTransmitAudio.Builder builder() {
		return new MQEIntervalStreamTransmitAudio.Builder();
	}
	public static MQEIntervalStreamTransmitAudio.Builder builder(MQEIntervalStreamTransmitAudio src) {
		return new MQEIntervalStreamTransmitAudio.Builder(src);
	}

	/**
	 * Lets Gson create instances reflectively. Such instances are not validated.
	 */
	private MQEIntervalStreamTransmitAudio() {
	}

	// Builder-based private constructor
	private MQEIntervalStreamTransmitAudio(MQEIntervalStreamTransmitAudio.Builder builder) {
		this.common = builder.common;
	}

    public MQEIntervalStreamTransmitCommon getCommon() {
        return common;
    }

    public MQEIntervalStreamTransmitCommon getCommon(boolean raw) {
        return common;
    }

    public void setCommon(MQEIntervalStreamTransmitCommon common) {
        this.common = common;
    }

    /**
     * Builder class for MQEIntervalStreamTransmitAudio
     */
    public static class Builder
    {
    	private MQEIntervalStreamTransmitCommon common;
    	public Builder() {
    	}
    	public Builder(MQEIntervalStreamTransmitAudio src) {
            // Copies common through MQEIntervalStreamTransmitCommon's builder. A null src, or a
            // null common, throws NullPointerException inside this try. An invalid common makes
            // that builder's build throw ValidationException. Both are swallowed and common stays
            // null, so build on this builder then fails with the missing-common message.
            try {
                this.common = MQEIntervalStreamTransmitCommon.builder(src.getCommon()).build();
            } catch (Exception ex) {
            }
    	}
    	/**
    	 * Validation runs after construction, so the only ways to fail are a missing or an invalid
    	 * common.
    	 */
    	public MQEIntervalStreamTransmitAudio build()
            throws ValidationException
        {
            MQEIntervalStreamTransmitAudio  rv = new MQEIntervalStreamTransmitAudio(this);
            ValidationError validationError = rv.validate();
            if (validationError.hasErrors()) {
            	throw new ValidationException("MQEIntervalStreamTransmitAudio did not validate", validationError);
            }
            return rv;
        }
    	public MQEIntervalStreamTransmitAudio.Builder common(MQEIntervalStreamTransmitCommon common) {
    		this.common = common;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon getCommon() { 
    		return common; 
        }
    }

}
