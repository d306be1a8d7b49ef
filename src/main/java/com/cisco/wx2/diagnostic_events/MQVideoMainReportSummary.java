/*
 * Extends the common main-report summary with six video fields: four receive-side aggregates, one
 * transmit-side aggregate and a video user-experience score summary. It fixes the self-typed
 * generics by passing itself and its own Builder as the type arguments, so the inherited chained
 * setters return MQVideoMainReportSummary.Builder. Outside reflection, such as Gson using the
 * private no-argument constructor, instances come only from Builder.build(). Builder(summary)
 * seeds a builder from an existing instance, with the common fields filled first by the parent
 * builder. validate() extends the parent's result with errors from the video fields.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Main media quality report summary for video, adding video-specific metrics to the common ones.
 */
@SuppressWarnings("WeakerAccess")
public class MQVideoMainReportSummary extends MQMainReportSummaryCommon<MQVideoMainReportSummary> {
	//region ============== F I E L D S ==============
	@Expose
	@SerializedName(value = "rxActiveSpeakerFrameSize")
	private MediaMetricAggregate rxActiveSpeakerFrameSize;

	/**
	 * Like rxActiveSpeakerFrameSize above, each video field is optional; validate() skips a null
	 * value, and Gson omits it by default.
	 */
	@Expose
	@SerializedName(value = "rxActiveSpeakerFrameSizeRatio")
	private MediaMetricAggregate rxActiveSpeakerFrameSizeRatio;

	@Expose
	@SerializedName(value = "rxFrameRate")
	private MediaMetricAggregate rxFrameRate;

	@Expose
	@SerializedName(value = "rxRequestedFrameRate")
	private MediaMetricAggregate rxRequestedFrameRate;

	@Expose
	@SerializedName(value = "txActiveSpeakerFrameSizeRatio")
	private MediaMetricAggregate txActiveSpeakerFrameSizeRatio;

	@Expose
	@SerializedName(value = "userExperienceScore")
	private UserExperienceVideoScoreSummary userExperienceScore;

	//endregion

	//region ============== V A L I D A T I O N   /   B U I L D E R S ==============
	public ValidationError validate() {
		// Begins with the parent's result, so errors from the common fields and the video fields
		// end up in one ValidationError; null video fields are skipped just as null common fields
		// are.
		ValidationError errors = super.validate();

		if (getRxActiveSpeakerFrameSize() != null) { errors.addValidationErrors((getRxActiveSpeakerFrameSize().validate())); }

		if (getRxActiveSpeakerFrameSizeRatio() != null) { errors.addValidationErrors((getRxActiveSpeakerFrameSizeRatio().validate())); }

		if (getRxFrameRate() != null) { errors.addValidationErrors((getRxFrameRate().validate())); }

		if (getRxRequestedFrameRate() != null) { errors.addValidationErrors((getRxRequestedFrameRate().validate())); }

		if (getTxActiveSpeakerFrameSizeRatio() != null) { errors.addValidationErrors((getTxActiveSpeakerFrameSizeRatio().validate())); }

		if (getUserExperienceScore() != null) { errors.addValidationErrors((getUserExperienceScore().validate())); }

		return errors;
	}

	@SuppressWarnings("WeakerAccess")
	public static Builder builder() {
		// Returns a builder whose common and video values all start null.
		return new MQVideoMainReportSummary.Builder();
	}

	/**
	 * Creates a builder filled with copies of the existing values
	 */
	@SuppressWarnings("unused")
	public static Builder builder(MQVideoMainReportSummary builder) {
		// Delegates to the copying Builder constructor, which leaves a value null if rebuilding it
		// throws.
		return new MQVideoMainReportSummary.Builder(builder);
	}
	//endregion

	//region =============== C O N S T R U C T O R ===============
	private MQVideoMainReportSummary() {}

