/*
 * Carries four counts of failures to unprotect SRTP packets, each for a different cause, as a
 * Gson-mapped record that can be built, checked and copied. Instances come from two places. The
 * builder's build() runs validate() and throws ValidationException when any error is collected.
 * Gson and the public setters fill fields with no check until validate() is called. validate()
 * requires all four counts to be present and non-negative, and it gathers every problem into one
 * ValidationError rather than stopping at the first. builder(instance) copies the current values
 * into a fresh builder, so a changed copy can be made and checked again.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SRTPUnprotectErrorDetail implements Validateable {

  /**
   * Each annotation pair gives the JSON key and marks the field for Gson. A null Long means the
   * count is missing, which validate() reports, while 0 is a valid count.
   */
  @SerializedName("authFailures")
  @Expose
  private Long authFailures;

  @SerializedName("cipherFailures")
  @Expose
  private Long cipherFailures;

  @SerializedName("replayFailures")
  @Expose
  private Long replayFailures;

  @SerializedName("unknownFailures")
  @Expose
  private Long unknownFailures;

  public ValidationError validate() {
    // One ValidationError gathers messages from all four checks. For example, authFailures null
    // and cipherFailures -1 yield two messages, one per field.
    ValidationError ve = new ValidationError();
    // authFailures
    if (this.getAuthFailures() == null) {
      ve.addError("SRTPUnprotectErrorDetail: missing required property authFailures");
    } else {
      // This is reached only after the null case is ruled out, so unboxing the Long here cannot
      // throw. The check is strict, so 0 passes and -1 fails.
      if (this.getAuthFailures()<0) {
        ve.addError("SRTPUnprotectErrorDetail: property value less than minimum allowed " + 0 + " authFailures");
      }
    }
    // cipherFailures
    if (this.getCipherFailures() == null) {
      ve.addError("SRTPUnprotectErrorDetail: missing required property cipherFailures");
    } else {
      if (this.getCipherFailures()<0) {
        ve.addError("SRTPUnprotectErrorDetail: property value less than minimum allowed " + 0 + " cipherFailures");
      }
    }
    // replayFailures
    if (this.getReplayFailures() == null) {
      ve.addError("SRTPUnprotectErrorDetail: missing required property replayFailures");
    } else {
      if (this.getReplayFailures()<0) {
        ve.addError("SRTPUnprotectErrorDetail: property value less than minimum allowed " + 0 + " replayFailures");
      }
    }
    // unknownFailures
    if (this.getUnknownFailures() == null) {
      ve.addError("SRTPUnprotectErrorDetail: missing required property unknownFailures");
    } else {
      if (this.getUnknownFailures()<0) {
        ve.addError("SRTPUnprotectErrorDetail: property value less than minimum allowed " + 0 + " unknownFailures");
      }
    }
    // The collection is returned even when it holds no errors, leaving the decision to callers;
    // build() throws only when hasErrors() is true.
    return ve;
  }

  /**
   * Creates builder to build SRTPUnprotectErrorDetail.
   *
   * @return created builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates builder to build SRTPUnprotectErrorDetail initialized with an instance.
   *
   * @return created builder
   */
  public static Builder builder(SRTPUnprotectErrorDetail instance) {
    return new Builder(instance);
  }

  /**
   * Lets Gson create an instance reflectively; all four fields stay null until deserialization or
   * the setters fill them.
   */
  private SRTPUnprotectErrorDetail() {
  }

  private SRTPUnprotectErrorDetail(Builder builder) {
    this.authFailures = builder.authFailures;
    this.cipherFailures = builder.cipherFailures;
    this.replayFailures = builder.replayFailures;
    this.unknownFailures = builder.unknownFailures;
  }

  public Long getAuthFailures() {
    return this.authFailures;
  }

    /**
     * For a Long the flag changes nothing: null comes back as null and any number comes back
     * unchanged.
     */
    public Long getAuthFailures(boolean nullIfMissing) {
      if (nullIfMissing) {
      Long value = this.authFailures;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.authFailures;
    }

  public Long getCipherFailures() {
    return this.cipherFailures;
  }

    public Long getCipherFailures(boolean nullIfMissing) {
      if (nullIfMissing) {
      Long value = this.cipherFailures;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.cipherFailures;
    }

  public Long getReplayFailures() {
    return this.replayFailures;
  }

    public Long getReplayFailures(boolean nullIfMissing) {
      if (nullIfMissing) {
      Long value = this.replayFailures;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.replayFailures;
    }

  public Long getUnknownFailures() {
    return this.unknownFailures;
  }

    public Long getUnknownFailures(boolean nullIfMissing) {
      if (nullIfMissing) {
      Long value = this.unknownFailures;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.unknownFailures;
    }

  /**
   * Builder to build {@link SRTPUnprotectErrorDetail}.
   */
  public static class Builder {

    private Long authFailures;
    private Long cipherFailures;
    private Long replayFailures;
    private Long unknownFailures;

    public Builder() {
    }

    /**
     * Copies the four values as they stand, including nulls or negatives, so the copy can be
     * corrected before build() checks it again.
     */
    public Builder(SRTPUnprotectErrorDetail instance) {
      this.authFailures = instance.getAuthFailures();
      this.cipherFailures = instance.getCipherFailures();
      this.replayFailures = instance.getReplayFailures();
      this.unknownFailures = instance.getUnknownFailures();
    }

    /**
     * Builds a instance and validates it.
     *
     * @throws ValidationException If is not valid
     * @return builded instance
     */
    public SRTPUnprotectErrorDetail build() throws ValidationException {
      // The instance is constructed before checking because validate() reads through the
      // instance's getters, not the builder's fields.
      SRTPUnprotectErrorDetail instance = new SRTPUnprotectErrorDetail(this);
      ValidationError validationError = instance.validate();
      if (validationError.hasErrors()) {
        throw new ValidationException("SRTPUnprotectErrorDetail did not validate", validationError);
      }
      return instance;
    }

    /**
     * Builder setters accept any value, null included; range checks wait until build().
     */
    public Builder authFailures(Long authFailures) {
      this.authFailures = authFailures;
      return this;
    }

    public Builder cipherFailures(Long cipherFailures) {
      this.cipherFailures = cipherFailures;
      return this;
    }

    public Long getAuthFailures() {
      return this.authFailures;
    }

    public Long getCipherFailures() {
      return this.cipherFailures;
    }

    public Long getReplayFailures() {
      return this.replayFailures;
    }

    public Long getUnknownFailures() {
      return this.unknownFailures;
    }

    public Builder replayFailures(Long replayFailures) {
      this.replayFailures = replayFailures;
      return this;
    }

    public Builder unknownFailures(Long unknownFailures) {
      this.unknownFailures = unknownFailures;
      return this;
    }

  }

  /**
   * setter for authFailures - stores this field for serialization
   */
  public void setAuthFailures(Long authFailures) {
    // Public setters write straight to the field with no check, so an object changed here can hold
    // a null or negative count until validate() is run again.
    this.authFailures = authFailures;
  }

  /**
   * setter for cipherFailures - stores this field for serialization
   */
  public void setCipherFailures(Long cipherFailures) {
    this.cipherFailures = cipherFailures;
  }

  /**
   * setter for replayFailures - stores this field for serialization
   */
  public void setReplayFailures(Long replayFailures) {
    this.replayFailures = replayFailures;
  }

  /**
   * setter for unknownFailures - stores this field for serialization
   */
  public void setUnknownFailures(Long unknownFailures) {
    this.unknownFailures = unknownFailures;
  }

}
