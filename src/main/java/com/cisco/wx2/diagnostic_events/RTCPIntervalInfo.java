package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * RTCP Stats.
 */
public class RTCPIntervalInfo implements Validateable {
  /**
   * number of RTCP APP packets
   */
  @Expose
  @SerializedName("rtcpAppPackets")
  private Long rtcpAppPackets;

  /**
   * number of RTCP BYE packets
   */
  @Expose
  @SerializedName("rtcpByePackets")
  private Long rtcpByePackets;

  /**
   * number of RTCP PSFB MARI packets
   */
  @Expose
  @SerializedName("rtcpPsFbMariPackets")
  private Long rtcpPsFbMariPackets;

  /**
   * number of RTCP PSFB Multistream packets
   */
  @Expose
  @SerializedName("rtcpPsFbMultistreamPackets")
  private Long rtcpPsFbMultistreamPackets;

  /**
   * number of RTCP PSFB packets
   */
  @Expose
  @SerializedName("rtcpPsFbPackets")
  private Long rtcpPsFbPackets;

  /**
   * number of RTCP report blocks
   */
  @Expose
  @SerializedName("rtcpReportBlocks")
  private Long rtcpReportBlocks;

  /**
   * number of RTCP RR packets
   */
  @Expose
  @SerializedName("rtcpRrPackets")
  private Long rtcpRrPackets;

  /**
   * number of RTCP RTPFB packets
   */
  @Expose
  @SerializedName("rtcpRtpFbPacket")
  private Long rtcpRtpFbPacket;

  /**
   * number of RTCP SDES packets
   */
  @Expose
  @SerializedName("rtcpSdesPackets")
  private Long rtcpSdesPackets;

  /**
   * number of RTCP SR packets
   */
  @Expose
  @SerializedName("rtcpSrPackets")
  private Long rtcpSrPackets;

  /**
   * number of RTCP XR packets
   */
  @Expose
  @SerializedName("rtcpXrPackets")
  private Long rtcpXrPackets;

  /**
   * validate() for RTCPIntervalInfo
   */
  @Override
  public ValidationError validate() {
    // Every check below appends to this one ValidationError instead of returning early, so a
    // caller sees every problem at once. An instance with no counters set yields eleven "missing
    // required property" errors.
    ValidationError ve = new ValidationError();

    // Each counter follows the same rule: null is reported as missing, a negative count as below
    // the minimum, and zero passes. The two messages never appear together for one field because
    // the range test runs only on a non-null value.
    if (getRtcpAppPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpAppPackets");
    } else if (getRtcpAppPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpAppPackets");
    }
    if (getRtcpByePackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpByePackets");
    } else if (getRtcpByePackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpByePackets");
    }
    if (getRtcpPsFbMariPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpPsFbMariPackets");
    } else if (getRtcpPsFbMariPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpPsFbMariPackets");
    }
    if (getRtcpPsFbMultistreamPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpPsFbMultistreamPackets");
    } else if (getRtcpPsFbMultistreamPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpPsFbMultistreamPackets");
    }
    if (getRtcpPsFbPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpPsFbPackets");
    } else if (getRtcpPsFbPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpPsFbPackets");
    }
    if (getRtcpReportBlocks() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpReportBlocks");
    } else if (getRtcpReportBlocks() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpReportBlocks");
    }
    if (getRtcpRrPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpRrPackets");
    } else if (getRtcpRrPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpRrPackets");
    }
    // The field and its JSON key are both spelled rtcpRtpFbPacket, without the trailing s the
    // other counters carry. Renaming the field leaves the key unchanged because of
    // @SerializedName, but changing the key stops existing JSON from filling this field.
    if (getRtcpRtpFbPacket() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpRtpFbPacket");
    } else if (getRtcpRtpFbPacket() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpRtpFbPacket");
    }
    if (getRtcpSdesPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpSdesPackets");
    } else if (getRtcpSdesPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpSdesPackets");
    }
    if (getRtcpSrPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpSrPackets");
    } else if (getRtcpSrPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpSrPackets");
    }
    if (getRtcpXrPackets() == null) {
      ve.addError("RTCPIntervalInfo: missing required property rtcpXrPackets");
    } else if (getRtcpXrPackets() < 0) {
      ve.addError("RTCPIntervalInfo: property value less than minimum allowed 0 rtcpXrPackets");
    }

    // The returned object may hold no errors; build() tests hasErrors() rather than comparing
    // against null.
    return ve;
  }