	/**
	 * super(builder) must run first and copies the ten common fields. The six video fields then
	 * take the builder's references directly, so the summary shares those nested objects with the
	 * builder.
	 */
	private MQVideoMainReportSummary(Builder builder) {
		super(builder);

		rxActiveSpeakerFrameSize = builder.rxActiveSpeakerFrameSize;

		rxActiveSpeakerFrameSizeRatio = builder.rxActiveSpeakerFrameSizeRatio;

		rxFrameRate = builder.rxFrameRate;

		rxRequestedFrameRate = builder.rxRequestedFrameRate;

		txActiveSpeakerFrameSizeRatio = builder.txActiveSpeakerFrameSizeRatio;

		userExperienceScore = builder.userExperienceScore;
	}

	//endregion

	//region =============== G E T T E R S   /   S E T T E R S ===============
	public MediaMetricAggregate getRxActiveSpeakerFrameSize() {
		return this.rxActiveSpeakerFrameSize;
	}

	/**
	 * As in the parent class, the flag is not read and the stored value is returned as is.
	 */
	public MediaMetricAggregate getRxActiveSpeakerFrameSize(final boolean createIfMissing) {
		return this.rxActiveSpeakerFrameSize;
	}

	public MediaMetricAggregate getRxActiveSpeakerFrameSizeRatio() {
		return this.rxActiveSpeakerFrameSizeRatio;
	}

	public MediaMetricAggregate getRxActiveSpeakerFrameSizeRatio(final boolean createIfMissing) {
		return this.rxActiveSpeakerFrameSizeRatio;
	}

	public MediaMetricAggregate getRxFrameRate() {
		return this.rxFrameRate;
	}

	public MediaMetricAggregate getRxFrameRate(final boolean createIfMissing) {
		return this.rxFrameRate;
	}

	public MediaMetricAggregate getRxRequestedFrameRate() {
		return this.rxRequestedFrameRate;
	}

	public MediaMetricAggregate getRxRequestedFrameRate(final boolean createIfMissing) {
		return this.rxRequestedFrameRate;
	}

	public MediaMetricAggregate getTxActiveSpeakerFrameSizeRatio() {
		return this.txActiveSpeakerFrameSizeRatio;
	}

	public MediaMetricAggregate getTxActiveSpeakerFrameSizeRatio(final boolean createIfMissing) {
		return this.txActiveSpeakerFrameSizeRatio;
	}

	public UserExperienceVideoScoreSummary getUserExperienceScore() {
		return this.userExperienceScore;
	}

	public UserExperienceVideoScoreSummary getUserExperienceScore(final boolean createIfMissing) {
		return this.userExperienceScore;
	}

	public void setRxActiveSpeakerFrameSize(MediaMetricAggregate rxActiveSpeakerFrameSize) {
		this.rxActiveSpeakerFrameSize = rxActiveSpeakerFrameSize;
	}

	public void setRxActiveSpeakerFrameSizeRatio(MediaMetricAggregate rxActiveSpeakerFrameSizeRatio) {
		this.rxActiveSpeakerFrameSizeRatio = rxActiveSpeakerFrameSizeRatio;
	}

	public void setRxFrameRate(MediaMetricAggregate rxFrameRate) {
		this.rxFrameRate = rxFrameRate;
	}

	public void setRxRequestedFrameRate(MediaMetricAggregate rxRequestedFrameRate) {
		this.rxRequestedFrameRate = rxRequestedFrameRate;
	}

	public void setTxActiveSpeakerFrameSizeRatio(MediaMetricAggregate txActiveSpeakerFrameSizeRatio) {
		this.txActiveSpeakerFrameSizeRatio = txActiveSpeakerFrameSizeRatio;
	}

	public void setUserExperienceScore(UserExperienceVideoScoreSummary userExperienceScore) {
		this.userExperienceScore = userExperienceScore;
	}
	//endregion

	//region ============== B U I L D E R S ==============
	public static class Builder extends MQMainReportSummaryCommon.Builder<Builder>
	{
		// optional
		private MediaMetricAggregate rxActiveSpeakerFrameSize;
		/**
		 * Staged values are null until set or copied; build() passes them to the summary
		 * unchanged.
		 */
		private MediaMetricAggregate rxActiveSpeakerFrameSizeRatio;
		private MediaMetricAggregate rxFrameRate;
		private MediaMetricAggregate rxRequestedFrameRate;
		private MediaMetricAggregate txActiveSpeakerFrameSizeRatio;
		private UserExperienceVideoScoreSummary userExperienceScore;

