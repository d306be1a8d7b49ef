/*
 * Holds an audio summary score. It has the three optional summary contributions from the common
 * summary base plus one extra rxQoem contribution, also optional. Instances come from the nested
 * Builder, which starts either empty or seeded from a prototype. validate() runs the base checks
 * first and then adds the checks for rxQoem when it is set.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User experience for audio media carries additional aggregated score for audio received quality during summary period
 */
public class UserExperienceAudioScoreSummary extends UserExperienceCommonScoreSummary<UserExperienceAudioScoreSummary>
{
  @SerializedName("rxQoem")
  @Expose
  private ScoreContributionSummary rxQoem;

  @Override
  public ValidationError validate()
  {
    // Starting from the base result puts the findings for all four fields into one
    // ValidationError. A null rxQoem adds nothing.
    ValidationError rv = super.validate();

    if (getRxQoem() != null) {
      rv.addValidationErrors(getRxQoem().validate());
    }

    return rv;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static Builder builder(UserExperienceAudioScoreSummary prototype)
  {
    return new Builder(prototype);
  }

  private UserExperienceAudioScoreSummary()
  {
  }

  private UserExperienceAudioScoreSummary(Builder builder)
  {
    super(builder);

    this.rxQoem = builder.rxQoem;
  }

  public ScoreContributionSummary getRxQoem()
  {
    return rxQoem;
  }

  public ScoreContributionSummary getRxQoem(boolean cloning)
  {
    return rxQoem;
  }

  public void setRxQoem(ScoreContributionSummary rxQoem)
  {
    this.rxQoem = rxQoem;
  }

  public static class Builder extends UserExperienceCommonScoreSummary.Builder<Builder>
  {
    private ScoreContributionSummary rxQoem;

    public Builder()
    {
    }

    public Builder(UserExperienceAudioScoreSummary prototype)
    {
      super(prototype);

      try {
        // Copies the prototype's rxQoem by building a fresh ScoreContributionSummary. If that
        // throws, the exception is swallowed and rxQoem stays null.
        this.rxQoem = ScoreContributionSummary.builder(prototype.getRxQoem()).build();
      } catch (Exception e) {
      }
    }

    public Builder rxQoem(ScoreContributionSummary rxQoem)
    {
      this.rxQoem = rxQoem;
      return getThis();
    }

    /**
     * Returns the object without calling validate(), so this build never throws
     * ValidationException.
     */
    public UserExperienceAudioScoreSummary build()
    {
      return new UserExperienceAudioScoreSummary(this);
    }

    public ScoreContributionSummary getRxQoem()
    {
      return this.rxQoem;
    }

    @Override protected Builder getThis()
    {
      return this;
    }
  }

}
