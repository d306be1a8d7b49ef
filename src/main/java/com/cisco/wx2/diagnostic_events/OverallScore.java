/*
 * Holds two optional quality scores for Gson serialization. Unlike the other builders,
 * Builder.build() does not validate, so range checking happens only when a caller invokes
 * validate(). That method accepts a missing score and otherwise requires it to lie within 1 to 5
 * inclusive.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overall scores on a scale of 1 to 5, where 5 is the best and 1 is the worst.
 * 
 */
public class OverallScore implements Validateable
{

    @Expose
    @SerializedName("networkScore")
    private Float networkScore;
    @Expose
    @SerializedName("userExperienceScore")
    private Float userExperienceScore;


    /**
     * Chainable staging for the two scores; null leaves a score unreported.
     */
    public static class Builder
    {
        private Float networkScore;
        private Float userExperienceScore;

        public Builder() {
            super();
        }

        public Builder(OverallScore overallScore) {
            super();
            networkScore = overallScore.getNetworkScore();
            userExperienceScore = overallScore.getUserExperienceScore();
        }

        /**
         * Returns without validation, so Builder().networkScore(7f).build() succeeds, and only a
         * later validate() reports the out-of-range value.
         */
        public OverallScore build() {
            return new OverallScore(this);
        }

        public Float getNetworkScore() {
            return this.networkScore;
        }

        public Float getUserExperienceScore() {
            return this.userExperienceScore;
        }

        public Builder networkScore(Float networkScore) {
            this.networkScore = networkScore;
            return this;
        }

        public Builder userExperienceScore(Float userExperienceScore) {
            this.userExperienceScore = userExperienceScore;
            return this;
        }

    }


    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(OverallScore overallScore) {
        return new Builder(overallScore);
    }

    /**
     * Each score is checked only when non-null, and the bounds are inclusive. For example, 1.0 and
     * 5.0 pass, 0.5 adds the "less than minimum" message and 5.5 adds the "greater than maximum"
     * message; with both scores out of range, two messages result.
     */
    @Override
    public ValidationError validate() {
        ValidationError validationError = new ValidationError();
        if (this.getNetworkScore() != null) {
            // Unboxing is reached only after the null check above; a single value cannot fail both
            // tests, so each score adds at most one error.
            if (this.getNetworkScore() < 1.0f) {
                validationError.addError("OverallScore: property value less than minimum allowed 1 networkScore");
            }
            if (this.getNetworkScore() > 5.0f) {
                validationError.addError("OverallScore: property value greater than maximum allowed 5 networkScore");
            }
        }
        if (this.getUserExperienceScore() != null) {
            if (this.getUserExperienceScore() < 1.0f) {
                validationError.addError("OverallScore: property value less than minimum allowed 1 userExperienceScore");
            }
            if (this.getUserExperienceScore() > 5.0f) {
                validationError.addError("OverallScore: property value greater than maximum allowed 5 userExperienceScore");
            }
        }
        return validationError;
    }

    /**
     * Leaves both scores null, which validate() accepts; only reflection can call it.
     */
    private OverallScore() {
        super();
    }

    private OverallScore(Builder builder) {
        super();
        networkScore = builder.networkScore;
        userExperienceScore = builder.userExperienceScore;
    }

    public Float getNetworkScore() {
        return this.networkScore;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public Float getNetworkScore(boolean nullIfBlank) {
        return this.networkScore;
    }

    public Float getUserExperienceScore() {
        return this.userExperienceScore;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public Float getUserExperienceScore(boolean nullIfBlank) {
        return this.userExperienceScore;
    }

    /**
     * Stores the value with no range check; validate() is the only place the 1 to 5 bound applies.
     */
    public void setNetworkScore(Float networkScore) {
        this.networkScore = networkScore;
    }

    public void setUserExperienceScore(Float userExperienceScore) {
        this.userExperienceScore = userExperienceScore;
    }

}