  /**
   * Creates a builder for RTCPIntervalInfo.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a builder for RTCPIntervalInfo that is initialized to the given instance.
   */
  public static Builder builder(RTCPIntervalInfo instance) {
    return new Builder(instance);
  }

  /**
   * Gson can create instances through a private no-arg constructor. Objects made this way never
   * pass through build(), so they are not checked until validate() is called.
   */
  private RTCPIntervalInfo() {}

  /**
   * Copies the builder's values as they are, without checks; build() validates the result
   * afterwards.
   */
  private RTCPIntervalInfo(Builder b) {
    this.rtcpAppPackets = b.rtcpAppPackets;
    this.rtcpByePackets = b.rtcpByePackets;
    this.rtcpPsFbMariPackets = b.rtcpPsFbMariPackets;
    this.rtcpPsFbMultistreamPackets = b.rtcpPsFbMultistreamPackets;
    this.rtcpPsFbPackets = b.rtcpPsFbPackets;
    this.rtcpReportBlocks = b.rtcpReportBlocks;
    this.rtcpRrPackets = b.rtcpRrPackets;
    this.rtcpRtpFbPacket = b.rtcpRtpFbPacket;
    this.rtcpSdesPackets = b.rtcpSdesPackets;
    this.rtcpSrPackets = b.rtcpSrPackets;
    this.rtcpXrPackets = b.rtcpXrPackets;
  }

  /**
   * Returns the property rtcpAppPackets.
   *
   * @return rtcpAppPackets
   */
  public Long getRtcpAppPackets() {
    // The no-arg getter delegates with defaultOK set to true, so a change to the single-arg form
    // affects both.
    return this.getRtcpAppPackets(true);
  }

  /**
   * Returns the property rtcpAppPackets.
   *
   * @param defaultOK Return a non-null default if rtcpAppPackets is not set and there is a default available.
   *
   * @return rtcpAppPackets
   */
  public Long getRtcpAppPackets(boolean defaultOK) {
    // No default exists for this counter. The stored value, null when unset, comes back whatever
    // defaultOK says, and validate() depends on that null to report the property as missing.
    return rtcpAppPackets;
  }
  /**
   * Returns the property rtcpByePackets.
   *
   * @return rtcpByePackets
   */
  public Long getRtcpByePackets() {
    return this.getRtcpByePackets(true);
  }

  /**
   * Returns the property rtcpByePackets.
   *
   * @param defaultOK Return a non-null default if rtcpByePackets is not set and there is a default available.
   *
   * @return rtcpByePackets
   */
  public Long getRtcpByePackets(boolean defaultOK) {
    return rtcpByePackets;
  }
  /**
   * Returns the property rtcpPsFbMariPackets.
   *
   * @return rtcpPsFbMariPackets
   */
  public Long getRtcpPsFbMariPackets() {
    return this.getRtcpPsFbMariPackets(true);
  }

  /**
   * Returns the property rtcpPsFbMariPackets.
   *
   * @param defaultOK Return a non-null default if rtcpPsFbMariPackets is not set and there is a default available.
   *
   * @return rtcpPsFbMariPackets
   */
  public Long getRtcpPsFbMariPackets(boolean defaultOK) {
    return rtcpPsFbMariPackets;
  }
  /**
   * Returns the property rtcpPsFbMultistreamPackets.
   *
   * @return rtcpPsFbMultistreamPackets
   */
  public Long getRtcpPsFbMultistreamPackets() {
    return this.getRtcpPsFbMultistreamPackets(true);
  }

  /**
   * Returns the property rtcpPsFbMultistreamPackets.
   *
   * @param defaultOK Return a non-null default if rtcpPsFbMultistreamPackets is not set and there is a default available.
   *
   * @return rtcpPsFbMultistreamPackets
   */
  public Long getRtcpPsFbMultistreamPackets(boolean defaultOK) {
    return rtcpPsFbMultistreamPackets;
  }
  /**
   * Returns the property rtcpPsFbPackets.
   *
   * @return rtcpPsFbPackets
   */
  public Long getRtcpPsFbPackets() {
    return this.getRtcpPsFbPackets(true);
  }