		public Builder() {
			super();
		}

		/**
		 * Use current values from original object to do not lose existing parameters
		 */
		public Builder(MQVideoMainReportSummary builder) {
			// Fills the common fields through the parent's copying constructor, then rebuilds each
			// video value through its type's builder(...).build(). A value whose rebuild throws is
			// left null, and the other fields are still copied.
			super(builder);

			try {
				rxActiveSpeakerFrameSize = MediaMetricAggregate.builder(builder.getRxActiveSpeakerFrameSize()).build();
			} catch (Exception ignored) {}

			try {
				rxActiveSpeakerFrameSizeRatio = MediaMetricAggregate.builder(builder.getRxActiveSpeakerFrameSizeRatio()).build();
			} catch (Exception ignored) {}

			try {
				rxFrameRate = MediaMetricAggregate.builder(builder.getRxFrameRate()).build();
			} catch (Exception ignored) {}

			try {
				rxRequestedFrameRate = MediaMetricAggregate.builder(builder.getRxRequestedFrameRate()).build();
			} catch (Exception ignored) {}

			try {
				txActiveSpeakerFrameSizeRatio = MediaMetricAggregate.builder(builder.getTxActiveSpeakerFrameSizeRatio()).build();
			} catch (Exception ignored) {}

			try {
				userExperienceScore = UserExperienceVideoScoreSummary.builder(builder.getUserExperienceScore()).build();
			} catch (Exception ignored) {}
		}

		/**
		 * Video setters return Builder directly; getThis() is this, so the chain continues on the
		 * same instance.
		 */
		public Builder rxActiveSpeakerFrameSize(MediaMetricAggregate rxActiveSpeakerFrameSize) {
			this.rxActiveSpeakerFrameSize = rxActiveSpeakerFrameSize;
			return getThis();
		}

		public Builder rxActiveSpeakerFrameSizeRatio(MediaMetricAggregate rxActiveSpeakerFrameSizeRatio) {
			this.rxActiveSpeakerFrameSizeRatio = rxActiveSpeakerFrameSizeRatio;
			return getThis();
		}

		public Builder rxFrameRate(MediaMetricAggregate rxFrameRate) {
			this.rxFrameRate = rxFrameRate;
			return getThis();
		}

		public Builder rxRequestedFrameRate(MediaMetricAggregate rxRequestedFrameRate) {
			this.rxRequestedFrameRate = rxRequestedFrameRate;
			return getThis();
		}

		public Builder txActiveSpeakerFrameSizeRatio(MediaMetricAggregate txActiveSpeakerFrameSizeRatio) {
			this.txActiveSpeakerFrameSizeRatio = txActiveSpeakerFrameSizeRatio;
			return getThis();
		}

		public Builder userExperienceScore(UserExperienceVideoScoreSummary userExperienceScore) {
			this.userExperienceScore = userExperienceScore;
			return getThis();
		}

		/**
		 * Narrows the parent's abstract build() to this type and runs the private constructor,
		 * which only code inside this class can call.
		 */
		public MQVideoMainReportSummary build() {
			return new MQVideoMainReportSummary(this);
		}

		public MediaMetricAggregate getRxActiveSpeakerFrameSize() {
			return rxActiveSpeakerFrameSize;
		}

		public MediaMetricAggregate getRxActiveSpeakerFrameSizeRatio() {
			return rxActiveSpeakerFrameSizeRatio;
		}

		public MediaMetricAggregate getRxFrameRate() {
			return rxFrameRate;
		}

		public MediaMetricAggregate getRxRequestedFrameRate() {
			return rxRequestedFrameRate;
		}

		/**
		 * Returning this is what makes every inherited setter hand back this Builder.
		 */
		protected Builder getThis() {
			return this;
		}

		public MediaMetricAggregate getTxActiveSpeakerFrameSizeRatio() {
			return txActiveSpeakerFrameSizeRatio;
		}

		public UserExperienceVideoScoreSummary getUserExperienceScore() {
			return userExperienceScore;
		}
	}
	//endregion
}
