/*
 * Extends the shared session report with an optional audio user-experience score, stored under the
 * JSON key "userExperienceScore". validate() combines the parent's errors with the score's own.
 * The Builder passes common fields to the parent builder and copies the score through its own
 * builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class MQAudioSessionReport extends MQSessionReportCommon<MQAudioSessionReport> {
	@Expose
	@SerializedName("userExperienceScore")
	private UserExperienceAudioScore userExperienceScore;

	/**
	 * The inherited checks come first; a null score adds nothing, and a non-null one has its
	 * validate() errors merged in.
	 */
	public ValidationError validate() {
		ValidationError error = super.validate();
		if (getUserExperienceScore() != null) {
			error.addValidationErrors(this.getUserExperienceScore().validate());
		}
		return error;
	}

	public static MQAudioSessionReport.Builder builder() {
		return new MQAudioSessionReport.Builder();
	}

	public static MQAudioSessionReport.Builder builder(MQAudioSessionReport copy) {
		return new MQAudioSessionReport.Builder(copy);
	}

	private MQAudioSessionReport() {
	}

	/**
	 * The parent constructor reads its fields from the same builder, and only then is the score
	 * taken from it.
	 */
	private MQAudioSessionReport(MQAudioSessionReport.Builder builder) {
		super(builder);
		this.userExperienceScore = builder.userExperienceScore;
	}

	public UserExperienceAudioScore getUserExperienceScore() {
		return userExperienceScore;
	}

	public UserExperienceAudioScore getUserExperienceScore(boolean required) {
		return (UserExperienceAudioScore) userExperienceScore;
	}

	public void setUserExperienceScore(UserExperienceAudioScore userExperienceScore) {
		this.userExperienceScore = userExperienceScore;
	}

	public static class Builder extends MQSessionReportCommon.Builder<MQAudioSessionReport.Builder> {

		private UserExperienceAudioScore userExperienceScore;

		public Builder() {
		}

		/**
		 * Copies the score through its own builder so the new report does not share that object;
		 * if copying throws, the exception is caught and the score is left null.
		 */
		public Builder(MQAudioSessionReport copy) {
			super(copy);
			try {
				this.userExperienceScore = UserExperienceAudioScore.builder(copy.getUserExperienceScore())
						.build();
			} catch (Exception e) {
			}
		}

		public MQAudioSessionReport.Builder userExperienceScore(UserExperienceAudioScore userExperienceScore) {
			this.userExperienceScore = userExperienceScore;
			return this.getThis();
		}

		public MQAudioSessionReport build() {
			return new MQAudioSessionReport(this);
		}

		/**
		 * Returns this under the subclass type so that inherited builder methods chain without
		 * casts.
		 */
		protected MQAudioSessionReport.Builder getThis() {
			return this;
		}

		public UserExperienceAudioScore getUserExperienceScore() {
			return userExperienceScore;
		}
	}
}
