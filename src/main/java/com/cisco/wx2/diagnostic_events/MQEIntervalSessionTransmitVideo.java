/*
 * Carries one interval's metrics for a transmitted video session as a Gson-mapped object with a
 * required common block and a required list of per-stream entries. Construction goes through the
 * nested Builder, whose build() creates the object, validates it and throws ValidationException on
 * any error. validate() merges its own missing-property checks with the validate() of each child
 * present, and the copying builder rebuilds children through their own builders.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A nested JSON representation of the metrics collected from a transmitted video session
 * over the previous reporting interval.  This entity has multiple child entities.
 */
public class MQEIntervalSessionTransmitVideo implements Validateable {

	/**
	 * Required: validate() adds an error when this is null and merges the child's errors
	 * otherwise.
	 */
	@Expose
	@SerializedName("common")
	private MQEIntervalSessionTransmit common;

	/**
	 * Required, yet an empty list validates and null items are skipped silently.
	 */
	@Expose
	@SerializedName("streams")
	private List<MQEIntervalStreamTransmitVideo> streams;

	/**
	 * Returns all problems in one ValidationError; for a null common and a null streams list, both
	 * missing-property messages are reported.
	 */
	public ValidationError validate() {
		ValidationError validationError = new ValidationError();
		if (getCommon() == null) {
			validationError.addError("MQEIntervalSessionTransmitVideo: missing required property common");
		} else {
			validationError.addValidationErrors(getCommon().validate());
		}
		if (getStreams() == null) {
			validationError.addError("MQEIntervalSessionTransmitVideo: missing required property streams");
		} else {
			for (MQEIntervalStreamTransmitVideo item : getStreams()) {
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

	public static Builder builder(MQEIntervalSessionTransmitVideo rhs) {
		return new Builder(rhs);
	}

	/**
	 * Private, so instances are obtained only through a builder or reflection, and one made this
	 * way has every field null.
	 */
	private MQEIntervalSessionTransmitVideo() {
	}

	private MQEIntervalSessionTransmitVideo(Builder builder) {
		this.common = builder.common;
		this.streams = builder.streams;
	}

	public MQEIntervalSessionTransmit getCommon() {
		return common;
	}

	public MQEIntervalSessionTransmit getCommon(boolean canonical) {
		return common;
	}

	public List<MQEIntervalStreamTransmitVideo> getStreams() {
		return streams;
	}

	/**
	 * The flag is unused; this returns the stored list as is.
	 */
	public List<MQEIntervalStreamTransmitVideo> getStreams(boolean canonical) {
		return streams;
	}

	public void setCommon(MQEIntervalSessionTransmit common) {
		this.common = common;
	}

	/**
	 * No validation runs here, so an object that passed build() can hold invalid values
	 * afterwards.
	 */
	public void setStreams(List<MQEIntervalStreamTransmitVideo> streams) {
		this.streams = streams;
	}

	public static class Builder {

		private MQEIntervalSessionTransmit common;
		private List<MQEIntervalStreamTransmitVideo> streams;

		public Builder() {
		}

		public Builder(MQEIntervalSessionTransmitVideo rhs) {

			try {
				// Exceptions while rebuilding common are discarded and common stays null, which
				// build() then reports as missing.
				this.common = MQEIntervalSessionTransmit.builder(rhs.getCommon()).build();
			} catch (Exception ignore) {
			}

			// rhs must not be null, because this call sits outside any try. Items whose rebuild
			// throws are kept as the source instances, so the copy is as long as rhs.
			if(rhs.getStreams() != null) {
				// The copy gets its own list; with no source list, streams remains null and
				// build() fails.
				this.streams = new ArrayList<MQEIntervalStreamTransmitVideo>();
				for(MQEIntervalStreamTransmitVideo item : rhs.getStreams()) {
					try {
						this.streams.add(MQEIntervalStreamTransmitVideo.builder(item).build());
					} catch (Exception ignore) {
						this.streams.add(item);
					}
				}
			}
		}

		/**
		 * Constructs first and validates after; a failure throws and leaves the builder intact for
		 * another attempt.
		 */
		public MQEIntervalSessionTransmitVideo build() throws ValidationException {

			MQEIntervalSessionTransmitVideo mqEIntervalSessionTransmitVideo = new MQEIntervalSessionTransmitVideo(this);
			ValidationError validationError = mqEIntervalSessionTransmitVideo.validate();

			if (validationError.hasErrors()) {
				throw new ValidationException("MQEIntervalSessionTransmitVideo did not validate", validationError);
			}

			return mqEIntervalSessionTransmitVideo;
		}

		public Builder common(MQEIntervalSessionTransmit common) {
			this.common = common;
			return this;
		}

		public MQEIntervalSessionTransmit getCommon() {
			return common;
		}

		public List<MQEIntervalStreamTransmitVideo> getStreams() {
			return streams;
		}

		/**
		 * Keeps the caller's list reference rather than copying it, so edits to it reach the built
		 * object.
		 */
		public Builder streams(List<MQEIntervalStreamTransmitVideo> streams) {
			this.streams = streams;
			return this;
		}
	}
}

/*
{
	"common": "<MQEIntervalSessionTransmit>",
	"streams": [
		"<MQEIntervalStreamTransmitVideo>",
		"<MQEIntervalStreamTransmitVideo>"
	]
}
*/