  /**
   * Returns the property rtcpPsFbPackets.
   *
   * @param defaultOK Return a non-null default if rtcpPsFbPackets is not set and there is a default available.
   *
   * @return rtcpPsFbPackets
   */
  public Long getRtcpPsFbPackets(boolean defaultOK) {
    return rtcpPsFbPackets;
  }
  /**
   * Returns the property rtcpReportBlocks.
   *
   * @return rtcpReportBlocks
   */
  public Long getRtcpReportBlocks() {
    return this.getRtcpReportBlocks(true);
  }

  /**
   * Returns the property rtcpReportBlocks.
   *
   * @param defaultOK Return a non-null default if rtcpReportBlocks is not set and there is a default available.
   *
   * @return rtcpReportBlocks
   */
  public Long getRtcpReportBlocks(boolean defaultOK) {
    return rtcpReportBlocks;
  }
  /**
   * Returns the property rtcpRrPackets.
   *
   * @return rtcpRrPackets
   */
  public Long getRtcpRrPackets() {
    return this.getRtcpRrPackets(true);
  }

  /**
   * Returns the property rtcpRrPackets.
   *
   * @param defaultOK Return a non-null default if rtcpRrPackets is not set and there is a default available.
   *
   * @return rtcpRrPackets
   */
  public Long getRtcpRrPackets(boolean defaultOK) {
    return rtcpRrPackets;
  }
  /**
   * Returns the property rtcpRtpFbPacket.
   *
   * @return rtcpRtpFbPacket
   */
  public Long getRtcpRtpFbPacket() {
    return this.getRtcpRtpFbPacket(true);
  }

  /**
   * Returns the property rtcpRtpFbPacket.
   *
   * @param defaultOK Return a non-null default if rtcpRtpFbPacket is not set and there is a default available.
   *
   * @return rtcpRtpFbPacket
   */
  public Long getRtcpRtpFbPacket(boolean defaultOK) {
    return rtcpRtpFbPacket;
  }
  /**
   * Returns the property rtcpSdesPackets.
   *
   * @return rtcpSdesPackets
   */
  public Long getRtcpSdesPackets() {
    return this.getRtcpSdesPackets(true);
  }

  /**
   * Returns the property rtcpSdesPackets.
   *
   * @param defaultOK Return a non-null default if rtcpSdesPackets is not set and there is a default available.
   *
   * @return rtcpSdesPackets
   */
  public Long getRtcpSdesPackets(boolean defaultOK) {
    return rtcpSdesPackets;
  }
  /**
   * Returns the property rtcpSrPackets.
   *
   * @return rtcpSrPackets
   */
  public Long getRtcpSrPackets() {
    return this.getRtcpSrPackets(true);
  }

  /**
   * Returns the property rtcpSrPackets.
   *
   * @param defaultOK Return a non-null default if rtcpSrPackets is not set and there is a default available.
   *
   * @return rtcpSrPackets
   */
  public Long getRtcpSrPackets(boolean defaultOK) {
    return rtcpSrPackets;
  }
  /**
   * Returns the property rtcpXrPackets.
   *
   * @return rtcpXrPackets
   */
  public Long getRtcpXrPackets() {
    return this.getRtcpXrPackets(true);
  }

  /**
   * Returns the property rtcpXrPackets.
   *
   * @param defaultOK Return a non-null default if rtcpXrPackets is not set and there is a default available.
   *
   * @return rtcpXrPackets
   */
  public Long getRtcpXrPackets(boolean defaultOK) {
    return rtcpXrPackets;
  }

  /**
   * Set the rtcpAppPackets property.
   */
  public void setRtcpAppPackets(final Long rtcpAppPackets) {
    // Setters bypass validation, so an instance that passed build() can later hold null or
    // negative counters. Call validate() again after changing it.
    this.rtcpAppPackets = rtcpAppPackets;
  }

  /**
   * Set the rtcpByePackets property.
   */
  public void setRtcpByePackets(final Long rtcpByePackets) {
    this.rtcpByePackets = rtcpByePackets;
  }

  /**
   * Set the rtcpPsFbMariPackets property.
   */
  public void setRtcpPsFbMariPackets(final Long rtcpPsFbMariPackets) {
    this.rtcpPsFbMariPackets = rtcpPsFbMariPackets;
  }

