/*
 * Holds one interval's received-video quality figures as a Gson-mapped record: a nested
 * receive-side common block, an H.264 profile enum and a set of Long counters and sizes. Instances
 * come from the Builder. Its build method copies the staged fields through the private
 * constructor, then runs validate and throws ValidationException if a required value is missing.
 * validate requires nine properties to be non-null and adds the common block's own result.
 * isActiveSpeaker and the three receivedKeyFrames breakdown counters may stay null. The plain
 * setters and the no-argument constructor skip that check, so code using them must call validate
 * itself.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MQEIntervalStreamReceiveVideo
implements Validateable
{

	@SerializedName("common")
	@Expose
	private MQEIntervalStreamReceiveCommon common;
	@SerializedName("h264CodecProfile")
	@Expose
	private MQEIntervalStreamReceiveVideo.H264CodecProfile h264CodecProfile;
	@SerializedName("isActiveSpeaker")
	@Expose
	private Boolean isActiveSpeaker;
	@SerializedName("optimalFrameSize")
	@Expose
	private Long optimalFrameSize;
	@SerializedName("receivedFrameSize")
	@Expose
	private Long receivedFrameSize;
	@SerializedName("receivedHeight")
	@Expose
	private Long receivedHeight;
	@SerializedName("receivedKeyFrames")
	@Expose
	private Long receivedKeyFrames;
	/**
	 * The three breakdown counters receivedKeyFramesForRequest, receivedKeyFramesSourceChange and
	 * receivedKeyFramesUnknown are optional. validate never checks them, so they may be null in a
	 * built instance.
	 */
	@SerializedName("receivedKeyFramesForRequest")
	@Expose
	private Long receivedKeyFramesForRequest;
	@SerializedName("receivedKeyFramesSourceChange")
	@Expose
	private Long receivedKeyFramesSourceChange;
	@SerializedName("receivedKeyFramesUnknown")
	@Expose
	private Long receivedKeyFramesUnknown;
	@SerializedName("receivedWidth")
	@Expose
	private Long receivedWidth;
	@SerializedName("requestedFrameSize")
	@Expose
	private Long requestedFrameSize;
	@SerializedName("requestedKeyFrames")
	@Expose
	private Long requestedKeyFrames;


	/**
	 * Collects every problem in one ValidationError instead of stopping at the first, so a caller
	 * sees all missing properties at once. The object is valid when hasErrors is false on the
	 * result. For example, an instance with only a valid common set reports eight missing-property
	 * messages.
	 */
	public ValidationError validate() {
		ValidationError validationError = new ValidationError();


		// A null common is reported as missing. Otherwise the nested object's own errors are
		// added, so a failure deeper down also makes this object invalid, with no separate message
		// at this level.
		if (this.getCommon() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property common");
		} else {
			validationError.addValidationErrors(this.getCommon().validate());
		}

		// Only presence is checked, so any constant satisfies this rule, H264CodecProfile_UNKNOWN
		// included.
		if (this.getH264CodecProfile() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property h264CodecProfile");
		}

		// The numeric properties are checked only for null. Zero, negative and very large values
		// all pass.
		if (this.getOptimalFrameSize() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property optimalFrameSize");
		}

		if (this.getReceivedFrameSize() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property receivedFrameSize");
		}

		if (this.getReceivedHeight() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property receivedHeight");
		}

		if (this.getReceivedKeyFrames() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property receivedKeyFrames");
		}

		if (this.getReceivedWidth() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property receivedWidth");
		}

		if (this.getRequestedFrameSize() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property requestedFrameSize");
		}

		if (this.getRequestedKeyFrames() == null) {
			validationError.addError("MQEIntervalStreamReceiveVideo: missing required property requestedKeyFrames");
		}


		return validationError;
	}



	/**
	 * Starts an empty builder. Every field is null until set, so build fails unless all nine
	 * required values are supplied.
	 */
	public static MQEIntervalStreamReceiveVideo.Builder builder() {
		return new MQEIntervalStreamReceiveVideo.Builder();
	}
	/**
	 * Starts a builder pre-filled from an existing instance, so a few values can be changed and a
	 * new validated copy built.
	 */
	public static MQEIntervalStreamReceiveVideo.Builder builder(MQEIntervalStreamReceiveVideo src) {
		return new MQEIntervalStreamReceiveVideo.Builder(src);
	}

	/**
	 * Lets Gson create instances reflectively through a no-argument constructor. An object made
	 * this way has not been validated.
	 */
	private MQEIntervalStreamReceiveVideo() {
	}

	// Builder-based private constructor
	private MQEIntervalStreamReceiveVideo(MQEIntervalStreamReceiveVideo.Builder builder) {
		// Copies references without checks. Builder.build validates only after this runs, so an
		// invalid object exists briefly but never leaves build.
		this.common = builder.common;
		this.h264CodecProfile = builder.h264CodecProfile;
		this.isActiveSpeaker = builder.isActiveSpeaker;
		this.optimalFrameSize = builder.optimalFrameSize;
		this.receivedFrameSize = builder.receivedFrameSize;
		this.receivedHeight = builder.receivedHeight;
		this.receivedKeyFrames = builder.receivedKeyFrames;
		this.receivedKeyFramesForRequest = builder.receivedKeyFramesForRequest;
		this.receivedKeyFramesSourceChange = builder.receivedKeyFramesSourceChange;
		this.receivedKeyFramesUnknown = builder.receivedKeyFramesUnknown;
		this.receivedWidth = builder.receivedWidth;
		this.requestedFrameSize = builder.requestedFrameSize;
		this.requestedKeyFrames = builder.requestedKeyFrames;
	}

    public MQEIntervalStreamReceiveCommon getCommon() {
        return common;
    }

    /**
     * The boolean overloads ignore their argument and return the same field as the plain getter.
     */
    public MQEIntervalStreamReceiveCommon getCommon(boolean raw) {
        return common;
    }

    public MQEIntervalStreamReceiveVideo.H264CodecProfile getH264CodecProfile() {
        return h264CodecProfile;
    }

    public MQEIntervalStreamReceiveVideo.H264CodecProfile getH264CodecProfile(boolean raw) {
        return h264CodecProfile;
    }

    public Boolean getIsActiveSpeaker() {
        return isActiveSpeaker;
    }

    public Boolean getIsActiveSpeaker(boolean raw) {
        return isActiveSpeaker;
    }

    public Long getOptimalFrameSize() {
        return optimalFrameSize;
    }

    public Long getOptimalFrameSize(boolean raw) {
        return optimalFrameSize;
    }

    public Long getReceivedFrameSize() {
        return receivedFrameSize;
    }

    public Long getReceivedFrameSize(boolean raw) {
        return receivedFrameSize;
    }

    public Long getReceivedHeight() {
        return receivedHeight;
    }

    public Long getReceivedHeight(boolean raw) {
        return receivedHeight;
    }

    public Long getReceivedKeyFrames() {
        return receivedKeyFrames;
    }

    public Long getReceivedKeyFrames(boolean raw) {
        return receivedKeyFrames;
    }

    public Long getReceivedKeyFramesForRequest() {
        return receivedKeyFramesForRequest;
    }

    public Long getReceivedKeyFramesForRequest(boolean raw) {
        return receivedKeyFramesForRequest;
    }

    public Long getReceivedKeyFramesSourceChange() {
        return receivedKeyFramesSourceChange;
    }

    public Long getReceivedKeyFramesSourceChange(boolean raw) {
        return receivedKeyFramesSourceChange;
    }

    public Long getReceivedKeyFramesUnknown() {
        return receivedKeyFramesUnknown;
    }

    public Long getReceivedKeyFramesUnknown(boolean raw) {
        return receivedKeyFramesUnknown;
    }

    public Long getReceivedWidth() {
        return receivedWidth;
    }

    public Long getReceivedWidth(boolean raw) {
        return receivedWidth;
    }

    public Long getRequestedFrameSize() {
        return requestedFrameSize;
    }

    public Long getRequestedFrameSize(boolean raw) {
        return requestedFrameSize;
    }

    public Long getRequestedKeyFrames() {
        return requestedKeyFrames;
    }

    public Long getRequestedKeyFrames(boolean raw) {
        return requestedKeyFrames;
    }

    /**
     * Setters store values as given, with no null or range check, so a built instance can become
     * invalid later. Call validate again after changing a required property.
     */
    public void setCommon(MQEIntervalStreamReceiveCommon common) {
        this.common = common;
    }

    public void setH264CodecProfile(MQEIntervalStreamReceiveVideo.H264CodecProfile h264CodecProfile) {
        this.h264CodecProfile = h264CodecProfile;
    }

    public void setIsActiveSpeaker(Boolean isActiveSpeaker) {
        this.isActiveSpeaker = isActiveSpeaker;
    }

    public void setOptimalFrameSize(Long optimalFrameSize) {
        this.optimalFrameSize = optimalFrameSize;
    }

    public void setReceivedFrameSize(Long receivedFrameSize) {
        this.receivedFrameSize = receivedFrameSize;
    }

    public void setReceivedHeight(Long receivedHeight) {
        this.receivedHeight = receivedHeight;
    }

    public void setReceivedKeyFrames(Long receivedKeyFrames) {
        this.receivedKeyFrames = receivedKeyFrames;
    }

    public void setReceivedKeyFramesForRequest(Long receivedKeyFramesForRequest) {
        this.receivedKeyFramesForRequest = receivedKeyFramesForRequest;
    }

    public void setReceivedKeyFramesSourceChange(Long receivedKeyFramesSourceChange) {
        this.receivedKeyFramesSourceChange = receivedKeyFramesSourceChange;
    }

    public void setReceivedKeyFramesUnknown(Long receivedKeyFramesUnknown) {
        this.receivedKeyFramesUnknown = receivedKeyFramesUnknown;
    }

    public void setReceivedWidth(Long receivedWidth) {
        this.receivedWidth = receivedWidth;
    }

    public void setRequestedFrameSize(Long requestedFrameSize) {
        this.requestedFrameSize = requestedFrameSize;
    }

    public void setRequestedKeyFrames(Long requestedKeyFrames) {
        this.requestedKeyFrames = requestedKeyFrames;
    }

    public enum H264CodecProfile {
    	@SerializedName("H264CodecProfile_UNKNOWN") H264CodecProfile_UNKNOWN("H264CodecProfile_UNKNOWN"),
    	@SerializedName("BP") BP("BP"),
    	@SerializedName("CHP") CHP("CHP");
        private final String value;
        /**
         * Lookup table from wire string to constant, filled once in the static block below. An
         * enum's constants are created before its static initializers run, so values() is complete
         * at that point.
         */
        private final static Map<String, MQEIntervalStreamReceiveVideo.H264CodecProfile> CONSTANTS = new HashMap<String, MQEIntervalStreamReceiveVideo.H264CodecProfile>();

        static {
            for (MQEIntervalStreamReceiveVideo.H264CodecProfile c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private H264CodecProfile(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string, not the constant name. For these three constants the two are
         * the same.
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Lookup is an exact, case-sensitive match on the wire value. "BP" returns BP, while "bp"
         * matches nothing and returns H264CodecProfile_UNKNOWN; null or empty ends in
         * IllegalArgumentException.
         */
        public static MQEIntervalStreamReceiveVideo.H264CodecProfile fromValue(String value) {
            MQEIntervalStreamReceiveVideo.H264CodecProfile constant = CONSTANTS.get(value);
            if (constant == null) {
            	if ((value != null) && (!value.isEmpty())) {
            		// An unrecognised non-empty string falls back to the UNKNOWN constant through
            		// its wire key. If that key were renamed without changing this line, fromValue
            		// would return null here.
            		constant = CONSTANTS.get("H264CodecProfile_UNKNOWN");
            	} else {
            		throw new IllegalArgumentException(value);
            	}
            }
            return constant;
        }
    }

    /**
     * Builder class for MQEIntervalStreamReceiveVideo
     */
    public static class Builder
    {
    	/**
    	 * Staging copies of every property. Nothing is checked until build.
    	 */
    	private MQEIntervalStreamReceiveCommon common;
    	private MQEIntervalStreamReceiveVideo.H264CodecProfile h264CodecProfile;
    	private Boolean isActiveSpeaker;
    	private Long optimalFrameSize;
    	private Long receivedFrameSize;
    	private Long receivedHeight;
    	private Long receivedKeyFrames;
    	private Long receivedKeyFramesForRequest;
    	private Long receivedKeyFramesSourceChange;
    	private Long receivedKeyFramesUnknown;
    	private Long receivedWidth;
    	private Long requestedFrameSize;
    	private Long requestedKeyFrames;
    	public Builder() {
    	}
    	/**
    	 * src must not be null. The getter calls after the try block are unguarded and would throw
    	 * NullPointerException.
    	 */
    	public Builder(MQEIntervalStreamReceiveVideo src) {
            // The nested common is copied through its own builder and build. If that throws for
            // any reason, the exception is dropped and common stays null, so a later build reports
            // common as missing.
            try {
                this.common = MQEIntervalStreamReceiveCommon.builder(src.getCommon()).build();
            } catch (Exception ex) {
            }
            // Enum and boxed Long and Boolean values cannot change, so copying their references is
            // enough.
            this.h264CodecProfile = src.getH264CodecProfile();
            this.isActiveSpeaker = src.getIsActiveSpeaker();
            this.optimalFrameSize = src.getOptimalFrameSize();
            this.receivedFrameSize = src.getReceivedFrameSize();
            this.receivedHeight = src.getReceivedHeight();
            this.receivedKeyFrames = src.getReceivedKeyFrames();
            this.receivedKeyFramesForRequest = src.getReceivedKeyFramesForRequest();
            this.receivedKeyFramesSourceChange = src.getReceivedKeyFramesSourceChange();
            this.receivedKeyFramesUnknown = src.getReceivedKeyFramesUnknown();
            this.receivedWidth = src.getReceivedWidth();
            this.requestedFrameSize = src.getRequestedFrameSize();
            this.requestedKeyFrames = src.getRequestedKeyFrames();
    	}
    	/**
    	 * Constructs the object, then validates it. It throws ValidationException carrying the
    	 * collected ValidationError if any rule fails. On success, the returned instance has
    	 * passed every check in validate.
    	 */
    	public MQEIntervalStreamReceiveVideo build()
            throws ValidationException
        {
            MQEIntervalStreamReceiveVideo  rv = new MQEIntervalStreamReceiveVideo(this);
            ValidationError validationError = rv.validate();
            if (validationError.hasErrors()) {
            	throw new ValidationException("MQEIntervalStreamReceiveVideo did not validate", validationError);
            }
            return rv;
        }
    	/**
    	 * Builder setters return this for chaining and accept any value, null included. build then
    	 * reports a null if the property is required.
    	 */
    	public MQEIntervalStreamReceiveVideo.Builder common(MQEIntervalStreamReceiveCommon common) {
    		this.common = common;
    		return this;
    	}
    	/**
    	 * Builder getters expose the staged values, which may still be invalid until build runs.
    	 */
    	public MQEIntervalStreamReceiveCommon getCommon() { 
    		return common; 
        }

    	public MQEIntervalStreamReceiveVideo.H264CodecProfile getH264CodecProfile() {
    		return h264CodecProfile;
    	}
    	public Boolean getIsActiveSpeaker() {
    		return isActiveSpeaker;
    	}
    	public Long getOptimalFrameSize() {
    		return optimalFrameSize;
    	}
    	public Long getReceivedFrameSize() {
    		return receivedFrameSize;
    	}
    	public Long getReceivedHeight() {
    		return receivedHeight;
    	}
    	public Long getReceivedKeyFrames() {
    		return receivedKeyFrames;
    	}
    	public Long getReceivedKeyFramesForRequest() {
    		return receivedKeyFramesForRequest;
    	}
    	public Long getReceivedKeyFramesSourceChange() {
    		return receivedKeyFramesSourceChange;
    	}
    	public Long getReceivedKeyFramesUnknown() {
    		return receivedKeyFramesUnknown;
    	}
    	public Long getReceivedWidth() {
    		return receivedWidth;
    	}
    	public Long getRequestedFrameSize() {
    		return requestedFrameSize;
    	}
    	public Long getRequestedKeyFrames() {
    		return requestedKeyFrames;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder h264CodecProfile(MQEIntervalStreamReceiveVideo.H264CodecProfile h264CodecProfile) {
    		this.h264CodecProfile = h264CodecProfile;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder isActiveSpeaker(Boolean isActiveSpeaker) {
    		this.isActiveSpeaker = isActiveSpeaker;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder optimalFrameSize(Long optimalFrameSize) {
    		this.optimalFrameSize = optimalFrameSize;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedFrameSize(Long receivedFrameSize) {
    		this.receivedFrameSize = receivedFrameSize;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedHeight(Long receivedHeight) {
    		this.receivedHeight = receivedHeight;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedKeyFrames(Long receivedKeyFrames) {
    		this.receivedKeyFrames = receivedKeyFrames;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedKeyFramesForRequest(Long receivedKeyFramesForRequest) {
    		this.receivedKeyFramesForRequest = receivedKeyFramesForRequest;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedKeyFramesSourceChange(Long receivedKeyFramesSourceChange) {
    		this.receivedKeyFramesSourceChange = receivedKeyFramesSourceChange;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedKeyFramesUnknown(Long receivedKeyFramesUnknown) {
    		this.receivedKeyFramesUnknown = receivedKeyFramesUnknown;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder receivedWidth(Long receivedWidth) {
    		this.receivedWidth = receivedWidth;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder requestedFrameSize(Long requestedFrameSize) {
    		this.requestedFrameSize = requestedFrameSize;
    		return this;
    	}
    	public MQEIntervalStreamReceiveVideo.Builder requestedKeyFrames(Long requestedKeyFrames) {
    		this.requestedKeyFrames = requestedKeyFrames;
    		return this;
    	}
    }

}
