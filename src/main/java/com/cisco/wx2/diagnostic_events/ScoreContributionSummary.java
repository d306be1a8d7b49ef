/*
 * Groups three MediaMetricAggregate summaries, for score, weight and weighted score, serialized by
 * Gson. Every field is optional. validate() skips null fields and merges the errors of each
 * present aggregate into one ValidationError, and build() returns a new object without calling
 * validate(). Copying from an existing instance goes through MediaMetricAggregate's own builder
 * for each field, so a field that fails to rebuild is left null in the new builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreContributionSummary implements Validateable {

  @SerializedName("score")
  @Expose
  private MediaMetricAggregate score;

  @SerializedName("weight")
  @Expose
  private MediaMetricAggregate weight;

  @SerializedName("weightedScore")
  @Expose
  private MediaMetricAggregate weightedScore;

  public ValidationError validate() {
    ValidationError ve = new ValidationError();
    // A null aggregate adds no error here, so an empty summary yields no messages; a present one
    // contributes all of its own messages through addValidationErrors.
    if (this.getScore() != null) {
      ve.addValidationErrors(this.getScore().validate());
    }
    if (this.getWeight() != null) {
      ve.addValidationErrors(this.getWeight().validate());
    }
    if (this.getWeightedScore() != null) {
      ve.addValidationErrors(this.getWeightedScore().validate());
    }
    return ve;
  }

  /**
   * Creates builder to build ScoreContributionSummary.
   *
   * @return created builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates builder to build ScoreContributionSummary initialized with an instance.
   *
   * @return created builder
   */
  public static Builder builder(ScoreContributionSummary instance) {
    return new Builder(instance);
  }

  /**
   * Lets Gson create an instance reflectively with all three aggregates null.
   */
  private ScoreContributionSummary() {
  }

  private ScoreContributionSummary(Builder builder) {
    this.score = builder.score;
    this.weight = builder.weight;
    this.weightedScore = builder.weightedScore;
  }

  public MediaMetricAggregate getScore() {
    return this.score;
  }

    public MediaMetricAggregate getScore(boolean nullIfMissing) {
      if (nullIfMissing) {
      MediaMetricAggregate value = this.score;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.score;
    }

  public MediaMetricAggregate getWeight() {
    return this.weight;
  }

    public MediaMetricAggregate getWeight(boolean nullIfMissing) {
      if (nullIfMissing) {
      MediaMetricAggregate value = this.weight;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.weight;
    }

  public MediaMetricAggregate getWeightedScore() {
    return this.weightedScore;
  }

    public MediaMetricAggregate getWeightedScore(boolean nullIfMissing) {
      if (nullIfMissing) {
      MediaMetricAggregate value = this.weightedScore;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.weightedScore;
    }

  /**
   * Builder to build {@link ScoreContributionSummary}.
   */
  public static class Builder {

    private MediaMetricAggregate score;
    private MediaMetricAggregate weight;
    private MediaMetricAggregate weightedScore;

    public Builder() {
    }

    /**
     * Each field is rebuilt with MediaMetricAggregate.builder(...).build() in its own try block. A
     * failure on one field leaves only that field null while the others are still copied, and the
     * exception is dropped rather than rethrown.
     */
    public Builder(ScoreContributionSummary instance) {
     try {
     this.score = MediaMetricAggregate.builder(instance.getScore()).build();
     }
     catch (Exception ex) {
     }
     try {
     this.weight = MediaMetricAggregate.builder(instance.getWeight()).build();
     }
     catch (Exception ex) {
     }
     try {
     this.weightedScore = MediaMetricAggregate.builder(instance.getWeightedScore()).build();
     }
     catch (Exception ex) {
     }
    }

    /**
     * Builds a instance and do not validates it.
     * @return builded instance
     */
    public ScoreContributionSummary build() {
      // Nested aggregates are checked only if a caller later calls validate() on the result.
      return new ScoreContributionSummary(this);
    }

    public MediaMetricAggregate getScore() {
      return this.score;
    }

    public MediaMetricAggregate getWeight() {
      return this.weight;
    }

    public MediaMetricAggregate getWeightedScore() {
      return this.weightedScore;
    }

    /**
     * Stores the aggregate exactly as passed, with no copy or check.
     */
    public Builder score(MediaMetricAggregate score) {
      this.score = score;
      return this;
    }

    public Builder weight(MediaMetricAggregate weight) {
      this.weight = weight;
      return this;
    }

    public Builder weightedScore(MediaMetricAggregate weightedScore) {
      this.weightedScore = weightedScore;
      return this;
    }

  }

  /**
   * setter for score - stores this field for serialization
   */
  public void setScore(MediaMetricAggregate score) {
    // Setters replace the aggregate reference directly, and null is allowed since every field is
    // optional.
    this.score = score;
  }

  /**
   * setter for weight - stores this field for serialization
   */
  public void setWeight(MediaMetricAggregate weight) {
    this.weight = weight;
  }

  /**
   * setter for weightedScore - stores this field for serialization
   */
  public void setWeightedScore(MediaMetricAggregate weightedScore) {
    this.weightedScore = weightedScore;
  }

}
