/*
 * Extends the shared main-report summary with an optional audio user-experience score, serialised
 * by Gson under "userExperienceScore". validate() adds the score's own errors to those from the
 * parent, and the Builder deep-copies the score when it starts from an existing summary.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class MQAudioMainReportSummary extends MQMainReportSummaryCommon<MQAudioMainReportSummary> {
	@Expose
	@SerializedName("userExperienceScore")
	private UserExperienceAudioScoreSummary userExperienceScore;

	/**
	 * The parent's checks run first; the nested score's errors are merged into that same object
	 * only when a score is present.
	 */
	public ValidationError validate() {
		ValidationError error = super.validate();
		if (getUserExperienceScore() != null) {
			error.addValidationErrors(this.getUserExperienceScore().validate());
		}
		return error;
	}

	public static MQAudioMainReportSummary.Builder builder() {
		return new MQAudioMainReportSummary.Builder();
	}

	public static MQAudioMainReportSummary.Builder builder(MQAudioMainReportSummary copy) {
		return new MQAudioMainReportSummary.Builder(copy);
	}

	private MQAudioMainReportSummary() {
	}

	/**
	 * super(builder) fills the inherited fields from the same builder before the score is
	 * assigned.
	 */
	private MQAudioMainReportSummary(MQAudioMainReportSummary.Builder builder) {
		super(builder);
		this.userExperienceScore = builder.userExperienceScore;
	}

	public UserExperienceAudioScoreSummary getUserExperienceScore() {
		return userExperienceScore;
	}

	public UserExperienceAudioScoreSummary getUserExperienceScore(boolean required) {
		return (UserExperienceAudioScoreSummary) userExperienceScore;
	}

	public void setUserExperienceScore(UserExperienceAudioScoreSummary userExperienceScore) {
		this.userExperienceScore = userExperienceScore;
	}

	public static class Builder extends MQMainReportSummaryCommon.Builder<MQAudioMainReportSummary.Builder> {

		private UserExperienceAudioScoreSummary userExperienceScore;

		public Builder() {
		}

		/**
		 * Rebuilds the score through its own builder rather than sharing the reference; any
		 * exception raised while copying it is caught, and the field then stays null.
		 */
		public Builder(MQAudioMainReportSummary copy) {
			super(copy);
			try {
				this.userExperienceScore = UserExperienceAudioScoreSummary
						.builder(copy.getUserExperienceScore()).build();
			} catch (Exception e) {
			}
		}

		public MQAudioMainReportSummary.Builder userExperienceScore(
				UserExperienceAudioScoreSummary userExperienceScore) {
			this.userExperienceScore = userExperienceScore;
			// Returns through getThis() so chained calls keep the concrete builder type.
			return this.getThis();
		}

		public MQAudioMainReportSummary build() {
			return new MQAudioMainReportSummary(this);
		}

		/**
		 * Supplies the concrete builder type that the generic parent builder returns from its own
		 * chained methods.
		 */
		protected MQAudioMainReportSummary.Builder getThis() {
			return this;
		}

		public UserExperienceAudioScoreSummary getUserExperienceScore() {
			return userExperienceScore;
		}
	}
}
