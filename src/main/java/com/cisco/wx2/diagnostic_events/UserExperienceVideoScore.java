/*
 * Holds a video score. It has the three required contributions from the common score base plus
 * three more required contributions: active-speaker frame rate, active-speaker resolution and
 * total key frame. The nested Builder collects the values. Its build() constructs the object and
 * then runs validate(), which collects the base findings first and this class's own after them. So
 * a video score missing any of the six fields never leaves build(). A builder can also start from
 * a prototype, copying each contribution on its own.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User experience for video media carries additional score for active speaker side metrics
 */
public class UserExperienceVideoScore extends UserExperienceCommonScore<UserExperienceVideoScore>
{
  @SerializedName("rxActiveSpeakerFrameRate")
  @Expose
  private ScoreContribution rxActiveSpeakerFrameRate;
  @SerializedName("rxActiveSpeakerResolution")
  @Expose
  private ScoreContribution rxActiveSpeakerResolution;
  @SerializedName("rxTotalKeyFrame")
  @Expose
  private ScoreContribution rxTotalKeyFrame;

  @Override
  public ValidationError validate()
  {
    // The base findings come first in rv. They are followed by the missing-property or nested
    // findings for the three video fields, in declaration order.
    ValidationError rv = super.validate();

    if (getRxActiveSpeakerFrameRate() == null) {
      rv.addError("UserExperienceVideoScore: missing required property rxActiveSpeakerFrameRate");
    } else {
      rv.addValidationErrors(getRxActiveSpeakerFrameRate().validate());
    }
    if (getRxActiveSpeakerResolution() == null) {
      rv.addError("UserExperienceVideoScore: missing required property rxActiveSpeakerResolution");
    } else {
      rv.addValidationErrors(getRxActiveSpeakerResolution().validate());
    }
    if (getRxTotalKeyFrame() == null) {
      rv.addError("UserExperienceVideoScore: missing required property rxTotalKeyFrame");
    } else {
      rv.addValidationErrors(getRxTotalKeyFrame().validate());
    }

    return rv;
  }

  public static Builder builder()
  {
    return new Builder();
  }

  public static Builder builder(UserExperienceVideoScore prototype)
  {
    return new Builder(prototype);
  }

  /**
   * A no-arg constructor that reflective creators such as Gson can use. Every field stays null
   * until it is filled or set.
   */
  private UserExperienceVideoScore()
  {
  }

  /**
   * super(builder) fills the three shared fields before the video fields are copied from the same
   * builder.
   */
  private UserExperienceVideoScore(Builder builder)
  {
    super(builder);

    this.rxActiveSpeakerFrameRate = builder.rxActiveSpeakerFrameRate;
    this.rxActiveSpeakerResolution = builder.rxActiveSpeakerResolution;
    this.rxTotalKeyFrame = builder.rxTotalKeyFrame;
  }

  public ScoreContribution getRxActiveSpeakerFrameRate()
  {
    return rxActiveSpeakerFrameRate;
  }

  /**
   * The cloning flag does not change the result; both overloads return the same reference.
   */
  public ScoreContribution getRxActiveSpeakerFrameRate(boolean cloning)
  {
    return rxActiveSpeakerFrameRate;
  }

  public ScoreContribution getRxActiveSpeakerResolution()
  {
    return rxActiveSpeakerResolution;
  }

  public ScoreContribution getRxActiveSpeakerResolution(boolean cloning)
  {
    return rxActiveSpeakerResolution;
  }

  public ScoreContribution getRxTotalKeyFrame()
  {
    return rxTotalKeyFrame;
  }

  public ScoreContribution getRxTotalKeyFrame(boolean cloning)
  {
    return rxTotalKeyFrame;
  }

  public void setRxActiveSpeakerFrameRate(ScoreContribution rxActiveSpeakerFrameRate)
  {
    this.rxActiveSpeakerFrameRate = rxActiveSpeakerFrameRate;
  }

  public void setRxActiveSpeakerResolution(ScoreContribution rxActiveSpeakerResolution)
  {
    this.rxActiveSpeakerResolution = rxActiveSpeakerResolution;
  }

  public void setRxTotalKeyFrame(ScoreContribution rxTotalKeyFrame)
  {
    this.rxTotalKeyFrame = rxTotalKeyFrame;
  }

  public static class Builder extends UserExperienceCommonScore.Builder<Builder>
  {
    private ScoreContribution rxActiveSpeakerFrameRate;
    private ScoreContribution rxActiveSpeakerResolution;
    private ScoreContribution rxTotalKeyFrame;

    public Builder()
    {
    }

    /**
     * super(prototype) copies the shared fields first. Each video field is then copied in its own
     * try, so a failing copy leaves just that field null. Unless that field is set again, a later
     * build() reports it as missing.
     */
    public Builder(UserExperienceVideoScore prototype)
    {
      super(prototype);

      try {
        this.rxActiveSpeakerFrameRate = ScoreContribution.builder(prototype.getRxActiveSpeakerFrameRate()).build();
      } catch (Exception e) {
      }
      try {
        this.rxActiveSpeakerResolution = ScoreContribution.builder(prototype.getRxActiveSpeakerResolution()).build();
      } catch (Exception e) {
      }
      try {
        this.rxTotalKeyFrame = ScoreContribution.builder(prototype.getRxTotalKeyFrame()).build();
      } catch (Exception e) {
      }
    }

    /**
     * Returns getThis(), so this call chains with the base setters, which also return this Builder
     * type.
     */
    public Builder rxActiveSpeakerFrameRate(ScoreContribution rxActiveSpeakerFrameRate)
    {
      this.rxActiveSpeakerFrameRate = rxActiveSpeakerFrameRate;
      return getThis();
    }

    public Builder rxActiveSpeakerResolution(ScoreContribution rxActiveSpeakerResolution)
    {
      this.rxActiveSpeakerResolution = rxActiveSpeakerResolution;
      return getThis();
    }

    public Builder rxTotalKeyFrame(ScoreContribution rxTotalKeyFrame)
    {
      this.rxTotalKeyFrame = rxTotalKeyFrame;
      return getThis();
    }

    /**
     * Validation runs after construction. For example, a builder with only the three base fields
     * set yields an object whose validate() lists three missing-property errors. build() then
     * throws a ValidationException carrying that ValidationError instead of returning the object.
     */
    public UserExperienceVideoScore build() throws ValidationException
    {
      UserExperienceVideoScore rv = new UserExperienceVideoScore(this);
      ValidationError e = rv.validate();
      if (e.hasErrors()) {
        throw new ValidationException("UserExperienceVideoScore did not validate", e);
      }
      return rv;
    }

    public ScoreContribution getRxActiveSpeakerFrameRate()
    {
      return this.rxActiveSpeakerFrameRate;
    }

    public ScoreContribution getRxActiveSpeakerResolution()
    {
      return this.rxActiveSpeakerResolution;
    }

    public ScoreContribution getRxTotalKeyFrame()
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
