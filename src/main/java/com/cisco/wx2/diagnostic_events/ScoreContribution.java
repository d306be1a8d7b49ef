/*
 * Holds one scored factor as a score, the weight it carries and a weighted score, serialized by
 * Gson and checked against fixed ranges. All three values are required. validate() keeps score
 * within 1 to 5, weight within 0 to 1 and weightedScore within 0 to 5, with every bound inclusive,
 * and adds one message per breach to a shared ValidationError. The builder's build() runs
 * validate() and throws ValidationException on any error, while Gson and the public setters fill
 * fields without checks.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreContribution implements Validateable {

  @SerializedName("score")
  @Expose
  private Float score;

  @SerializedName("weight")
  @Expose
  private Float weight;

  @SerializedName("weightedScore")
  @Expose
  private Float weightedScore;

  public ValidationError validate() {
    ValidationError ve = new ValidationError();
    // score
    if (this.getScore() == null) {
      ve.addError("ScoreContribution: missing required property score");
    } else {
      // Float.valueOf("1") unboxes to 1.0f for the comparison. Strict < and > make both ends
      // inclusive, so 1.0 and 5.0 pass, while 0.5 or 5.5 each add one message.
      if (this.getScore()<Float.valueOf("1")) {
        ve.addError("ScoreContribution: property value less than minimum allowed " + 1 + " score");
      }
      if (this.getScore()>Float.valueOf("5")) {
        ve.addError("ScoreContribution: property value greater than maximum allowed " + 5 + " score");
      }
    }
    // weight
    if (this.getWeight() == null) {
      ve.addError("ScoreContribution: missing required property weight");
    } else {
      // weight accepts the whole closed range 0 to 1: 0.0 and 1.0 both pass, and 1.2 fails the
      // upper check.
      if (this.getWeight()<Float.valueOf("0")) {
        ve.addError("ScoreContribution: property value less than minimum allowed " + 0 + " weight");
      }
      if (this.getWeight()>Float.valueOf("1")) {
        ve.addError("ScoreContribution: property value greater than maximum allowed " + 1 + " weight");
      }
    }
    // weightedScore
    if (this.getWeightedScore() == null) {
      ve.addError("ScoreContribution: missing required property weightedScore");
    } else {
      // Checked only against its own range of 0 to 5, with no reference to score or weight; for
      // example, 2.0 passes and -0.1 fails.
      if (this.getWeightedScore()<Float.valueOf("0")) {
        ve.addError("ScoreContribution: property value less than minimum allowed " + 0 + " weightedScore");
      }
      if (this.getWeightedScore()>Float.valueOf("5")) {
        ve.addError("ScoreContribution: property value greater than maximum allowed " + 5 + " weightedScore");
      }
    }
    return ve;
  }

  /**
   * Creates builder to build ScoreContribution.
   *
   * @return created builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates builder to build ScoreContribution initialized with an instance.
   *
   * @return created builder
   */
  public static Builder builder(ScoreContribution instance) {
    return new Builder(instance);
  }

  /**
   * Lets Gson create an instance reflectively, leaving all three fields null until they are
   * filled.
   */
  private ScoreContribution() {
  }

  private ScoreContribution(Builder builder) {
    this.score = builder.score;
    this.weight = builder.weight;
    this.weightedScore = builder.weightedScore;
  }

  public Float getScore() {
    return this.score;
  }

    /**
     * The flag makes no difference for a Float: null is returned as null and any number is
     * returned unchanged.
     */
    public Float getScore(boolean nullIfMissing) {
      if (nullIfMissing) {
      Float value = this.score;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.score;
    }

  public Float getWeight() {
    return this.weight;
  }

    public Float getWeight(boolean nullIfMissing) {
      if (nullIfMissing) {
      Float value = this.weight;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.weight;
    }

  public Float getWeightedScore() {
    return this.weightedScore;
  }

    public Float getWeightedScore(boolean nullIfMissing) {
      if (nullIfMissing) {
      Float value = this.weightedScore;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.weightedScore;
    }

  /**
   * Builder to build {@link ScoreContribution}.
   */
  public static class Builder {

    private Float score;
    private Float weight;
    private Float weightedScore;

    public Builder() {
    }

    /**
     * Copies the three values as they are, out-of-range ones included, so they can be adjusted
     * before build() checks them.
     */
    public Builder(ScoreContribution instance) {
      this.score = instance.getScore();
      this.weight = instance.getWeight();
      this.weightedScore = instance.getWeightedScore();
    }

    /**
     * Builds a instance and validates it.
     *
     * @throws ValidationException If is not valid
     * @return builded instance
     */
    public ScoreContribution build() throws ValidationException {
      // The instance is made first because validate() reads through its getters.
      ScoreContribution instance = new ScoreContribution(this);
      ValidationError validationError = instance.validate();
      if (validationError.hasErrors()) {
        throw new ValidationException("ScoreContribution did not validate", validationError);
      }
      return instance;
    }

    public Float getScore() {
      return this.score;
    }

    public Float getWeight() {
      return this.weight;
    }

    public Float getWeightedScore() {
      return this.weightedScore;
    }

    /**
     * @param score a value between 1 and(inclusive) 5
     */
    public Builder score(Float score) {
      this.score = score;
      return this;
    }

    /**
     * @param weight a value between 0 and 1
     */
    public Builder weight(Float weight) {
      this.weight = weight;
      return this;
    }

    /**
     * @param weightedScore a value between 0 and (inclusive) 5
     */
    public Builder weightedScore(Float weightedScore) {
      this.weightedScore = weightedScore;
      return this;
    }

  }

  /**
   * setter for score - stores this field for serialization
   */
  public void setScore(Float score) {
    // Setters bypass the range checks, so a value such as score 7 stays in place until validate()
    // is called.
    this.score = score;
  }

  /**
   * setter for weight - stores this field for serialization
   */
  public void setWeight(Float weight) {
    this.weight = weight;
  }

  /**
   * setter for weightedScore - stores this field for serialization
   */
  public void setWeightedScore(Float weightedScore) {
    this.weightedScore = weightedScore;
  }

}
