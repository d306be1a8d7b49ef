/*
 * Adds an rxQoem score contribution to the common user-experience score fields. validate() runs
 * the base checks and then merges rxQoem's own errors when it is set. Builder.build() does not
 * call validate(), so a caller that needs the checks must run them on the built object.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserExperienceAudioScore
    extends UserExperienceCommonScore<UserExperienceAudioScore>
{

    @SerializedName("rxQoem")
    @Expose
    private ScoreContribution rxQoem;

    @Override
    public ValidationError validate() {
        ValidationError err = super.validate();
        ScoreContribution rxQoemVal = getRxQoem();
        if (rxQoemVal != null) {
            err.addValidationErrors(rxQoemVal.validate());
        }
        return err;
    }

    private UserExperienceAudioScore() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(UserExperienceAudioScore obj) {
        return new Builder(obj);
    }

    private UserExperienceAudioScore(Builder builder) {
        super(builder);

        rxQoem = builder.rxQoem;
    }

    public ScoreContribution getRxQoem() {
        return rxQoem;
    }

    public ScoreContribution getRxQoem(boolean validate) {
        ScoreContribution val = rxQoem;
        return val;
    }

    public void setRxQoem(ScoreContribution rxQoem) {
        this.rxQoem = rxQoem;
    }

    public static class Builder
        extends UserExperienceCommonScore.Builder<Builder>
    {

        private ScoreContribution rxQoem;

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        /**
         * super(obj) copies the base fields. rxQoem is rebuilt through ScoreContribution's builder
         * rather than shared. If that copy throws any Exception, it is caught, and rxQoem stays
         * null in this builder with no error raised.
         */
        @SuppressWarnings("unchecked")
        public Builder(UserExperienceAudioScore obj) {
            super(obj);

            try {
                this.rxQoem = ScoreContribution.builder(obj.getRxQoem()).build();
            } catch (Exception ex) {
            }
        }

        @SuppressWarnings("unchecked")
        public Builder rxQoem(ScoreContribution rxQoem) {
            this.rxQoem = rxQoem;
            return getThis();
        }

        /**
         * Unlike ShareResult.Builder.build(), no validation runs here. An invalid rxQoem is
         * reported only when validate() is called later.
         */
        @Override
        public UserExperienceAudioScore build() {
            UserExperienceAudioScore model = new UserExperienceAudioScore(this);
            return model;
        }

        public ScoreContribution getRxQoem() {
            return rxQoem;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Builder getThis() {
            return this;
        }

    }

}
