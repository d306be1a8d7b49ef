/*
 * Holds two optional MediaMetricAggregate values, networkScore and userExperienceScore, which Gson
 * reads and writes under the names given in the annotations. validate() runs each present child's
 * own validate() and merges what the children report into one ValidationError. The Builder either
 * assembles a new instance or copies an existing one. build() never calls validate(), so these
 * checks run only when a caller asks for them.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("UnusedDeclaration")
public class OverallScoreSummary implements Validateable {

	// networkScore -- property metadata
	@Expose
	@SerializedName("networkScore")
	private MediaMetricAggregate networkScore;

	// userExperienceScore -- property metadata
	@Expose
	@SerializedName("userExperienceScore")
	private MediaMetricAggregate userExperienceScore;

	// validate
	public ValidationError validate() {
		// A fresh error collects the child results; with both scores null it comes back with
		// nothing added.
		final ValidationError error = new ValidationError();

		// optional property networkScore
		if (this.getNetworkScore() != null){
			error.addValidationErrors(this.getNetworkScore().validate());
		}

		// optional property userExperienceScore
		if (this.getUserExperienceScore() != null){
			error.addValidationErrors(this.getUserExperienceScore().validate());
		}

		return error;
	}

   	public static Builder builder() {
		return new Builder();
   	}

   	@SuppressWarnings("unused")
	public static Builder builder(OverallScoreSummary object) {
		return new Builder(object);
   	}

   	private OverallScoreSummary() {

   	}

	// private constructor for the builder
	private OverallScoreSummary(Builder builder) {

		// networkScore
		this.networkScore = builder.networkScore;
		// userExperienceScore
		this.userExperienceScore = builder.userExperienceScore;
	}

	public MediaMetricAggregate getNetworkScore() {
		return networkScore;
	}

	/**
	 * The flag is ignored, and the same reference is returned either way.
	 */
	public MediaMetricAggregate getNetworkScore(boolean nullIfBlank) {
	    return this.networkScore;
	}

	public MediaMetricAggregate getUserExperienceScore() {
		return userExperienceScore;
	}

	public MediaMetricAggregate getUserExperienceScore(boolean nullIfBlank) {
	    return this.userExperienceScore;
	}

	public void setNetworkScore(MediaMetricAggregate networkScore) {
		this.networkScore = networkScore;
	}

	public void setUserExperienceScore(MediaMetricAggregate userExperienceScore) {
		this.userExperienceScore = userExperienceScore;
	}

    /**
     *  OverallScoreSummary builder class
     */
    public static class Builder  {

	    private MediaMetricAggregate networkScore;
	    private MediaMetricAggregate userExperienceScore;

   		public Builder() {

   		}

	    /**
	     * Each score is passed through MediaMetricAggregate.builder(...).build() rather than
	     * copied by reference. Any exception there, including the NullPointerException a null obj
	     * raises at obj.getNetworkScore(), is discarded and leaves that field null, so this
	     * constructor itself never throws.
	     */
	    public Builder(OverallScoreSummary obj) {
		    try {networkScore = MediaMetricAggregate.builder(obj.getNetworkScore()).build();}
			catch (Exception e) {}
		    try {userExperienceScore = MediaMetricAggregate.builder(obj.getUserExperienceScore()).build();}
			catch (Exception e) {}

	    }

		public OverallScoreSummary build()  {

				// No validation happens here, so an invalid child score goes into the new object
				// unchanged.
				return new OverallScoreSummary(this);
	   	}

		public MediaMetricAggregate getNetworkScore() { return networkScore; }

		public MediaMetricAggregate getUserExperienceScore() { return userExperienceScore; }

		public Builder networkScore(MediaMetricAggregate val)
		{
			networkScore = val;
			return this;
		}

		public Builder userExperienceScore(MediaMetricAggregate val)
		{
			userExperienceScore = val;
			return this;
		}
    }
}
