/*
 * Holds transmit-side figures for one interval as a Gson-mapped object: codec, bitrates, frame
 * counts, packet counts and ssci values. The Builder stages values, the private constructor copies
 * them, and build runs validate, throwing ValidationException when a rule fails. validate requires
 * a non-empty codec and non-null values for six Long properties, and leaves duplicateSsci
 * optional. Only the codec accessors do more than store and return. setCodec turns an empty string
 * into null, and getCodec(true) also hides values made only of whitespace.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MQEIntervalStreamTransmitCommon
implements Validateable
{

	@SerializedName("codec")
	@Expose
	private String codec;
	/**
	 * duplicateSsci is optional. validate never checks it, so it may be null in a built instance.
	 */
	@SerializedName("duplicateSsci")
	@Expose
	private Long duplicateSsci;
	@SerializedName("requestedBitrate")
	@Expose
	private Long requestedBitrate;
	@SerializedName("requestedFrames")
	@Expose
	private Long requestedFrames;
	@SerializedName("rtpPackets")
	@Expose
	private Long rtpPackets;
	@SerializedName("ssci")
	@Expose
	private Long ssci;
	@SerializedName("transmittedBitrate")
	@Expose
	private Long transmittedBitrate;
	@SerializedName("transmittedFrameRate")
	@Expose
	private Long transmittedFrameRate;


	/**
	 * Gathers every failure in one ValidationError instead of stopping early. For example,
	 * building with only codec set to a non-empty string reports six missing-property messages,
	 * one for each required Long.
	 */
	public ValidationError validate() {
		ValidationError validationError = new ValidationError();

		// codec has two messages: null is reported as missing and an empty string as an invalid
		// empty value. A codec of only spaces is not empty and passes here, although
		// getCodec(true) would return null for it.
		if (this.getCodec() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property codec");
		} else if (this.getCodec().isEmpty()) {
			validationError.addError("MQEIntervalStreamTransmitCommon: invalid empty value for required string property codec");
		}

		if (this.getRequestedBitrate() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property requestedBitrate");
		}

		if (this.getRequestedFrames() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property requestedFrames");
		}

		if (this.getRtpPackets() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property rtpPackets");
		}

		if (this.getSsci() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property ssci");
		}

		if (this.getTransmittedBitrate() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property transmittedBitrate");
		}

		if (this.getTransmittedFrameRate() == null) {
			validationError.addError("MQEIntervalStreamTransmitCommon: missing required property transmittedFrameRate");
		}


		return validationError;
	}



	public static MQEIntervalStreamTransmitCommon.Builder builder() {
		return new MQEIntervalStreamTransmitCommon.Builder();
	}
	public static MQEIntervalStreamTransmitCommon.Builder builder(MQEIntervalStreamTransmitCommon src) {
		return new MQEIntervalStreamTransmitCommon.Builder(src);
	}

	/**
	 * Lets Gson create instances reflectively through a no-argument constructor. Such objects are
	 * not validated.
	 */
	private MQEIntervalStreamTransmitCommon() {
	}

	// Builder-based private constructor
	private MQEIntervalStreamTransmitCommon(MQEIntervalStreamTransmitCommon.Builder builder) {
		// No checks here. Builder.build validates right after this constructor returns.
		this.codec = builder.codec;
		this.duplicateSsci = builder.duplicateSsci;
		this.requestedBitrate = builder.requestedBitrate;
		this.requestedFrames = builder.requestedFrames;
		this.rtpPackets = builder.rtpPackets;
		this.ssci = builder.ssci;
		this.transmittedBitrate = builder.transmittedBitrate;
		this.transmittedFrameRate = builder.transmittedFrameRate;
	}

    /**
     * When cleaned is true, a value that is empty after trimming is returned as null.
     */
    public String getCodec(boolean cleaned) {
    	if (cleaned) {
    		// For example, "  " trims to length 0 and yields null, while " x " is returned
    		// untrimmed as " x ". When cleaned is false, even an empty string comes back as is.
    		if ((this.codec == null) || (this.codec.trim().length() == 0)) {
    			return null;
    		}
    	}
        return this.codec;
    }


    public void setCodec(String codec) {
    	// Normalises an empty string to null, so after setCodec("") validate reports codec as
    	// missing rather than empty. The builder's codec method does no such normalising.
    	if ((codec == null) || (codec.isEmpty())) {
    		codec = null;
    	}
        this.codec = codec;
    }

    public String getCodec() {
        return codec;
    }
	public Long getDuplicateSsci() {
		return duplicateSsci;
	}

    /**
     * The boolean overloads of the Long getters ignore their argument and return the field as is.
     * Only getCodec gives its flag a meaning.
     */
    public Long getDuplicateSsci(boolean raw) {
        return duplicateSsci;
    }

    public Long getRequestedBitrate() {
        return requestedBitrate;
    }

    public Long getRequestedBitrate(boolean raw) {
        return requestedBitrate;
    }

    public Long getRequestedFrames() {
        return requestedFrames;
    }

    public Long getRequestedFrames(boolean raw) {
        return requestedFrames;
    }

    public Long getRtpPackets() {
        return rtpPackets;
    }

    public Long getRtpPackets(boolean raw) {
        return rtpPackets;
    }

    public Long getSsci() {
        return ssci;
    }

    public Long getSsci(boolean raw) {
        return ssci;
    }

    public Long getTransmittedBitrate() {
        return transmittedBitrate;
    }

    public Long getTransmittedBitrate(boolean raw) {
        return transmittedBitrate;
    }

    public Long getTransmittedFrameRate() {
        return transmittedFrameRate;
    }

    public Long getTransmittedFrameRate(boolean raw) {
        return transmittedFrameRate;
    }

    /**
     * Setters other than setCodec store values unchanged and do not validate.
     */
    public void setDuplicateSsci(Long duplicateSsci) {
        this.duplicateSsci = duplicateSsci;
    }

    public void setRequestedBitrate(Long requestedBitrate) {
        this.requestedBitrate = requestedBitrate;
    }

    public void setRequestedFrames(Long requestedFrames) {
        this.requestedFrames = requestedFrames;
    }

    public void setRtpPackets(Long rtpPackets) {
        this.rtpPackets = rtpPackets;
    }

    public void setSsci(Long ssci) {
        this.ssci = ssci;
    }

    public void setTransmittedBitrate(Long transmittedBitrate) {
        this.transmittedBitrate = transmittedBitrate;
    }

    public void setTransmittedFrameRate(Long transmittedFrameRate) {
        this.transmittedFrameRate = transmittedFrameRate;
    }

    /**
     * Builder class for MQEIntervalStreamTransmitCommon
     */
    public static class Builder
    {
    	private String codec;
    	private Long duplicateSsci;
    	private Long requestedBitrate;
    	private Long requestedFrames;
    	private Long rtpPackets;
    	private Long ssci;
    	private Long transmittedBitrate;
    	private Long transmittedFrameRate;
    	public Builder() {
    	}
    	/**
    	 * Copies each field from src. A null src throws NullPointerException at the first getter,
    	 * which MQEIntervalStreamTransmitAudio's copying builder catches. String and Long values
    	 * cannot change, so sharing references is enough.
    	 */
    	public Builder(MQEIntervalStreamTransmitCommon src) {
            this.codec = src.getCodec();
            this.duplicateSsci = src.getDuplicateSsci();
            this.requestedBitrate = src.getRequestedBitrate();
            this.requestedFrames = src.getRequestedFrames();
            this.rtpPackets = src.getRtpPackets();
            this.ssci = src.getSsci();
            this.transmittedBitrate = src.getTransmittedBitrate();
            this.transmittedFrameRate = src.getTransmittedFrameRate();
    	}
    	/**
    	 * Validates after constructing. When build returns, codec is non-null and non-empty and
    	 * the six required counters are set.
    	 */
    	public MQEIntervalStreamTransmitCommon build()
            throws ValidationException
        {
            MQEIntervalStreamTransmitCommon  rv = new MQEIntervalStreamTransmitCommon(this);
            ValidationError validationError = rv.validate();
            if (validationError.hasErrors()) {
            	throw new ValidationException("MQEIntervalStreamTransmitCommon did not validate", validationError);
            }
            return rv;
        }
    	/**
    	 * Unlike setCodec, this keeps an empty string as given, so build then fails with the
    	 * invalid-empty-value message rather than the missing one.
    	 */
    	public MQEIntervalStreamTransmitCommon.Builder codec(String codec) {
    		this.codec = codec;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder duplicateSsci(Long duplicateSsci) {
    		this.duplicateSsci = duplicateSsci;
    		return this;
    	}
    	/**
    	 * Builder getters return the staged values, which may still be invalid until build runs.
    	 */
    	public String getCodec() { 
    		return codec; 
        }
    	public Long getDuplicateSsci() {
    		return duplicateSsci;
    	}
    	public Long getRequestedBitrate() {
    		return requestedBitrate;
    	}
    	public Long getRequestedFrames() {
    		return requestedFrames;
    	}
    	public Long getRtpPackets() {
    		return rtpPackets;
    	}
    	public Long getSsci() {
    		return ssci;
    	}
    	public Long getTransmittedBitrate() {
    		return transmittedBitrate;
    	}
    	public Long getTransmittedFrameRate() {
    		return transmittedFrameRate;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder requestedBitrate(Long requestedBitrate) {
    		this.requestedBitrate = requestedBitrate;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder requestedFrames(Long requestedFrames) {
    		this.requestedFrames = requestedFrames;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder rtpPackets(Long rtpPackets) {
    		this.rtpPackets = rtpPackets;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder ssci(Long ssci) {
    		this.ssci = ssci;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder transmittedBitrate(Long transmittedBitrate) {
    		this.transmittedBitrate = transmittedBitrate;
    		return this;
    	}
    	public MQEIntervalStreamTransmitCommon.Builder transmittedFrameRate(Long transmittedFrameRate) {
    		this.transmittedFrameRate = transmittedFrameRate;
    		return this;
    	}
    }

}