  /**
   * Set the rtcpPsFbMultistreamPackets property.
   */
  public void setRtcpPsFbMultistreamPackets(final Long rtcpPsFbMultistreamPackets) {
    this.rtcpPsFbMultistreamPackets = rtcpPsFbMultistreamPackets;
  }

  /**
   * Set the rtcpPsFbPackets property.
   */
  public void setRtcpPsFbPackets(final Long rtcpPsFbPackets) {
    this.rtcpPsFbPackets = rtcpPsFbPackets;
  }

  /**
   * Set the rtcpReportBlocks property.
   */
  public void setRtcpReportBlocks(final Long rtcpReportBlocks) {
    this.rtcpReportBlocks = rtcpReportBlocks;
  }

  /**
   * Set the rtcpRrPackets property.
   */
  public void setRtcpRrPackets(final Long rtcpRrPackets) {
    this.rtcpRrPackets = rtcpRrPackets;
  }

  /**
   * Set the rtcpRtpFbPacket property.
   */
  public void setRtcpRtpFbPacket(final Long rtcpRtpFbPacket) {
    this.rtcpRtpFbPacket = rtcpRtpFbPacket;
  }

  /**
   * Set the rtcpSdesPackets property.
   */
  public void setRtcpSdesPackets(final Long rtcpSdesPackets) {
    this.rtcpSdesPackets = rtcpSdesPackets;
  }

  /**
   * Set the rtcpSrPackets property.
   */
  public void setRtcpSrPackets(final Long rtcpSrPackets) {
    this.rtcpSrPackets = rtcpSrPackets;
  }

  /**
   * Set the rtcpXrPackets property.
   */
  public void setRtcpXrPackets(final Long rtcpXrPackets) {
    this.rtcpXrPackets = rtcpXrPackets;
  }

  /**
   * Builder for RTCPIntervalInfo.
   */
  public static class Builder {
    /**
     * Every field starts null, so a builder with nothing set fails build() with one error per
     * counter.
     */
    private Long  rtcpAppPackets;
    private Long  rtcpByePackets;
    private Long  rtcpPsFbMariPackets;
    private Long  rtcpPsFbMultistreamPackets;
    private Long  rtcpPsFbPackets;
    private Long  rtcpReportBlocks;
    private Long  rtcpRrPackets;
    private Long  rtcpRtpFbPacket;
    private Long  rtcpSdesPackets;
    private Long  rtcpSrPackets;
    private Long  rtcpXrPackets;


    public Builder() {
    }

    /**
     * Copies through the source's public getters. Long values are immutable, so the builder and
     * the source can share them without one changing the other.
     */
    public Builder(RTCPIntervalInfo source) {
      this.rtcpAppPackets = source.getRtcpAppPackets();
      this.rtcpByePackets = source.getRtcpByePackets();
      this.rtcpPsFbMariPackets = source.getRtcpPsFbMariPackets();
      this.rtcpPsFbMultistreamPackets = source.getRtcpPsFbMultistreamPackets();
      this.rtcpPsFbPackets = source.getRtcpPsFbPackets();
      this.rtcpReportBlocks = source.getRtcpReportBlocks();
      this.rtcpRrPackets = source.getRtcpRrPackets();
      this.rtcpRtpFbPacket = source.getRtcpRtpFbPacket();
      this.rtcpSdesPackets = source.getRtcpSdesPackets();
      this.rtcpSrPackets = source.getRtcpSrPackets();
      this.rtcpXrPackets = source.getRtcpXrPackets();
    }

   /**
    * Validate and build a RTCPIntervalInfo.
    *
    * @throws ValidationException if the fields aren't valid.
    */
    public RTCPIntervalInfo build() throws ValidationException {
      // The instance is created before validation, so the same validate() used on deserialized
      // objects applies here. When validation fails the builder is left untouched and can be
      // corrected and built again.
      RTCPIntervalInfo rv = new RTCPIntervalInfo(this);

      ValidationError ve = rv.validate();
      if (ve.hasErrors()) {
        // All collected messages travel in ve, not just the first one.
        throw new ValidationException("RTCPIntervalInfo did not validate", ve);
      }

      return rv;
    }

