/*
 * Represents the metrics of one transmitted audio session over a reporting interval, mapped to
 * JSON by Gson. The common block and the stream list are required, while levels is optional. The
 * nested Builder gathers values, and build() constructs the object, validates it and throws
 * ValidationException if anything failed. validate() combines its own missing-property checks with
 * the validate() results of each present child. The copying builder rebuilds each child with that
 * child's builder, tolerating failures.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A nested JSON representation of the metrics collected from a transmitted audio session
 * over the previous reporting interval.  This entity has multiple child entities.
 */
public class MQEIntervalSessionTransmitAudio implements Validateable {

	/**
	 * Required: null produces a missing-property error, otherwise the child's own errors are
	 * merged.
	 */
	@Expose
	@SerializedName("common")
	private MQEIntervalSessionTransmit common;

	/**
	 * Optional: only checked through its own validate() when present.
	 */
	@Expose
	@SerializedName("levels")
	private AudioLevel levels;

	/**
	 * Required, though an empty list is valid and null items are ignored by validate().
	 */
	@Expose
	@SerializedName("streams")
	private List<MQEIntervalStreamTransmitAudio> streams;

	/**
	 * Collects all errors before returning rather than throwing, so callers other than build() can
	 * inspect the result without an exception.
	 */
	public ValidationError validate() {
		ValidationError validationError = new ValidationError();
		if (getCommon() == null) {
			validationError.addError("MQEIntervalSessionTransmitAudio: missing required property common");
		} else {
			validationError.addValidationErrors(getCommon().validate());
		}
		if (getLevels() != null) {
			validationError.addValidationErrors(getLevels().validate());
		}
		if (getStreams() == null) {
			validationError.addError("MQEIntervalSessionTransmitAudio: missing required property streams");
		} else {
			// Example: two streams, one invalid and one valid, yield only the invalid one's
			// errors, plus any from common or levels.
			for (MQEIntervalStreamTransmitAudio item : getStreams()) {
				if (item != null) {
					validationError.addValidationErrors(item.validate());
				}
			}
		}
		return validationError;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static Builder builder(MQEIntervalSessionTransmitAudio rhs) {
		return new Builder(rhs);
	}

	private MQEIntervalSessionTransmitAudio() {
	}

	private MQEIntervalSessionTransmitAudio(Builder builder) {
		this.common = builder.common;
		this.levels = builder.levels;
		this.streams = builder.streams;
	}

	public MQEIntervalSessionTransmit getCommon() {
		return common;
	}

	public MQEIntervalSessionTransmit getCommon(boolean canonical) {
		return common;
	}

	public AudioLevel getLevels() {
		return levels;
	}

	public AudioLevel getLevels(boolean canonical) {
		return levels;
	}

	public List<MQEIntervalStreamTransmitAudio> getStreams() {
		return streams;
	}

	/**
	 * The boolean is ignored; this returns the same reference as getStreams().
	 */
	public List<MQEIntervalStreamTransmitAudio> getStreams(boolean canonical) {
		return streams;
	}

	public void setCommon(MQEIntervalSessionTransmit common) {
		this.common = common;
	}

	public void setLevels(AudioLevel levels) {
		this.levels = levels;
	}

	/**
	 * Setters skip validation entirely, so values assigned after build() are never checked unless
	 * validate() is called.
	 */
	public void setStreams(List<MQEIntervalStreamTransmitAudio> streams) {
		this.streams = streams;
	}

	public static class Builder {

		private MQEIntervalSessionTransmit common;
		private AudioLevel levels;
		private List<MQEIntervalStreamTransmitAudio> streams;

		public Builder() {
		}

		public Builder(MQEIntervalSessionTransmitAudio rhs) {

			try {
				// If rebuilding common throws, the exception is dropped and common stays null,
				// making build() on the copy fail with the missing-common message.
				this.common = MQEIntervalSessionTransmit.builder(rhs.getCommon()).build();
			} catch (Exception ignore) {
			}

			try {
				// Because levels is optional, a failed rebuild here leaves it null without causing
				// build() to fail.
				this.levels = AudioLevel.builder(rhs.getLevels()).build();
			} catch (Exception ignore) {
			}

			// rhs must not be null, because this call sits outside any try. A stream whose rebuild
			// throws is kept as the source instance, so the copy holds as many items as rhs.
			if(rhs.getStreams() != null) {
				// A null source list leaves streams null, which build() then rejects as missing.
				this.streams = new ArrayList<MQEIntervalStreamTransmitAudio>();
				for(MQEIntervalStreamTransmitAudio item : rhs.getStreams()) {
					try {
						this.streams.add(MQEIntervalStreamTransmitAudio.builder(item).build());
					} catch (Exception ignore) {
						this.streams.add(item);
					}
				}
			}
		}

		/**
		 * Validation runs only here, after construction; on failure the new object is discarded
		 * and the builder's fields are unchanged, so it can be corrected and built again.
		 */
		public MQEIntervalSessionTransmitAudio build() throws ValidationException {

			MQEIntervalSessionTransmitAudio mqEIntervalSessionTransmitAudio = new MQEIntervalSessionTransmitAudio(this);
			ValidationError validationError = mqEIntervalSessionTransmitAudio.validate();

			if (validationError.hasErrors()) {
				throw new ValidationException("MQEIntervalSessionTransmitAudio did not validate", validationError);
			}

			return mqEIntervalSessionTransmitAudio;
		}

		public Builder common(MQEIntervalSessionTransmit common) {
			this.common = common;
			return this;
		}

		public MQEIntervalSessionTransmit getCommon() {
			return common;
		}

		public AudioLevel getLevels() {
			return levels;
		}

		public List<MQEIntervalStreamTransmitAudio> getStreams() {
			return streams;
		}

		public Builder levels(AudioLevel levels) {
			this.levels = levels;
			return this;
		}

		/**
		 * The caller's list is stored directly, so the built object shares it with the caller.
		 */
		public Builder streams(List<MQEIntervalStreamTransmitAudio> streams) {
			this.streams = streams;
			return this;
		}
	}
}

/*
{
	"common": "<MQEIntervalSessionTransmit>",
	"levels": "<AudioLevel>",
	"streams": [
		"<MQEIntervalStreamTransmitAudio>",
		"<MQEIntervalStreamTransmitAudio>"
	]
}
*/
