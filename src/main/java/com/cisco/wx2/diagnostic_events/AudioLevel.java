/*
 * Holds six optional audio statistics, a gain and a volume for each of maximum, mean and minimum,
 * as nullable Integers that Gson maps to JSON through @Expose and @SerializedName. Builder
 * collects the values, and build() copies them into a new instance without validating, unlike
 * AnalyzerTask's builder, so out-of-range values surface only when validate() is called.
 * validate() checks the three volume fields against the range 0 to 65535 and collects every
 * failure into one ValidationError; the gain fields carry no range rule, and null fields are
 * accepted.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioLevel implements Validateable {

    @SerializedName("audioMaxGain")
    @Expose
    private Integer audioMaxGain;

    @SerializedName("audioMaxVolume")
    @Expose
    private Integer audioMaxVolume;

    @SerializedName("audioMeanGain")
    @Expose
    private Integer audioMeanGain;

    @SerializedName("audioMeanVolume")
    @Expose
    private Integer audioMeanVolume;

    @SerializedName("audioMinGain")
    @Expose
    private Integer audioMinGain;

    @SerializedName("audioMinVolume")
    @Expose
    private Integer audioMinVolume;

    @Override // com.cisco.wx2.diagnostic_events.Validateable
    public ValidationError validate() {
    	// Every check adds to this object instead of returning early, so one call can report up to
    	// three volume errors.
    	ValidationError error = new ValidationError();
    	
    	getAudioMaxGain();

    	// Null means the statistic was not supplied, and it passes; a present value must lie in
    	// 0..65535 inclusive. For example, 70000 adds the maximum message, -5 adds the minimum
    	// message, and both 0 and 65535 pass. The two checks can never both fire for one value.
    	if (getAudioMaxVolume() != null) {
    		if (getAudioMaxVolume() < 0) {
    			error.addError("AudioLevel: property value less than minimum allowed 0 audioMaxVolume");
			}

    		if (getAudioMaxVolume() > 65535) {
    			error.addError("AudioLevel: property value greater than maximum allowed 65535 audioMaxVolume");
    		}
    	}

    	getAudioMeanGain();

    	// The mean volume follows the same inclusive 0..65535 rule, and a null value is skipped.
    	if (getAudioMeanVolume() != null) {
    		if (getAudioMeanVolume() < 0) {
    			error.addError("AudioLevel: property value less than minimum allowed 0 audioMeanVolume");
			}

    		if (getAudioMeanVolume() > 65535) {
    			error.addError("AudioLevel: property value greater than maximum allowed 65535 audioMeanVolume");
			}
    	}

    	getAudioMinGain();

    	// The minimum volume follows the same rule. No check relates it to the other volumes, so
    	// minVolume 900 with maxVolume 100 still validates.
    	if (getAudioMinVolume() != null) {
    		if (getAudioMinVolume() < 0) {
    			error.addError("AudioLevel: property value less than minimum allowed 0 audioMinVolume");
			}

    		if (getAudioMinVolume() > 65535) {
    			error.addError("AudioLevel: property value greater than maximum allowed 65535 audioMinVolume");
			}
    	}

    	return error;
    }

    public static class Builder {

        private Integer audioMaxGain;

        private Integer audioMaxVolume;

        private Integer audioMeanGain;

        private Integer audioMeanVolume;

        private Integer audioMinGain;

        private Integer audioMinVolume;

        public Builder() {
        }

        /**
         * Starts a builder from an existing level so that a changed copy can be made. Copying the
         * six Integer references is enough, because Integer values cannot be changed.
         */
        public Builder(AudioLevel source) {
            this.audioMaxGain = source.getAudioMaxGain();
            this.audioMaxVolume = source.getAudioMaxVolume();
            this.audioMeanGain = source.getAudioMeanGain();
            this.audioMeanVolume = source.getAudioMeanVolume();
            this.audioMinGain = source.getAudioMinGain();
            this.audioMinVolume = source.getAudioMinVolume();
        }

        public Builder audioMaxGain(Integer audioMaxGain) {
            this.audioMaxGain = audioMaxGain;
            return this;
        }

        public Builder audioMaxVolume(Integer audioMaxVolume) {
            this.audioMaxVolume = audioMaxVolume;
            return this;
        }

        public Builder audioMeanGain(Integer audioMeanGain) {
            this.audioMeanGain = audioMeanGain;
            return this;
        }

        public Builder audioMeanVolume(Integer audioMeanVolume) {
            this.audioMeanVolume = audioMeanVolume;
            return this;
        }

        public Builder audioMinGain(Integer audioMinGain) {
            this.audioMinGain = audioMinGain;
            return this;
        }

        public Builder audioMinVolume(Integer audioMinVolume) {
            this.audioMinVolume = audioMinVolume;
            return this;
        }

        public Integer getAudioMaxGain() {
            return this.audioMaxGain;
        }

        public Integer getAudioMaxVolume() {
            return this.audioMaxVolume;
        }

        public Integer getAudioMeanGain() {
            return this.audioMeanGain;
        }

        public Integer getAudioMeanVolume() {
            return this.audioMeanVolume;
        }

        public Integer getAudioMinGain() {
            return this.audioMinGain;
        }

        public Integer getAudioMinVolume() {
            return this.audioMinVolume;
        }

        /**
         * Performs no range check: a builder holding audioMaxVolume 70000 still yields an
         * instance, and only validate() reports the value.
         */
        public AudioLevel build() {
            return new AudioLevel(this);
        }
    }

    private AudioLevel() {
    }

    /**
     * Each build() creates a new object, so later changes to the builder do not reach instances
     * that were already built.
     */
    private AudioLevel(Builder builder) {
        this.audioMaxGain = builder.audioMaxGain;
        this.audioMaxVolume = builder.audioMaxVolume;
        this.audioMeanGain = builder.audioMeanGain;
        this.audioMeanVolume = builder.audioMeanVolume;
        this.audioMinGain = builder.audioMinGain;
        this.audioMinVolume = builder.audioMinVolume;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(AudioLevel source) {
        return new Builder(source);
    }

    public Integer getAudioMaxGain() {
        return this.audioMaxGain;
    }

    public Integer getAudioMaxGain(boolean defaultIfNull) {
        return this.audioMaxGain;
    }

    public void setAudioMaxGain(Integer audioMaxGain) {
        this.audioMaxGain = audioMaxGain;
    }

    public Integer getAudioMaxVolume() {
        return this.audioMaxVolume;
    }

    public Integer getAudioMaxVolume(boolean defaultIfNull) {
        return this.audioMaxVolume;
    }

    /**
     * Stores any Integer, including null or values outside 0..65535, without validating.
     */
    public void setAudioMaxVolume(Integer audioMaxVolume) {
        this.audioMaxVolume = audioMaxVolume;
    }

    public Integer getAudioMeanGain() {
        return this.audioMeanGain;
    }

    public Integer getAudioMeanGain(boolean defaultIfNull) {
        return this.audioMeanGain;
    }

    public void setAudioMeanGain(Integer audioMeanGain) {
        this.audioMeanGain = audioMeanGain;
    }

    public Integer getAudioMeanVolume() {
        return this.audioMeanVolume;
    }

    public Integer getAudioMeanVolume(boolean defaultIfNull) {
        return this.audioMeanVolume;
    }

    public void setAudioMeanVolume(Integer audioMeanVolume) {
        this.audioMeanVolume = audioMeanVolume;
    }

    public Integer getAudioMinGain() {
        return this.audioMinGain;
    }

    public Integer getAudioMinGain(boolean defaultIfNull) {
        return this.audioMinGain;
    }

    public void setAudioMinGain(Integer audioMinGain) {
        this.audioMinGain = audioMinGain;
    }

    public Integer getAudioMinVolume() {
        return this.audioMinVolume;
    }

    public Integer getAudioMinVolume(boolean defaultIfNull) {
        return this.audioMinVolume;
    }

    public void setAudioMinVolume(Integer audioMinVolume) {
        this.audioMinVolume = audioMinVolume;
    }
}