    /**
     * Returns the property rtcpAppPackets.
     *
     * @return rtcpAppPackets
     */
    public Long getRtcpAppPackets() {
      return rtcpAppPackets;
    }

    /**
     * Returns the property rtcpByePackets.
     *
     * @return rtcpByePackets
     */
    public Long getRtcpByePackets() {
      return rtcpByePackets;
    }

    /**
     * Returns the property rtcpPsFbMariPackets.
     *
     * @return rtcpPsFbMariPackets
     */
    public Long getRtcpPsFbMariPackets() {
      return rtcpPsFbMariPackets;
    }

    /**
     * Returns the property rtcpPsFbMultistreamPackets.
     *
     * @return rtcpPsFbMultistreamPackets
     */
    public Long getRtcpPsFbMultistreamPackets() {
      return rtcpPsFbMultistreamPackets;
    }

    /**
     * Returns the property rtcpPsFbPackets.
     *
     * @return rtcpPsFbPackets
     */
    public Long getRtcpPsFbPackets() {
      return rtcpPsFbPackets;
    }

    /**
     * Returns the property rtcpReportBlocks.
     *
     * @return rtcpReportBlocks
     */
    public Long getRtcpReportBlocks() {
      return rtcpReportBlocks;
    }

    /**
     * Returns the property rtcpRrPackets.
     *
     * @return rtcpRrPackets
     */
    public Long getRtcpRrPackets() {
      return rtcpRrPackets;
    }

    /**
     * Returns the property rtcpRtpFbPacket.
     *
     * @return rtcpRtpFbPacket
     */
    public Long getRtcpRtpFbPacket() {
      return rtcpRtpFbPacket;
    }

    /**
     * Returns the property rtcpSdesPackets.
     *
     * @return rtcpSdesPackets
     */
    public Long getRtcpSdesPackets() {
      return rtcpSdesPackets;
    }

    /**
     * Returns the property rtcpSrPackets.
     *
     * @return rtcpSrPackets
     */
    public Long getRtcpSrPackets() {
      return rtcpSrPackets;
    }

    /**
     * Returns the property rtcpXrPackets.
     *
     * @return rtcpXrPackets
     */
    public Long getRtcpXrPackets() {
      return rtcpXrPackets;
    }

    /**
     * Set the property rtcpAppPackets.
     */
    public Builder rtcpAppPackets(Long value) {
      // Accepts null and negative values; they are rejected only when build() runs.
      this.rtcpAppPackets = value;
      return this;
    }

    /**
     * Set the property rtcpByePackets.
     */
    public Builder rtcpByePackets(Long value) {
      this.rtcpByePackets = value;
      return this;
    }

    /**
     * Set the property rtcpPsFbMariPackets.
     */
    public Builder rtcpPsFbMariPackets(Long value) {
      this.rtcpPsFbMariPackets = value;
      return this;
    }

    /**
     * Set the property rtcpPsFbMultistreamPackets.
     */
    public Builder rtcpPsFbMultistreamPackets(Long value) {
      this.rtcpPsFbMultistreamPackets = value;
      return this;
    }

    /**
     * Set the property rtcpPsFbPackets.
     */
    public Builder rtcpPsFbPackets(Long value) {
      this.rtcpPsFbPackets = value;
      return this;
    }

    /**
     * Set the property rtcpReportBlocks.
     */
    public Builder rtcpReportBlocks(Long value) {
      this.rtcpReportBlocks = value;
      return this;
    }

    /**
     * Set the property rtcpRrPackets.
     */
    public Builder rtcpRrPackets(Long value) {
      this.rtcpRrPackets = value;
      return this;
    }

    /**
     * Set the property rtcpRtpFbPacket.
     */
    public Builder rtcpRtpFbPacket(Long value) {
      this.rtcpRtpFbPacket = value;
      return this;
    }

    /**
     * Set the property rtcpSdesPackets.
     */
    public Builder rtcpSdesPackets(Long value) {
      this.rtcpSdesPackets = value;
      return this;
    }

    /**
     * Set the property rtcpSrPackets.
     */
    public Builder rtcpSrPackets(Long value) {
      this.rtcpSrPackets = value;
      return this;
    }

    /**
     * Set the property rtcpXrPackets.
     */
    public Builder rtcpXrPackets(Long value) {
      this.rtcpXrPackets = value;
      return this;
    }
  }
}
