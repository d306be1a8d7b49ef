/*
 * Models one interval of a received video session as a Gson-mapped object with a required common
 * block and a required list of per-stream entries. Objects are made through the nested Builder,
 * whose build() constructs, validates and throws ValidationException on any collected error.
 * Validation runs down into each child's own validate(), and the copying builder rebuilds each
 * child through that child's builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A nested JSON representation of the metrics collected from a received video session
 * over the previous reporting interval.  This entity has multiple child entities.
 */
public class MQEIntervalSessionReceiveVideo implements Validateable {

	/**
	 * Required: a null value adds a missing-property error, and a present value contributes its
	 * own validation errors.
	 */
	@Expose
	@SerializedName("common")
	private MQEIntervalSessionReceive common;

	/**
	 * Required; an empty list is accepted and null items are passed over without any error.
	 */
	@Expose
	@SerializedName("streams")
	private List<MQEIntervalStreamReceiveVideo> streams;

	/**
	 * Every error from common and from each non-null stream is merged into one result, so two bad
	 * streams and a missing common all show together.
	 */
	public ValidationError validate() {
		ValidationError validationError = new ValidationError();
		if (getCommon() == null) {
			validationError.addError("MQEIntervalSessionReceiveVideo: missing required property common");
		} else {
			validationError.addValidationErrors(getCommon().validate());
		}
		if (getStreams() == null) {
			validationError.addError("MQEIntervalSessionReceiveVideo: missing required property streams");
		} else {
			for (MQEIntervalStreamReceiveVideo item : getStreams()) {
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

	public static Builder builder(MQEIntervalSessionReceiveVideo rhs) {
		return new Builder(rhs);
	}

	/**
	 * Private, so outside code cannot create an instance through it; an instance made this way
	 * starts with every field null until fields are set.
	 */
	private MQEIntervalSessionReceiveVideo() {
	}

	private MQEIntervalSessionReceiveVideo(Builder builder) {
		this.common = builder.common;
		this.streams = builder.streams;
	}

	public MQEIntervalSessionReceive getCommon() {
		return common;
	}

	public MQEIntervalSessionReceive getCommon(boolean canonical) {
		return common;
	}

	public List<MQEIntervalStreamReceiveVideo> getStreams() {
		return streams;
	}

	/**
	 * The flag has no effect; both getters return the same stored list.
	 */
	public List<MQEIntervalStreamReceiveVideo> getStreams(boolean canonical) {
		return streams;
	}

	public void setCommon(MQEIntervalSessionReceive common) {
		this.common = common;
	}

	public void setStreams(List<MQEIntervalStreamReceiveVideo> streams) {
		this.streams = streams;
	}

	public static class Builder {

		private MQEIntervalSessionReceive common;
		private List<MQEIntervalStreamReceiveVideo> streams;

		public Builder() {
		}

		public Builder(MQEIntervalSessionReceiveVideo rhs) {

			try {
				// Rebuild failures are swallowed, leaving common null, which the later build()
				// reports as a missing property.
				this.common = MQEIntervalSessionReceive.builder(rhs.getCommon()).build();
			} catch (Exception ignore) {
			}

			// rhs must not be null, because this call sits outside any try. Items whose rebuild
			// throws are kept as the source instances, so the copy is as long as rhs.
			if(rhs.getStreams() != null) {
				// If rhs holds no list, streams stays null here and build() on the copy will fail
				// with the missing-streams error.
				this.streams = new ArrayList<MQEIntervalStreamReceiveVideo>();
				for(MQEIntervalStreamReceiveVideo item : rhs.getStreams()) {
					try {
						this.streams.add(MQEIntervalStreamReceiveVideo.builder(item).build());
					} catch (Exception ignore) {
						this.streams.add(item);
					}
				}
			}
		}

		public MQEIntervalSessionReceiveVideo build() throws ValidationException {

			MQEIntervalSessionReceiveVideo mqEIntervalSessionReceiveVideo = new MQEIntervalSessionReceiveVideo(this);
			ValidationError validationError = mqEIntervalSessionReceiveVideo.validate();

			if (validationError.hasErrors()) {
				throw new ValidationException("MQEIntervalSessionReceiveVideo did not validate", validationError);
			}

			return mqEIntervalSessionReceiveVideo;
		}

		public Builder common(MQEIntervalSessionReceive common) {
			this.common = common;
			return this;
		}

		public MQEIntervalSessionReceive getCommon() {
			return common;
		}

		public List<MQEIntervalStreamReceiveVideo> getStreams() {
			return streams;
		}

		/**
		 * Stores the given list by reference, so the built object and the caller share it.
		 */
		public Builder streams(List<MQEIntervalStreamReceiveVideo> streams) {
			this.streams = streams;
			return this;
		}
	}
}

/*
{
	"common": "<MQEIntervalSessionReceive>",
	"streams": [
		"<MQEIntervalStreamReceiveVideo>",
		"<MQEIntervalStreamReceiveVideo>"
	]
}
*/
