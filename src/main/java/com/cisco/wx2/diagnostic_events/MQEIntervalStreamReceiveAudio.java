/*
 * Models one interval of a received audio stream as a Gson-mapped object with an optional
 * audioqoem block and a required common block. The nested Builder collects both, and build()
 * constructs, validates and throws ValidationException on any error. The session-level classes
 * call this class's builder to copy each stream and its validate() to check each stream.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A nested JSON representation of the metrics collected from a received stream (audio)
 * over the previous reporting interval.  This entity has multiple child entities.
 */
public class MQEIntervalStreamReceiveAudio implements Validateable {

	/**
	 * Optional: a null value adds no error, and a present value is checked through its own
	 * validate().
	 */
	@Expose
	@SerializedName("audioqoem")
	private MQEIntervalStreamReceiveAudioQOEM audioqoem;

	/**
	 * Required: null produces a missing-property error, otherwise the child's own errors are
	 * merged.
	 */
	@Expose
	@SerializedName("common")
	private MQEIntervalStreamReceiveCommon common;

	/**
	 * audioqoem errors are merged first and common's after, so the combined result lists them in
	 * that order.
	 */
	public ValidationError validate() {
		ValidationError validationError = new ValidationError();
		if (getAudioqoem() != null) {
			validationError.addValidationErrors(getAudioqoem().validate());
		}
		if (getCommon() == null) {
			validationError.addError("MQEIntervalStreamReceiveAudio: missing required property common");
		} else {
			validationError.addValidationErrors(getCommon().validate());
		}
		return validationError;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static Builder builder(MQEIntervalStreamReceiveAudio rhs) {
		return new Builder(rhs);
	}

	private MQEIntervalStreamReceiveAudio() {
	}

	private MQEIntervalStreamReceiveAudio(Builder builder) {
		this.audioqoem = builder.audioqoem;
		this.common = builder.common;
	}

	public MQEIntervalStreamReceiveAudioQOEM getAudioqoem() {
		return audioqoem;
	}

	/**
	 * The boolean is ignored; both getters return the same stored reference.
	 */
	public MQEIntervalStreamReceiveAudioQOEM getAudioqoem(boolean canonical) {
		return audioqoem;
	}

	public MQEIntervalStreamReceiveCommon getCommon() {
		return common;
	}

	public MQEIntervalStreamReceiveCommon getCommon(boolean canonical) {
		return common;
	}

	/**
	 * Setters bypass validation, so values assigned later are unchecked until validate() runs
	 * again.
	 */
	public void setAudioqoem(MQEIntervalStreamReceiveAudioQOEM audioqoem) {
		this.audioqoem = audioqoem;
	}

	public void setCommon(MQEIntervalStreamReceiveCommon common) {
		this.common = common;
	}

	public static class Builder {

		private MQEIntervalStreamReceiveAudioQOEM audioqoem;
		private MQEIntervalStreamReceiveCommon common;

		public Builder() {
		}

		public Builder(MQEIntervalStreamReceiveAudio rhs) {

			// A failed rebuild of the optional audioqoem leaves it null without blocking build(),
			// but a failed common leaves a null that build() rejects as missing.
			try {
				this.audioqoem = MQEIntervalStreamReceiveAudioQOEM.builder(rhs.getAudioqoem()).build();
			} catch (Exception ignore) {
			}

			try {
				this.common = MQEIntervalStreamReceiveCommon.builder(rhs.getCommon()).build();
			} catch (Exception ignore) {
			}
		}

		/**
		 * A builder left empty fails here with the missing-common error, since common is the only
		 * required field.
		 */
		public MQEIntervalStreamReceiveAudio build() throws ValidationException {

			MQEIntervalStreamReceiveAudio mqEIntervalStreamReceiveAudio = new MQEIntervalStreamReceiveAudio(this);
			ValidationError validationError = mqEIntervalStreamReceiveAudio.validate();

			if (validationError.hasErrors()) {
				throw new ValidationException("MQEIntervalStreamReceiveAudio did not validate", validationError);
			}

			return mqEIntervalStreamReceiveAudio;
		}

		/**
		 * Stores the given object by reference; no copy is made.
		 */
		public Builder audioqoem(MQEIntervalStreamReceiveAudioQOEM audioqoem) {
			this.audioqoem = audioqoem;
			return this;
		}

		public Builder common(MQEIntervalStreamReceiveCommon common) {
			this.common = common;
			return this;
		}

		public MQEIntervalStreamReceiveAudioQOEM getAudioqoem() {
			return audioqoem;
		}

		public MQEIntervalStreamReceiveCommon getCommon() {
			return common;
		}
	}
}

/*
{
	"audioqoem": "<MQEIntervalStreamReceiveAudioQOEM>",
	"common": "<MQEIntervalStreamReceiveCommon>"
}
*/
