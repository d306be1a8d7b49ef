/*
 * Wraps one WebexResultType payload with a required version and an optional timestamp as a
 * Gson-serialized envelope. validate() requires the payload and the version, merges the payload's
 * own validate() errors, and rejects a timestamp earlier than Validateable.minInstant.
 * Builder.build() constructs the object and throws ValidationException when any error is
 * collected, while the copy constructor rebuilds the payload through its concrete subclass's
 * builder.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.Instant;

public class WebexResult implements Validateable {
  /**
   * Required payload; its subclass's validate() supplies the payload-specific checks.
   */
  @Expose
  @SerializedName("result")
  private WebexResultType result;
  @Expose
  @SerializedName("timestamp")
  private Instant timestamp;
  @Expose
  @SerializedName("version")
  private Integer version;

  @Override
  public ValidationError validate() {
    ValidationError errors = new ValidationError();
    if( getResult() == null ) {
      errors.addError("WebexResult: missing required property result");
    } else {
      errors.addValidationErrors( getResult().validate() );
    }
    // A null timestamp passes; only a value earlier than the shared minimum bound is an error.
    if( (getTimestamp() != null) && (getTimestamp().isBefore(Validateable.minInstant)) ) {
      errors.addError("WebexResult: invalid Instant value (too old) for datetime property timestamp");
    }
    if( getVersion() == null ) {
      errors.addError("WebexResult: missing required property version");
    }
    return errors;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(WebexResult o) {
    return new Builder(o);
  }

  @SuppressWarnings("unused")
  private WebexResult() {
  }

  /**
   * Copies references only; build() runs validation afterwards.
   */
  private WebexResult(Builder builder) {
    this.result = builder.result;
    this.timestamp = builder.timestamp;
    this.version = builder.version;
  }

  public WebexResultType getResult() {
    return this.result;
  }

  public WebexResultType getResult(boolean showUnencrypted) {
    return this.result;
  }

  public Instant getTimestamp() {
    return this.timestamp;
  }

  public Instant getTimestamp(boolean showUnencrypted) {
    return this.timestamp;
  }

  public Integer getVersion() {
    return this.version;
  }

  public Integer getVersion(boolean showUnencrypted) {
    return this.version;
  }

  public void setResult(WebexResultType result) {
    this.result = result;
  }

  public void setTimestamp(Instant timestamp) {
    this.timestamp = timestamp;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  public static class Builder {
    private WebexResultType result;
    private Instant timestamp;
    private Integer version;

    public Builder() {
      super();
    }

    /**
     * Initializes the {@code Builder} with the currently set properties in {@link WebexResult}.
     *
     * @param template whose properties are used to initialize the {@code Builder}
     * @see WebexResult
     */
    public Builder(WebexResult template) {
      super();
      try {
        // Only WebexCallJoinResult and ShareResult payloads are copied, each rebuilt by its own
        // builder into a new validated instance; any other subclass, or a rebuild that throws,
        // leaves result null, so build() then reports the missing result unless result(...) is
        // called first.
        if( template.getResult() instanceof WebexCallJoinResult) {
          this.result = WebexCallJoinResult.builder( (WebexCallJoinResult) template.getResult()).build();
        } else if( template.getResult() instanceof ShareResult ) {
          this.result = ShareResult.builder( (ShareResult) template.getResult()).build();
        }
      } catch (Exception e) {
        // catch and ignore
      }
      // Joda Instant and Integer are immutable, so sharing these references with the template is
      // enough.
      this.timestamp = template.getTimestamp();
      this.version = template.getVersion();
    }

    /**
     * Required: Object
     *
     * @param result result
     */
    public Builder result(WebexResultType result) {
      this.result = result;
      return this;
    }

    /**
     * Optional: String DateTime
     *
     * @param timestamp timestamp
     */
    public Builder timestamp(Instant timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Required: Integer
     *
     * @param version version
     */
    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    /**
     * Returns a newly created {@link WebexResult} based on the contents of the {@code Builder}.
     *
     * @return {@link WebexResult}
     */
    public WebexResult build() throws ValidationException {
      // For example, a builder given a payload that itself validates and version 1 but no
      // timestamp builds successfully, while the same builder with no version throws.
      WebexResult object = new WebexResult(this);
      ValidationError errors = object.validate();
      if (errors.hasErrors()) {
        throw new ValidationException("WebexResult did not validate", errors);
      }
      return object;
    }

    public WebexResultType getResult() {
      return result;
    }

    public Instant getTimestamp() {
      return timestamp;
    }

    public Integer getVersion() {
      return version;
    }

  }
}
