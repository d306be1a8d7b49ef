/*
 * Holds a video summary score. It has the three optional summary contributions from the common
 * summary base plus optional active-speaker frame rate, active-speaker resolution and total key
 * frame summaries. The nested Builder gathers the values, and build() returns the new object
 * without validating it. Callers who want checks call validate(), which collects the base findings
 * and then the findings for each video field that is set. A builder can be seeded from a
 * prototype, copying each field on its own.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User experience for video media carries additional summary of active speaker side metrics aggregated during summary
 * period
 */
public class UserExperienceVideoScoreSummary extends UserExperienceCommonScoreSummary<UserExperienceVideoScoreSummary>
{
  @SerializedName("rxActiveSpeakerFrameRate")
  @Expose
  private ScoreContributionSummary rxActiveSpeakerFrameRate;
  @SerializedName("rxActiveSpeakerResolution")
  @Expose
  private ScoreContributionSummary rxActiveSpeakerResolution;
  @SerializedName("rxTotalKeyFrame")
  @Expose
  private ScoreContributionSummary rxTotalKeyFrame;

  @Override
  public ValidationError validate()
  {
    // Null fields add nothing. For example, an object with only rxTotalKeyFrame set returns just
    // that field's own findings, added after any base findings.
    ValidationError rv = super.validate();

    if (getRxActiveSpeakerFrameRate() != null) {
      rv.addValidationErrors(getRxActiveSpeakerFrameRate().validate());
    }
    if (getRxActiveSpeakerResolution() != null) {
      rv.addValidationErrors(getRxActiveSpeakerResolution().validate());
    }
    if (getRxTotalKeyFrame() != null) {
      rv.addValidationErrors(getRxTotalKeyFrame().validate());
    }

    return rv;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static Builder builder(UserExperienceVideoScoreSummary prototype)
  {
    return new Builder(prototype);
  }

  /**
   * A no-arg constructor that reflective creators such as Gson can use. Every field stays null
   * until it is filled or set.
   */
  private UserExperienceVideoScoreSummary()
  {
  }

  /**
   * super(builder) fills the three shared summary fields before the video fields are copied from
   * the same builder.
   */
  private UserExperienceVideoScoreSummary(Builder builder)
  {
    super(builder);

    this.rxActiveSpeakerFrameRate = builder.rxActiveSpeakerFrameRate;
    this.rxActiveSpeakerResolution = builder.rxActiveSpeakerResolution;
    this.rxTotalKeyFrame = builder.rxTotalKeyFrame;
  }

  public ScoreContributionSummary getRxActiveSpeakerFrameRate()
  {
    return rxActiveSpeakerFrameRate;
  }

  /**
   * The cloning flag does not change the result; both overloads return the same reference.
   */
  public ScoreContributionSummary getRxActiveSpeakerFrameRate(boolean cloning)
  {
    return rxActiveSpeakerFrameRate;
  }

  public ScoreContributionSummary getRxActiveSpeakerResolution()
  {
    return rxActiveSpeakerResolution;
  }

  public ScoreContributionSummary getRxActiveSpeakerResolution(boolean cloning)
  {
    return rxActiveSpeakerResolution;
  }

  public ScoreContributionSummary getRxTotalKeyFrame()
  {
    return rxTotalKeyFrame;
  }

  public ScoreContributionSummary getRxTotalKeyFrame(boolean cloning)
  {
    return rxTotalKeyFrame;
  }

  public void setRxActiveSpeakerFrameRate(ScoreContributionSummary rxActiveSpeakerFrameRate)
  {
    this.rxActiveSpeakerFrameRate = rxActiveSpeakerFrameRate;
  }

  public void setRxActiveSpeakerResolution(ScoreContributionSummary rxActiveSpeakerResolution)
  {
    this.rxActiveSpeakerResolution = rxActiveSpeakerResolution;
  }

  public void setRxTotalKeyFrame(ScoreContributionSummary rxTotalKeyFrame)
  {
    this.rxTotalKeyFrame = rxTotalKeyFrame;
  }

  public static class Builder extends UserExperienceCommonScoreSummary.Builder<Builder>
  {
    private ScoreContributionSummary rxActiveSpeakerFrameRate;
    private ScoreContributionSummary rxActiveSpeakerResolution;
    private ScoreContributionSummary rxTotalKeyFrame;

    public Builder()
    {
    }

    /**
     * super(prototype) copies the shared fields first. Each video summary is then rebuilt in its
     * own try, so a failing copy leaves only that field null.
     */
    public Builder(UserExperienceVideoScoreSummary prototype)
    {
      super(prototype);

      try {
        this.rxActiveSpeakerFrameRate = ScoreContributionSummary.builder(prototype.getRxActiveSpeakerFrameRate())
            .build();
      } catch (Exception e) {
      }
      try {
        this.rxActiveSpeakerResolution = ScoreContributionSummary.builder(prototype.getRxActiveSpeakerResolution())
            .build();
      } catch (Exception e) {
      }
      try {
        this.rxTotalKeyFrame = ScoreContributionSummary.builder(prototype.getRxTotalKeyFrame()).build();
      } catch (Exception e) {
      }
    }

    public Builder rxActiveSpeakerFrameRate(ScoreContributionSummary rxActiveSpeakerFrameRate)
    {
      this.rxActiveSpeakerFrameRate = rxActiveSpeakerFrameRate;
      return getThis();
    }

    public Builder rxActiveSpeakerResolution(ScoreContributionSummary rxActiveSpeakerResolution)
    {
      this.rxActiveSpeakerResolution = rxActiveSpeakerResolution;
      return getThis();
    }

    public Builder rxTotalKeyFrame(ScoreContributionSummary rxTotalKeyFrame)
    {
      this.rxTotalKeyFrame = rxTotalKeyFrame;
      return getThis();
    }

    /**
     * No validate() call is made here, in line with the base declaration of build without a
     * checked exception. Invalid nested values only show up when validate() is called.
     */
    public UserExperienceVideoScoreSummary build()
    {
      UserExperienceVideoScoreSummary rv = new UserExperienceVideoScoreSummary(this);
      return rv;
    }

    public ScoreContributionSummary getRxActiveSpeakerFrameRate()
    {
      return this.rxActiveSpeakerFrameRate;
    }

    public ScoreContributionSummary getRxActiveSpeakerResolution()
    {
      return this.rxActiveSpeakerResolution;
    }

    public ScoreContributionSummary getRxTotalKeyFrame()
    {
      return this.rxTotalKeyFrame;
    }

    /**
     * Returning this lets the inherited setters keep the chain typed as this Builder.
     */
    @Override protected Builder getThis()
    {
      return this;
    }
  }

}
