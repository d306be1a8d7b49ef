/*
 * Base class for summary-period score objects, with three optional ScoreContributionSummary fields
 * and a self-typed nested Builder that subclasses extend. Unlike the non-summary score base, no
 * field here is required. validate() only descends into fields that are set, so an object with
 * every field null gets back a ValidationError with nothing added. Subclass constructors hand
 * their builder to the protected constructor, which copies the three fields. Subclass validate()
 * methods start from super.validate() and then add their own findings.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common score data for the particular media type - audio, video, etc.
 * Includes also group for score contributions aggregated during summary period
 */
public abstract class UserExperienceCommonScoreSummary<T extends UserExperienceCommonScoreSummary<T>>
    implements Validateable
{
  // Valid for both audio and video
  @SerializedName("aggregate")
  @Expose
  private ScoreContributionSummary aggregate;
  @SerializedName("rxConcealmentTime")
  @Expose
  private ScoreContributionSummary rxConcealmentTime;
  @SerializedName("rxMaxConsecutiveConcealmentTime")
  @Expose
  private ScoreContributionSummary rxMaxConsecutiveConcealmentTime;

  @Override
  public ValidationError validate()
  {
    // Null fields are skipped without any error. For example, a summary with only aggregate set
    // returns just aggregate's own findings.
    ValidationError rv = new ValidationError();

    if (getAggregate() != null) {
      rv.addValidationErrors(getAggregate().validate());
    }
    if (getRxConcealmentTime() != null) {
      rv.addValidationErrors(getRxConcealmentTime().validate());
    }
    if (getRxMaxConsecutiveConcealmentTime() != null) {
      rv.addValidationErrors(getRxMaxConsecutiveConcealmentTime().validate());
    }

    return rv;
  }

  /**
   * A no-arg constructor that reflective creators such as Gson can use. Fields stay null until
   * they are filled or set.
   */
  protected UserExperienceCommonScoreSummary()
  {
  }

  /**
   * Accepts any subclass builder and assigns the three shared references directly.
   */
  protected UserExperienceCommonScoreSummary(Builder<? extends Builder> builder)
  {
    this.aggregate = builder.aggregate;
    this.rxConcealmentTime = builder.rxConcealmentTime;
    this.rxMaxConsecutiveConcealmentTime = builder.rxMaxConsecutiveConcealmentTime;
  }

  public ScoreContributionSummary getAggregate()
  {
    return aggregate;
  }

  /**
   * The cloning flag does not change the result; both overloads return the same reference.
   */
  public ScoreContributionSummary getAggregate(boolean cloning)
  {
    return aggregate;
  }

  public ScoreContributionSummary getRxConcealmentTime()
  {
    return rxConcealmentTime;
  }

  public ScoreContributionSummary getRxConcealmentTime(boolean cloning)
  {
    return rxConcealmentTime;
  }

  public ScoreContributionSummary getRxMaxConsecutiveConcealmentTime()
  {
    return rxMaxConsecutiveConcealmentTime;
  }

  public ScoreContributionSummary getRxMaxConsecutiveConcealmentTime(boolean cloning)
  {
    return rxMaxConsecutiveConcealmentTime;
  }

  public void setAggregate(ScoreContributionSummary aggregate)
  {
    this.aggregate = aggregate;
  }

  public void setRxConcealmentTime(ScoreContributionSummary rxConcealmentTime)
  {
    this.rxConcealmentTime = rxConcealmentTime;
  }

  public void setRxMaxConsecutiveConcealmentTime(ScoreContributionSummary rxMaxConsecutiveConcealmentTime)
  {
    this.rxMaxConsecutiveConcealmentTime = rxMaxConsecutiveConcealmentTime;
  }

  public abstract static class Builder<T extends Builder<T>>
  {
    private ScoreContributionSummary aggregate;
    private ScoreContributionSummary rxConcealmentTime;
    private ScoreContributionSummary rxMaxConsecutiveConcealmentTime;

    public Builder()
    {
    }

    /**
     * Builds a new ScoreContributionSummary from each of the prototype's fields. Each copy sits in
     * its own try, so a failure leaves only that field null.
     */
    public Builder(UserExperienceCommonScoreSummary<? extends UserExperienceCommonScoreSummary> prototype)
    {
      try {
        this.aggregate = ScoreContributionSummary.builder(prototype.getAggregate()).build();
      } catch (Exception e) {
      }
      try {
        this.rxConcealmentTime = ScoreContributionSummary.builder(prototype.getRxConcealmentTime()).build();
      } catch (Exception e) {
      }
      try {
        this.rxMaxConsecutiveConcealmentTime =
            ScoreContributionSummary.builder(prototype.getRxMaxConsecutiveConcealmentTime()).build();
      } catch (Exception e) {
      }
    }

    public T aggregate(ScoreContributionSummary aggregate)
    {
      this.aggregate = aggregate;
      return getThis();
    }

    public T rxConcealmentTime(ScoreContributionSummary rxConcealmentTime)
    {
      this.rxConcealmentTime = rxConcealmentTime;
      return getThis();
    }

    public T rxMaxConsecutiveConcealmentTime(ScoreContributionSummary rxMaxConsecutiveConcealmentTime)
    {
      this.rxMaxConsecutiveConcealmentTime = rxMaxConsecutiveConcealmentTime;
      return getThis();
    }

    /**
     * Declares no checked exception, so summary builders cannot throw ValidationException from
     * build.
     */
    public abstract UserExperienceCommonScoreSummary build();

    public ScoreContributionSummary getAggregate()
    {
      return this.aggregate;
    }

    public ScoreContributionSummary getRxConcealmentTime()
    {
      return this.rxConcealmentTime;
    }

    public ScoreContributionSummary getRxMaxConsecutiveConcealmentTime()
    {
      return this.rxMaxConsecutiveConcealmentTime;
    }

    /**
     * Subclasses return this, so the base setters can return the concrete builder type T.
     */
    protected abstract T getThis();
  }

}
