/*
 * Holds one record of per-interval transmit figures (bitrates and packet counts per traffic kind,
 * jitter, loss rates, round-trip times, queue delay and a transport type) and maps each field to a
 * JSON name through Gson annotations. Both constructors are private, so outside this class
 * instances come from the nested Builder or from reflection-based creation such as Gson
 * deserialization. Builder.build() copies its staged values into a new object, runs validate() and
 * throws ValidationException if any error was collected. validate() requires 16 of the 28 fields
 * to be non-null and merges in the errors of the nested common object and, when present,
 * txRtcpInfo. The public setters change fields after construction without rechecking, and the
 * TransportType enum converts wire strings to constants with a fallback for unknown non-empty
 * strings.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class MQEIntervalSessionTransmit implements Validateable
{

  /**
   * Required field: a boxed Long lets a missing JSON value stay null, and validate() reports that
   * null as an error instead of treating it as zero.
   */
  @SerializedName("availableBitrate")
  @Expose
  private Long availableBitrate;

  /**
   * Required nested object; validate() reports it when null and otherwise appends the errors from
   * its own validate(), so one call checks the whole tree.
   */
  @SerializedName("common")
  @Expose
  private MQEIntervalSessionCommon common;

  /**
   * Required, like the other dtls, fec and maxBitrate fields that follow; each null adds its own
   * message naming the property.
   */
  @SerializedName("dtlsBitrate")
  @Expose
  private Long dtlsBitrate;

  @SerializedName("dtlsPackets")
  @Expose
  private Long dtlsPackets;

  @SerializedName("fecBitrate")
  @Expose
  private Long fecBitrate;

  @SerializedName("fecPackets")
  @Expose
  private Long fecPackets;

  @SerializedName("maxBitrate")
  @Expose
  private Long maxBitrate;

  /**
   * Optional from here through meanRoundTripTime: validate() accepts null for each of these, so
   * readers must handle a missing value.
   */
  @SerializedName("maxRemoteJitter")
  @Expose
  private Long maxRemoteJitter;

  /**
   * Loss rates use Float rather than Long, unlike the other measurements, so fractional values
   * survive serialization.
   */
  @SerializedName("maxRemoteLossRate")
  @Expose
  private Float maxRemoteLossRate;

  @SerializedName("maxRoundTripTime")
  @Expose
  private Long maxRoundTripTime;

  @SerializedName("meanRemoteJitter")
  @Expose
  private Long meanRemoteJitter;

  @SerializedName("meanRemoteLossRate")
  @Expose
  private Float meanRemoteLossRate;

  @SerializedName("meanRoundTripTime")
  @Expose
  private Long meanRoundTripTime;

  /**
   * Required even though it sits among optional fields; a null here makes build() throw.
   */
  @SerializedName("queueDelay")
  @Expose
  private Long queueDelay;

  /**
   * Optional, as are remoteLossRate and remoteReceiveRate; roundTripTime, which follows them, is
   * required.
   */
  @SerializedName("remoteJitter")
  @Expose
  private Long remoteJitter;

  @SerializedName("remoteLossRate")
  @Expose
  private Float remoteLossRate;

  @SerializedName("remoteReceiveRate")
  @Expose
  private Long remoteReceiveRate;

  @SerializedName("roundTripTime")
  @Expose
  private Long roundTripTime;

  @SerializedName("rtcpBitrate")
  @Expose
  private Long rtcpBitrate;

  @SerializedName("rtcpPackets")
  @Expose
  private Long rtcpPackets;

  @SerializedName("rtpBitrate")
  @Expose
  private Long rtpBitrate;

  @SerializedName("rtpPackets")
  @Expose
  private Long rtpPackets;

  /**
   * Optional retransmission figures; rtxBitrate and rtxPackets are the only bitrate/packet pair
   * that validate() accepts as null.
   */
  @SerializedName("rtxBitrate")
  @Expose
  private Long rtxBitrate;

  @SerializedName("rtxPackets")
  @Expose
  private Long rtxPackets;

  /**
   * Required, as is stunPackets.
   */
  @SerializedName("stunBitrate")
  @Expose
  private Long stunBitrate;

  @SerializedName("stunPackets")
  @Expose
  private Long stunPackets;

  @SerializedName("transportType")
  @Expose
  private MQEIntervalSessionTransmit.TransportType transportType;

  /**
   * Optional nested object; validate() checks it only when it is non-null.
   */
  @SerializedName("txRtcpInfo")
  @Expose
  private RTCPIntervalInfo txRtcpInfo;

  /**
   * Collects every problem in one pass instead of stopping at the first, so a caller sees all
   * missing fields at once. Example: an object with every field set except common and stunBitrate
   * returns two errors. If common is set but itself invalid, the messages from common.validate()
   * are appended instead. Always returns a ValidationError, possibly empty; callers check
   * hasErrors().
   */
  @Override
  public ValidationError validate()
  {

    // Fresh accumulator on each call, so repeated calls after setters change fields do not carry
    // over earlier messages.
    ValidationError errors = new ValidationError();

    if (getAvailableBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property availableBitrate");
    }

    // Nested validation runs only in the else branch, because calling validate() on a null common
    // would throw NullPointerException.
    if (getCommon() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property common");
    } else {
      errors.addValidationErrors(getCommon().validate());
    }

    if (getDtlsBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property dtlsBitrate");
    }

    if (getDtlsPackets() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property dtlsPackets");
    }

    if (getFecBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property fecBitrate");
    }

    if (getFecPackets() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property fecPackets");
    }

    if (getMaxBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property maxBitrate");
    }

    // These branches have empty bodies, so a null optional value adds nothing to errors.
    if (getMaxRemoteJitter() == null)
    {
      // fields not required
    }

    if (getMaxRemoteLossRate() == null)
    {
      // fields not required
    }

    if (getMaxRoundTripTime() == null)
    {
      // fields not required
    }

    if (getMeanRemoteJitter() == null)
    {
      // fields not required
    }

    if (getMeanRemoteLossRate() == null)
    {
      // fields not required
    }

    if (getMeanRoundTripTime() == null)
    {
      // fields not required
    }

    // queueDelay breaks the run of optional checks around it: a null here is reported.
    if (getQueueDelay() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property queueDelay");
    }

    if (getRemoteJitter() == null)
    {
      // fields not required
    }

    if (getRemoteLossRate() == null)
    {
      // fields not required
    }

    if (getRemoteReceiveRate() == null)
    {
      // fields not required
    }

    // roundTripTime is required while maxRoundTripTime and meanRoundTripTime are not.
    if (getRoundTripTime() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property roundTripTime");
    }

    if (getRtcpBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property rtcpBitrate");
    }

    if (getRtcpPackets() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property rtcpPackets");
    }

    if (getRtpBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property rtpBitrate");
    }

    if (getRtpPackets() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property rtpPackets");
    }

    // The retransmission pair is optional, so these checks never add a message.
    if (getRtxBitrate() == null)
    {
      // fields not required
    }

    if (getRtxPackets() == null)
    {
      // fields not required
    }

    if (getStunBitrate() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property stunBitrate");
    }

    if (getStunPackets() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property stunPackets");
    }

    // Only a null transport type is reported; any enum constant, TransportType_UNKNOWN included,
    // passes.
    if (getTransportType() == null)
    {
      errors.addError("MQEIntervalSessionTransmit: missing required property transportType");
    }

    // The reverse of the common check: absence is accepted, and only a present txRtcpInfo
    // contributes its own errors.
    if (getTxRtcpInfo() != null)
    {
      errors.addValidationErrors(getTxRtcpInfo().validate());
    }


    // The same accumulator holds this class's messages followed by those of the nested objects, in
    // the order the checks run.
    return errors;
  }

  /**
   * Mutable staging area: fields start null, each setter returns this for chaining, and nothing is
   * checked until build().
   */
  @SuppressWarnings("all")
  public static class Builder
  {

    private Long availableBitrate;
    private MQEIntervalSessionCommon common;
    private Long dtlsBitrate;
    private Long dtlsPackets;
    private Long fecBitrate;
    private Long fecPackets;
    private Long maxBitrate;
    private Long maxRemoteJitter;
    private Float maxRemoteLossRate;
    private Long maxRoundTripTime;
    private Long meanRemoteJitter;
    private Float meanRemoteLossRate;
    private Long meanRoundTripTime;
    private Long queueDelay;
    private Long remoteJitter;
    private Float remoteLossRate;
    private Long remoteReceiveRate;
    private Long roundTripTime;
    private Long rtcpBitrate;
    private Long rtcpPackets;
    private Long rtpBitrate;
    private Long rtpPackets;
    private Long rtxBitrate;
    private Long rtxPackets;
    private Long stunBitrate;
    private Long stunPackets;
    private MQEIntervalSessionTransmit.TransportType transportType;
    private RTCPIntervalInfo txRtcpInfo;

    /**
     * Starts with every field null; build() would fail until all required fields are set.
     */
    public Builder()
    {
    }

    /**
     * Copies an existing object so that a few fields can be changed and a new instance built.
     * Scalar and enum fields are copied by reference; Long, Float and enum values are immutable,
     * so sharing them is harmless.
     */
    public Builder(MQEIntervalSessionTransmit object)
    {
      this.availableBitrate = object.getAvailableBitrate();
      // The nested common is rebuilt through its own builder rather than shared, so later changes
      // to the copy do not reach the source object's nested instance.
      try
      {
        // If this rebuild throws, the empty catch leaves common null and the copy goes on; build()
        // on this builder would then report common as missing.
        this.common = MQEIntervalSessionCommon.builder(object.getCommon()).build();
      } catch (Exception e) {}
      this.dtlsBitrate = object.getDtlsBitrate();
      this.dtlsPackets = object.getDtlsPackets();
      this.fecBitrate = object.getFecBitrate();
      this.fecPackets = object.getFecPackets();
      this.maxBitrate = object.getMaxBitrate();
      this.maxRemoteJitter = object.getMaxRemoteJitter();
      this.maxRemoteLossRate = object.getMaxRemoteLossRate();
      this.maxRoundTripTime = object.getMaxRoundTripTime();
      this.meanRemoteJitter = object.getMeanRemoteJitter();
      this.meanRemoteLossRate = object.getMeanRemoteLossRate();
      this.meanRoundTripTime = object.getMeanRoundTripTime();
      this.queueDelay = object.getQueueDelay();
      this.remoteJitter = object.getRemoteJitter();
      this.remoteLossRate = object.getRemoteLossRate();
      this.remoteReceiveRate = object.getRemoteReceiveRate();
      this.roundTripTime = object.getRoundTripTime();
      this.rtcpBitrate = object.getRtcpBitrate();
      this.rtcpPackets = object.getRtcpPackets();
      this.rtpBitrate = object.getRtpBitrate();
      this.rtpPackets = object.getRtpPackets();
      this.rtxBitrate = object.getRtxBitrate();
      this.rtxPackets = object.getRtxPackets();
      this.stunBitrate = object.getStunBitrate();
      this.stunPackets = object.getStunPackets();
      this.transportType = object.getTransportType();
      // Same rebuild-or-null handling for txRtcpInfo; because it is optional, a swallowed failure
      // here leaves the copy buildable without it.
      try
      {
        this.txRtcpInfo = RTCPIntervalInfo.builder(object.getTxRtcpInfo()).build();
      } catch (Exception e) {}
    }

    /**
     * Fluent setters store the value as given, null included; passing null clears a staged value.
     */
    public MQEIntervalSessionTransmit.Builder availableBitrate(Long availableBitrate)
    {
      this.availableBitrate = availableBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder common(MQEIntervalSessionCommon common)
    {
      this.common = common;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder dtlsBitrate(Long dtlsBitrate)
    {
      this.dtlsBitrate = dtlsBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder dtlsPackets(Long dtlsPackets)
    {
      this.dtlsPackets = dtlsPackets;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder fecBitrate(Long fecBitrate)
    {
      this.fecBitrate = fecBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder fecPackets(Long fecPackets)
    {
      this.fecPackets = fecPackets;
      return this;
    }

    /**
     * Builder getters expose staged values so callers can inspect or derive from them before
     * build(); they do not validate.
     */
    public Long getAvailableBitrate()
    {
      return this.availableBitrate;
    }

    public MQEIntervalSessionCommon getCommon()
    {
      return this.common;
    }

    public Long getDtlsBitrate()
    {
      return this.dtlsBitrate;
    }

    public Long getDtlsPackets()
    {
      return this.dtlsPackets;
    }

    public Long getFecBitrate()
    {
      return this.fecBitrate;
    }

    public Long getFecPackets()
    {
      return this.fecPackets;
    }

    public Long getMaxBitrate()
    {
      return this.maxBitrate;
    }

    public Long getMaxRemoteJitter()
    {
      return this.maxRemoteJitter;
    }

    public Float getMaxRemoteLossRate()
    {
      return this.maxRemoteLossRate;
    }

    public Long getMaxRoundTripTime()
    {
      return this.maxRoundTripTime;
    }

    public Long getMeanRemoteJitter()
    {
      return this.meanRemoteJitter;
    }

    public Float getMeanRemoteLossRate()
    {
      return this.meanRemoteLossRate;
    }

    public Long getMeanRoundTripTime()
    {
      return this.meanRoundTripTime;
    }

    public Long getQueueDelay()
    {
      return this.queueDelay;
    }

    public Long getRemoteJitter()
    {
      return this.remoteJitter;
    }

    public Float getRemoteLossRate()
    {
      return this.remoteLossRate;
    }

    public Long getRemoteReceiveRate()
    {
      return this.remoteReceiveRate;
    }

    public Long getRoundTripTime()
    {
      return this.roundTripTime;
    }

    public Long getRtcpBitrate()
    {
      return this.rtcpBitrate;
    }

    public Long getRtcpPackets()
    {
      return this.rtcpPackets;
    }

    public Long getRtpBitrate()
    {
      return this.rtpBitrate;
    }

    public Long getRtpPackets()
    {
      return this.rtpPackets;
    }

    public Long getRtxBitrate()
    {
      return this.rtxBitrate;
    }

    public Long getRtxPackets()
    {
      return this.rtxPackets;
    }

    public Long getStunBitrate()
    {
      return this.stunBitrate;
    }

    public Long getStunPackets()
    {
      return this.stunPackets;
    }

    public MQEIntervalSessionTransmit.TransportType getTransportType()
    {
      return this.transportType;
    }

    public RTCPIntervalInfo getTxRtcpInfo()
    {
      return this.txRtcpInfo;
    }

    /**
     * The fluent setters resume here after the getters; the order of members does not affect
     * behaviour.
     */
    public MQEIntervalSessionTransmit.Builder maxBitrate(Long maxBitrate)
    {
      this.maxBitrate = maxBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder maxRemoteJitter(Long maxRemoteJitter)
    {
      this.maxRemoteJitter = maxRemoteJitter;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder maxRemoteLossRate(Float maxRemoteLossRate)
    {
      this.maxRemoteLossRate = maxRemoteLossRate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder maxRoundTripTime(Long maxRoundTripTime)
    {
      this.maxRoundTripTime = maxRoundTripTime;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder meanRemoteJitter(Long meanRemoteJitter)
    {
      this.meanRemoteJitter = meanRemoteJitter;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder meanRemoteLossRate(Float meanRemoteLossRate)
    {
      this.meanRemoteLossRate = meanRemoteLossRate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder meanRoundTripTime(Long meanRoundTripTime)
    {
      this.meanRoundTripTime = meanRoundTripTime;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder queueDelay(Long queueDelay)
    {
      this.queueDelay = queueDelay;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder remoteJitter(Long remoteJitter)
    {
      this.remoteJitter = remoteJitter;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder remoteLossRate(Float remoteLossRate)
    {
      this.remoteLossRate = remoteLossRate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder remoteReceiveRate(Long remoteReceiveRate)
    {
      this.remoteReceiveRate = remoteReceiveRate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder roundTripTime(Long roundTripTime)
    {
      this.roundTripTime = roundTripTime;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder rtcpBitrate(Long rtcpBitrate)
    {
      this.rtcpBitrate = rtcpBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder rtcpPackets(Long rtcpPackets)
    {
      this.rtcpPackets = rtcpPackets;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder rtpBitrate(Long rtpBitrate)
    {
      this.rtpBitrate = rtpBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder rtpPackets(Long rtpPackets)
    {
      this.rtpPackets = rtpPackets;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder rtxBitrate(Long rtxBitrate)
    {
      this.rtxBitrate = rtxBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder rtxPackets(Long rtxPackets)
    {
      this.rtxPackets = rtxPackets;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder stunBitrate(Long stunBitrate)
    {
      this.stunBitrate = stunBitrate;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder stunPackets(Long stunPackets)
    {
      this.stunPackets = stunPackets;
      return this;
    }

    /**
     * Any constant, including TransportType_UNKNOWN, satisfies the required check at build time.
     */
    public MQEIntervalSessionTransmit.Builder transportType
        (MQEIntervalSessionTransmit.TransportType transportType)
    {
      this.transportType = transportType;
      return this;
    }

    public MQEIntervalSessionTransmit.Builder txRtcpInfo(RTCPIntervalInfo txRtcpInfo)
    {
      this.txRtcpInfo = txRtcpInfo;
      return this;
    }

    /**
     * Only this path both creates and validates in one step. Example: a builder with every
     * required field set except stunPackets throws with one message, and no object is returned; a
     * builder with all 16 required fields set returns the object even if every optional field is
     * null.
     */
    public MQEIntervalSessionTransmit build() throws ValidationException
    {

      // The object is created first because validate() is an instance method that reads through
      // the object's getters.
      MQEIntervalSessionTransmit object = new MQEIntervalSessionTransmit(this);
      ValidationError errors = object.validate();

      if (errors.hasErrors())
      {
        // The exception carries the full error list, so callers can report every missing field
        // together.
        throw new ValidationException("MQEIntervalSessionTransmit did not validate", errors);
      }
      return object;
    }

  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The availableBitrate
   */
  public Long getAvailableBitrate()
  {
    // Plain getter with no defaulting: a missing value comes back as null, so unboxing it into a
    // primitive long would throw NullPointerException.
    return availableBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The availableBitrate
   */
  public Long getAvailableBitrate(boolean raw)
  {
    // The raw flag is never read; this overload returns exactly what the no-argument getter
    // returns, as do all the raw overloads below.
    return availableBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The common
   */
  public MQEIntervalSessionCommon getCommon()
  {
    // Returns the same nested instance held by this object, so changes made through it affect this
    // record.
    return common;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The common
   */
  public MQEIntervalSessionCommon getCommon(boolean raw)
  {
    return common;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The dtlsBitrate
   */
  public Long getDtlsBitrate()
  {
    return dtlsBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The dtlsBitrate
   */
  public Long getDtlsBitrate(boolean raw)
  {
    return dtlsBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The dtlsPackets
   */
  public Long getDtlsPackets()
  {
    return dtlsPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The dtlsPackets
   */
  public Long getDtlsPackets(boolean raw)
  {
    return dtlsPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The fecBitrate
   */
  public Long getFecBitrate()
  {
    return fecBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The fecBitrate
   */
  public Long getFecBitrate(boolean raw)
  {
    return fecBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The fecPackets
   */
  public Long getFecPackets()
  {
    return fecPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The fecPackets
   */
  public Long getFecPackets(boolean raw)
  {
    return fecPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The maxBitrate
   */
  public Long getMaxBitrate()
  {
    return maxBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The maxBitrate
   */
  public Long getMaxBitrate(boolean raw)
  {
    return maxBitrate;
  }

  /**
   * 
   * @return
   *     The maxRemoteJitter
   */
  public Long getMaxRemoteJitter()
  {
    return maxRemoteJitter;
  }

  /**
   * 
   * @return
   *     The maxRemoteJitter
   */
  public Long getMaxRemoteJitter(boolean raw)
  {
    return maxRemoteJitter;
  }

  /**
   * 
   * @return
   *     The maxRemoteLossRate
   */
  public Float getMaxRemoteLossRate()
  {
    return maxRemoteLossRate;
  }

  /**
   * 
   * @return
   *     The maxRemoteLossRate
   */
  public Float getMaxRemoteLossRate(boolean raw)
  {
    return maxRemoteLossRate;
  }

  /**
   * 
   * @return
   *     The maxRoundTripTime
   */
  public Long getMaxRoundTripTime()
  {
    return maxRoundTripTime;
  }

  /**
   * 
   * @return
   *     The maxRoundTripTime
   */
  public Long getMaxRoundTripTime(boolean raw)
  {
    return maxRoundTripTime;
  }

  /**
   * 
   * @return
   *     The meanRemoteJitter
   */
  public Long getMeanRemoteJitter()
  {
    return meanRemoteJitter;
  }

  /**
   * 
   * @return
   *     The meanRemoteJitter
   */
  public Long getMeanRemoteJitter(boolean raw)
  {
    return meanRemoteJitter;
  }

  /**
   * 
   * @return
   *     The meanRemoteLossRate
   */
  public Float getMeanRemoteLossRate()
  {
    return meanRemoteLossRate;
  }

  /**
   * 
   * @return
   *     The meanRemoteLossRate
   */
  public Float getMeanRemoteLossRate(boolean raw)
  {
    return meanRemoteLossRate;
  }

  /**
   * 
   * @return
   *     The meanRoundTripTime
   */
  public Long getMeanRoundTripTime()
  {
    return meanRoundTripTime;
  }

  /**
   * 
   * @return
   *     The meanRoundTripTime
   */
  public Long getMeanRoundTripTime(boolean raw)
  {
    return meanRoundTripTime;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The queueDelay
   */
  public Long getQueueDelay()
  {
    return queueDelay;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The queueDelay
   */
  public Long getQueueDelay(boolean raw)
  {
    return queueDelay;
  }

  /**
   * 
   * @return
   *     The remoteJitter
   */
  public Long getRemoteJitter()
  {
    return remoteJitter;
  }

  /**
   * 
   * @return
   *     The remoteJitter
   */
  public Long getRemoteJitter(boolean raw)
  {
    return remoteJitter;
  }

  /**
   * 
   * @return
   *     The remoteLossRate
   */
  public Float getRemoteLossRate()
  {
    return remoteLossRate;
  }

  /**
   * 
   * @return
   *     The remoteLossRate
   */
  public Float getRemoteLossRate(boolean raw)
  {
    return remoteLossRate;
  }

  /**
   * 
   * @return
   *     The remoteReceiveRate
   */
  public Long getRemoteReceiveRate()
  {
    return remoteReceiveRate;
  }

  /**
   * 
   * @return
   *     The remoteReceiveRate
   */
  public Long getRemoteReceiveRate(boolean raw)
  {
    return remoteReceiveRate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The roundTripTime
   */
  public Long getRoundTripTime()
  {
    return roundTripTime;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The roundTripTime
   */
  public Long getRoundTripTime(boolean raw)
  {
    return roundTripTime;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtcpBitrate
   */
  public Long getRtcpBitrate()
  {
    return rtcpBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtcpBitrate
   */
  public Long getRtcpBitrate(boolean raw)
  {
    return rtcpBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtcpPackets
   */
  public Long getRtcpPackets()
  {
    return rtcpPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtcpPackets
   */
  public Long getRtcpPackets(boolean raw)
  {
    return rtcpPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtpBitrate
   */
  public Long getRtpBitrate()
  {
    return rtpBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtpBitrate
   */
  public Long getRtpBitrate(boolean raw)
  {
    return rtpBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtpPackets
   */
  public Long getRtpPackets()
  {
    return rtpPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The rtpPackets
   */
  public Long getRtpPackets(boolean raw)
  {
    return rtpPackets;
  }

  /**
   * 
   * @return
   *     The rtxBitrate
   */
  public Long getRtxBitrate()
  {
    return rtxBitrate;
  }

  /**
   * 
   * @return
   *     The rtxBitrate
   */
  public Long getRtxBitrate(boolean raw)
  {
    return rtxBitrate;
  }

  /**
   * 
   * @return
   *     The rtxPackets
   */
  public Long getRtxPackets()
  {
    return rtxPackets;
  }

  /**
   * 
   * @return
   *     The rtxPackets
   */
  public Long getRtxPackets(boolean raw)
  {
    return rtxPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The stunBitrate
   */
  public Long getStunBitrate()
  {
    return stunBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The stunBitrate
   */
  public Long getStunBitrate(boolean raw)
  {
    return stunBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The stunPackets
   */
  public Long getStunPackets()
  {
    return stunPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The stunPackets
   */
  public Long getStunPackets(boolean raw)
  {
    return stunPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The transportType
   */
  public MQEIntervalSessionTransmit.TransportType getTransportType()
  {
    return transportType;
  }

  /**
   * 
   * (Required)
   * 
   * @return
   *     The transportType
   */
  public MQEIntervalSessionTransmit.TransportType getTransportType(boolean raw)
  {
    return transportType;
  }

  /**
   * 
   * @return
   *     The txRtcpInfo
   */
  public RTCPIntervalInfo getTxRtcpInfo()
  {
    // May be null, since validate() accepts a missing txRtcpInfo.
    return txRtcpInfo;
  }

  /**
   * 
   * @return
   *     The txRtcpInfo
   */
  public RTCPIntervalInfo getTxRtcpInfo(boolean raw)
  {
    return txRtcpInfo;
  }

  /**
   * 
   * (Required)
   * 
   * @param availableBitrate
   *     The availableBitrate
   */
  public void setAvailableBitrate(Long availableBitrate)
  {
    // Setters bypass the builder's validation, so a built object can be made invalid; call
    // validate() again after changes if a valid state matters.
    this.availableBitrate = availableBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @param common
   *     The common
   */
  public void setCommon(MQEIntervalSessionCommon common)
  {
    // Replacing common with null is allowed here, but the next validate() will report it as
    // missing.
    this.common = common;
  }

  /**
   * 
   * (Required)
   * 
   * @param dtlsBitrate
   *     The dtlsBitrate
   */
  public void setDtlsBitrate(Long dtlsBitrate)
  {
    this.dtlsBitrate = dtlsBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @param dtlsPackets
   *     The dtlsPackets
   */
  public void setDtlsPackets(Long dtlsPackets)
  {
    this.dtlsPackets = dtlsPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @param fecBitrate
   *     The fecBitrate
   */
  public void setFecBitrate(Long fecBitrate)
  {
    this.fecBitrate = fecBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @param fecPackets
   *     The fecPackets
   */
  public void setFecPackets(Long fecPackets)
  {
    this.fecPackets = fecPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @param maxBitrate
   *     The maxBitrate
   */
  public void setMaxBitrate(Long maxBitrate)
  {
    this.maxBitrate = maxBitrate;
  }

  /**
   * 
   * @param maxRemoteJitter
   *     The maxRemoteJitter
   */
  public void setMaxRemoteJitter(Long maxRemoteJitter)
  {
    this.maxRemoteJitter = maxRemoteJitter;
  }

  /**
   * 
   * @param maxRemoteLossRate
   *     The maxRemoteLossRate
   */
  public void setMaxRemoteLossRate(Float maxRemoteLossRate)
  {
    this.maxRemoteLossRate = maxRemoteLossRate;
  }

  /**
   * 
   * @param maxRoundTripTime
   *     The maxRoundTripTime
   */
  public void setMaxRoundTripTime(Long maxRoundTripTime)
  {
    this.maxRoundTripTime = maxRoundTripTime;
  }

  /**
   * 
   * @param meanRemoteJitter
   *     The meanRemoteJitter
   */
  public void setMeanRemoteJitter(Long meanRemoteJitter)
  {
    this.meanRemoteJitter = meanRemoteJitter;
  }

  /**
   * 
   * @param meanRemoteLossRate
   *     The meanRemoteLossRate
   */
  public void setMeanRemoteLossRate(Float meanRemoteLossRate)
  {
    this.meanRemoteLossRate = meanRemoteLossRate;
  }

  /**
   * 
   * @param meanRoundTripTime
   *     The meanRoundTripTime
   */
  public void setMeanRoundTripTime(Long meanRoundTripTime)
  {
    this.meanRoundTripTime = meanRoundTripTime;
  }

  /**
   * 
   * (Required)
   * 
   * @param queueDelay
   *     The queueDelay
   */
  public void setQueueDelay(Long queueDelay)
  {
    this.queueDelay = queueDelay;
  }

  /**
   * 
   * @param remoteJitter
   *     The remoteJitter
   */
  public void setRemoteJitter(Long remoteJitter)
  {
    this.remoteJitter = remoteJitter;
  }

  /**
   * 
   * @param remoteLossRate
   *     The remoteLossRate
   */
  public void setRemoteLossRate(Float remoteLossRate)
  {
    this.remoteLossRate = remoteLossRate;
  }

  /**
   * 
   * @param remoteReceiveRate
   *     The remoteReceiveRate
   */
  public void setRemoteReceiveRate(Long remoteReceiveRate)
  {
    this.remoteReceiveRate = remoteReceiveRate;
  }

  /**
   * 
   * (Required)
   * 
   * @param roundTripTime
   *     The roundTripTime
   */
  public void setRoundTripTime(Long roundTripTime)
  {
    this.roundTripTime = roundTripTime;
  }

  /**
   * 
   * (Required)
   * 
   * @param rtcpBitrate
   *     The rtcpBitrate
   */
  public void setRtcpBitrate(Long rtcpBitrate)
  {
    this.rtcpBitrate = rtcpBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @param rtcpPackets
   *     The rtcpPackets
   */
  public void setRtcpPackets(Long rtcpPackets)
  {
    this.rtcpPackets = rtcpPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @param rtpBitrate
   *     The rtpBitrate
   */
  public void setRtpBitrate(Long rtpBitrate)
  {
    this.rtpBitrate = rtpBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @param rtpPackets
   *     The rtpPackets
   */
  public void setRtpPackets(Long rtpPackets)
  {
    this.rtpPackets = rtpPackets;
  }

  /**
   * 
   * @param rtxBitrate
   *     The rtxBitrate
   */
  public void setRtxBitrate(Long rtxBitrate)
  {
    this.rtxBitrate = rtxBitrate;
  }

  /**
   * 
   * @param rtxPackets
   *     The rtxPackets
   */
  public void setRtxPackets(Long rtxPackets)
  {
    this.rtxPackets = rtxPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @param stunBitrate
   *     The stunBitrate
   */
  public void setStunBitrate(Long stunBitrate)
  {
    this.stunBitrate = stunBitrate;
  }

  /**
   * 
   * (Required)
   * 
   * @param stunPackets
   *     The stunPackets
   */
  public void setStunPackets(Long stunPackets)
  {
    this.stunPackets = stunPackets;
  }

  /**
   * 
   * (Required)
   * 
   * @param transportType
   *     The transportType
   */
  public void setTransportType(MQEIntervalSessionTransmit.TransportType transportType)
  {
    // Setting null here leaves an object that fails validate(), while any enum constant passes.
    this.transportType = transportType;
  }

  /**
   * 
   * @param txRtcpInfo
   *     The txRtcpInfo
   */
  public void setTxRtcpInfo(RTCPIntervalInfo txRtcpInfo)
  {
    this.txRtcpInfo = txRtcpInfo;
  }

  /**
   * No-argument constructor for reflective creation such as Gson's; fields absent from the JSON
   * stay null, and nothing is validated until validate() is called.
   */
  private MQEIntervalSessionTransmit()
  {
  }

  /**
   * Copies references only and performs no checks; build() runs validate() immediately after this.
   */
  private MQEIntervalSessionTransmit(MQEIntervalSessionTransmit.Builder builder)
  {
    // Each field is read straight from the builder's private fields, which the outer class can
    // access as its enclosing class.
    this.availableBitrate = builder.availableBitrate;
    this.common = builder.common;
    this.dtlsBitrate = builder.dtlsBitrate;
    this.dtlsPackets = builder.dtlsPackets;
    this.fecBitrate = builder.fecBitrate;
    this.fecPackets = builder.fecPackets;
    this.maxBitrate = builder.maxBitrate;
    this.maxRemoteJitter = builder.maxRemoteJitter;
    this.maxRemoteLossRate = builder.maxRemoteLossRate;
    this.maxRoundTripTime = builder.maxRoundTripTime;
    this.meanRemoteJitter = builder.meanRemoteJitter;
    this.meanRemoteLossRate = builder.meanRemoteLossRate;
    this.meanRoundTripTime = builder.meanRoundTripTime;
    this.queueDelay = builder.queueDelay;
    this.remoteJitter = builder.remoteJitter;
    this.remoteLossRate = builder.remoteLossRate;
    this.remoteReceiveRate = builder.remoteReceiveRate;
    this.roundTripTime = builder.roundTripTime;
    this.rtcpBitrate = builder.rtcpBitrate;
    this.rtcpPackets = builder.rtcpPackets;
    this.rtpBitrate = builder.rtpBitrate;
    this.rtpPackets = builder.rtpPackets;
    this.rtxBitrate = builder.rtxBitrate;
    this.rtxPackets = builder.rtxPackets;
    this.stunBitrate = builder.stunBitrate;
    this.stunPackets = builder.stunPackets;
    this.transportType = builder.transportType;
    this.txRtcpInfo = builder.txRtcpInfo;
  }

  /**
   * Entry point for a fresh builder with all fields unset.
   */
  public static MQEIntervalSessionTransmit.Builder builder()
  {
    return new MQEIntervalSessionTransmit.Builder();
  }

  /**
   * Entry point for a copy-and-modify builder; see the copy constructor for how nested objects are
   * handled.
   */
  public static MQEIntervalSessionTransmit.Builder builder(MQEIntervalSessionTransmit old)
  {
    return new MQEIntervalSessionTransmit.Builder(old);
  }

  public enum TransportType
  {

    /**
     * Fallback constant: fromValue returns it for any non-empty string that matches none of the
     * values.
     */
    @SerializedName("TransportType_UNKNOWN")
              TransportType_UNKNOWN("TransportType_UNKNOWN"),
    @SerializedName("UDP")       UDP("UDP"),
    @SerializedName("TCP")       TCP("TCP"),
    /**
     * The constant's name differs from its value: name() gives XTLS while toString() and value()
     * give xTLS.
     */
    @SerializedName("xTLS")      XTLS("xTLS"),
    @SerializedName("TLS")       TLS("TLS");
    private final String value;
    /**
     * Lookup table keyed by wire value rather than constant name, filled once when the enum class
     * initializes.
     */
    private static final Map<String, MQEIntervalSessionTransmit.TransportType> CONSTANTS;

    /**
     * Runs after all constants exist, so values() returns the complete set; the map is read-only
     * from then on.
     */
    static
    {
      CONSTANTS = new HashMap<String, MQEIntervalSessionTransmit.TransportType>();
      MQEIntervalSessionTransmit.TransportType[] allValues = values();

      for (MQEIntervalSessionTransmit.TransportType val : allValues)
      {
        // A duplicate value would overwrite the earlier entry; the five values here are distinct,
        // so each constant has its own key.
        CONSTANTS.put(val.value, val);
      }
    }

    TransportType(String value)
    {
      this.value = value;
    }

    /**
     * Returns the wire value, so string concatenation and logging show xTLS rather than XTLS.
     */
    @Override
    public String toString()
    {
      return this.value;
    }

    public String value()
    {
      return this.value;
    }

    /**
     * Exact, case-sensitive lookup. Example: UDP returns UDP; udp and the constant name XTLS both
     * miss the map and return TransportType_UNKNOWN, because keys are wire values such as xTLS.
     */
    public static MQEIntervalSessionTransmit.TransportType fromValue(String value)
    {
      // HashMap.get accepts null and returns null, so a null argument reaches the null-or-empty
      // check below rather than failing here.
      MQEIntervalSessionTransmit.TransportType constant = CONSTANTS.get(value);
      // A null or empty value throws IllegalArgumentException with the input as its message.
      // Any other unmatched value returns TransportType_UNKNOWN.
      if (constant == null)
      {
        if ((value != null) && !value.isEmpty())
        {
          // Looked up by its wire value, which equals its constant name, so this returns the
          // TransportType_UNKNOWN constant.
          MQEIntervalSessionTransmit.TransportType unknown = CONSTANTS.get("TransportType_UNKNOWN");
          return unknown;
        }
        throw new IllegalArgumentException(value);
      }
      // Reached only when the value matched one of the five wire strings.
      return constant;
    }

  }

}
