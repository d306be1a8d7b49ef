/*
 * Base class for per-media score objects, which carry three required ScoreContribution values. Its
 * self-typed nested Builder is extended by each subclass. A subclass constructor passes its
 * builder to the protected constructor here, which copies the three values. A subclass validate()
 * starts from super.validate(), as the video score does, so the base checks run first. Every field
 * here is required: a null field records a missing-property error, and a set field adds its own
 * validation result. All findings collect in one ValidationError instead of stopping at the first.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common score data for the particular media type - audio, video, etc...
 */
public abstract class UserExperienceCommonScore<T extends UserExperienceCommonScore<T>> implements Validateable
{
  @SerializedName("aggregate")
  @Expose
  private ScoreContribution aggregate;
  @SerializedName("rxConcealmentTime")
  @Expose
  private ScoreContribution rxConcealmentTime;
  @SerializedName("rxMaxConsecutiveConcealmentTime")
  @Expose
  private ScoreContribution rxMaxConsecutiveConcealmentTime;

  @Override
  public ValidationError validate()
  {
    // Each check appends to the same rv. For example, a score missing aggregate and
    // rxConcealmentTime reports two missing-property errors, in field order.
    ValidationError rv = new ValidationError();

    if (getAggregate() == null) {
      rv.addError("UserExperienceCommonScore: missing required property aggregate");
    } else {
      rv.addValidationErrors(getAggregate().validate());
    }
    if (getRxConcealmentTime() == null) {
      rv.addError("UserExperienceCommonScore: missing required property rxConcealmentTime");
    } else {
      rv.addValidationErrors(getRxConcealmentTime().validate());
    }
    if (getRxMaxConsecutiveConcealmentTime() == null) {
      rv.addError("UserExperienceCommonScore: missing required property rxMaxConsecutiveConcealmentTime");
    } else {
      rv.addValidationErrors(getRxMaxConsecutiveConcealmentTime().validate());
    }

    return rv;
  }

  /**
   * A no-arg constructor that reflective creators such as Gson can use. Fields stay null until
   * they are filled or set.
   */
  protected UserExperienceCommonScore()
  {
  }

  /**
   * Accepts any subclass builder and copies the three shared references as they are.
   */
  protected UserExperienceCommonScore(Builder<? extends Builder> builder)
  {
    this.aggregate = builder.aggregate;
    this.rxConcealmentTime = builder.rxConcealmentTime;
    this.rxMaxConsecutiveConcealmentTime = builder.rxMaxConsecutiveConcealmentTime;
  }

  public ScoreContribution getAggregate()
  {
    return aggregate;
  }

  /**
   * The cloning flag does not change the result; both overloads return the same reference.
   */
  public ScoreContribution getAggregate(boolean cloning)
  {
    return aggregate;
  }

  public ScoreContribution getRxConcealmentTime()
  {
    return rxConcealmentTime;
  }

  public ScoreContribution getRxConcealmentTime(boolean cloning)
  {
    return rxConcealmentTime;
  }

  public ScoreContribution getRxMaxConsecutiveConcealmentTime()
  {
    return rxMaxConsecutiveConcealmentTime;
  }

  public ScoreContribution getRxMaxConsecutiveConcealmentTime(boolean cloning)
  {
    return rxMaxConsecutiveConcealmentTime;
  }

  public void setAggregate(ScoreContribution aggregate)
  {
    this.aggregate = aggregate;
  }

  public void setRxConcealmentTime(ScoreContribution rxConcealmentTime)
  {
    this.rxConcealmentTime = rxConcealmentTime;
  }

  public void setRxMaxConsecutiveConcealmentTime(ScoreContribution rxMaxConsecutiveConcealmentTime)
  {
    this.rxMaxConsecutiveConcealmentTime = rxMaxConsecutiveConcealmentTime;
  }

  /**
   * Self-typed, so the setters defined here return the concrete subclass builder through
   * getThis(). This lets a chain of calls still reach subclass setters.
   */
  public abstract static class Builder<T extends Builder<T>>
  {
    private ScoreContribution aggregate;
    private ScoreContribution rxConcealmentTime;
    private ScoreContribution rxMaxConsecutiveConcealmentTime;

    public Builder()
    {
    }

    /**
     * Copies each of the prototype's three contributions through
     * ScoreContribution.builder(...).build(). Each copy has its own try, so a failure leaves only
     * that field null while the other fields are still copied.
     */
    public Builder(UserExperienceCommonScore<? extends UserExperienceCommonScore> prototype)
    {
      try {
        this.aggregate = ScoreContribution.builder(prototype.getAggregate()).build();
      } catch (Exception e) {
      }
      try {
        this.rxConcealmentTime = ScoreContribution.builder(prototype.getRxConcealmentTime()).build();
      } catch (Exception e) {
      }
      try {
        this.rxMaxConsecutiveConcealmentTime =
            ScoreContribution.builder(prototype.getRxMaxConsecutiveConcealmentTime()).build();
      } catch (Exception e) {
      }
    }

    public T aggregate(ScoreContribution aggregate)
    {
      this.aggregate = aggregate;
      return getThis();
    }

    public T rxConcealmentTime(ScoreContribution rxConcealmentTime)
    {
      this.rxConcealmentTime = rxConcealmentTime;
      return getThis();
    }

    public T rxMaxConsecutiveConcealmentTime(ScoreContribution rxMaxConsecutiveConcealmentTime)
    {
      this.rxMaxConsecutiveConcealmentTime = rxMaxConsecutiveConcealmentTime;
      return getThis();
    }

    /**
     * Declared to throw ValidationException so a subclass can validate before returning, as the
     * video builder does.
     */
    public abstract UserExperienceCommonScore build() throws ValidationException;

    public ScoreContribution getAggregate()
    {
      return this.aggregate;
    }

    public ScoreContribution getRxConcealmentTime()
    {
      return this.rxConcealmentTime;
    }

    public ScoreContribution getRxMaxConsecutiveConcealmentTime()
    {
      return this.rxMaxConsecutiveConcealmentTime;
    }

    /**
     * Subclasses return this. This abstract hook lets the base setters return type T without a
     * cast.
     */
    protected abstract T getThis();
  }

}
