/*
 * Holds one interval's receive-side stream counters, rates and jitter values plus the codec name
 * as a Gson-mapped record, built through a nested Builder. build() copies builder fields into a
 * new instance, runs validate(), and throws ValidationException when any error was collected.
 * validate() checks required fields for null, the codec also for emptiness, and adds the nested
 * sourceChanges errors when that object is present; maxRtpJitter, meanRtpJitter, rtpJitter and
 * sourceChanges may be absent. The copy builder rebuilds csi and sourceChanges rather than reusing
 * them, while other fields are copied as references.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MQEIntervalStreamReceiveCommon implements Validateable {

  @SerializedName("codec")
  @Expose
  private String codec;
  @SerializedName("concealedFrames")
  @Expose
  private Long concealedFrames;
  /**
   * Starts as null rather than an empty list, so an absent JSON array stays null and validate
   * reports csi as missing; an empty list passes, since only null is checked.
   */
  @SerializedName("csi")
  @Expose
  private List<Long> csi = null;
  @SerializedName("maxConcealRunLength")
  @Expose
  private Long maxConcealRunLength;
  @SerializedName("maxRtpJitter")
  @Expose
  private Long maxRtpJitter;
  @SerializedName("meanRtpJitter")
  @Expose
  private Long meanRtpJitter;
  @SerializedName("optimalBitrate")
  @Expose
  private Long optimalBitrate;
  @SerializedName("optimalFrameRate")
  @Expose
  private Long optimalFrameRate;
  @SerializedName("receivedBitrate")
  @Expose
  private Long receivedBitrate;
  @SerializedName("receivedFrameRate")
  @Expose
  private Long receivedFrameRate;
  @SerializedName("renderedFrameRate")
  @Expose
  private Long renderedFrameRate;
  @SerializedName("requestedBitrate")
  @Expose
  private Long requestedBitrate;
  @SerializedName("requestedFrameRate")
  @Expose
  private Long requestedFrameRate;
  @SerializedName("rtpEndToEndLost")
  @Expose
  private Long rtpEndToEndLost;
  @SerializedName("rtpJitter")
  @Expose
  private Long rtpJitter;
  @SerializedName("rtpPackets")
  @Expose
  private Long rtpPackets;
  /**
   * Nested object with its own validate(); its errors are added to this object's result when it is
   * present.
   */
  @SerializedName("sourceChanges")
  @Expose
  private RtpSourceChange sourceChanges;
  @SerializedName("ssci")
  @Expose
  private Long ssci;

  /**
   * Runs every check rather than stopping at the first failure, so one call reports all missing
   * required fields together.
   */
  @Override public ValidationError validate() {
    ValidationError err = new ValidationError();
    // Null and zero-length codecs give different messages; a blank codec such as "  " passes here,
    // though getCodec(true) maps it to null.
    if (getCodec()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property codec");
    } else if (getCodec().isEmpty()) {
      err.addError("MQEIntervalStreamReceiveCommon: invalid empty value for required string property codec");
    }
    if (getConcealedFrames()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property concealedFrames");
    }
    if (getCsi()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property csi");
    }
    if (getMaxConcealRunLength()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property maxConcealRunLength");
    }
    if (getMaxRtpJitter()==null) {
      // fine
    }
    if (getMeanRtpJitter()==null) {
      // fine
    }
    if (getOptimalBitrate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property optimalBitrate");
    }
    if (getOptimalFrameRate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property optimalFrameRate");
    }
    if (getReceivedBitrate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property receivedBitrate");
    }
    if (getReceivedFrameRate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property receivedFrameRate");
    }
    if (getRenderedFrameRate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property renderedFrameRate");
    }
    if (getRequestedBitrate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property requestedBitrate");
    }
    if (getRequestedFrameRate()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property requestedFrameRate");
    }
    if (getRtpEndToEndLost()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property rtpEndToEndLost");
    }
    if (getRtpJitter()==null) {
      // fine
    }
    if (getRtpPackets()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property rtpPackets");
    }
    // sourceChanges is optional, so only a present value is checked, and the errors from its own
    // validate() are added to this result.
    if (getSourceChanges()!=null) {
      err.addValidationErrors(getSourceChanges().validate());
    }
    if (getSsci()==null) {
      err.addError("MQEIntervalStreamReceiveCommon: missing required property ssci");
    }
    return err;
  }

  /**
   * Mutable staging area; each setter returns the builder for chaining, and nothing is checked
   * until build().
   */
  public static class Builder {
    private String codec;
    private Long concealedFrames;
    private List<Long> csi;
    private Long maxConcealRunLength;
    private Long maxRtpJitter;
    private Long meanRtpJitter;
    private Long optimalBitrate;
    private Long optimalFrameRate;
    private Long receivedBitrate;
    private Long receivedFrameRate;
    private Long renderedFrameRate;
    private Long requestedBitrate;
    private Long requestedFrameRate;
    private Long rtpEndToEndLost;
    private Long rtpJitter;
    private Long rtpPackets;
    private RtpSourceChange sourceChanges;
    private Long ssci;

    public Builder() {}

    /**
     * Starts a builder from an existing instance so a caller can change some values and build a
     * new object.
     */
    public Builder(MQEIntervalStreamReceiveCommon obj) {
      codec = obj.getCodec();
      concealedFrames = obj.getConcealedFrames();
      // A fresh ArrayList is made only when csi is present, so edits to the builder's list do not
      // touch obj's list; a null csi stays null and still fails validation on build().
      if (obj.getCsi()!=null) {
        csi = new ArrayList<>();
        csi.addAll(obj.getCsi());
      }
      maxConcealRunLength = obj.getMaxConcealRunLength();
      maxRtpJitter = obj.getMaxRtpJitter();
      meanRtpJitter = obj.getMeanRtpJitter();
      optimalBitrate = obj.getOptimalBitrate();
      optimalFrameRate = obj.getOptimalFrameRate();
      receivedBitrate = obj.getReceivedBitrate();
      receivedFrameRate = obj.getReceivedFrameRate();
      renderedFrameRate = obj.getRenderedFrameRate();
      requestedBitrate = obj.getRequestedBitrate();
      requestedFrameRate = obj.getRequestedFrameRate();
      rtpEndToEndLost = obj.getRtpEndToEndLost();
      rtpJitter = obj.getRtpJitter();
      rtpPackets = obj.getRtpPackets();
      // sourceChanges is copied by building a new one through its own builder; any exception
      // thrown there is caught, and the field keeps its default null, which still lets this object
      // build since sourceChanges is optional.
      try {
        sourceChanges = RtpSourceChange.builder(obj.getSourceChanges()).build();
      } catch (Exception e) {}
      ssci = obj.getSsci();
    }

    /**
     * Validation runs after construction, so the checks use the same getters callers see; a failed
     * build throws and returns no object.
     */
    public MQEIntervalStreamReceiveCommon build() throws ValidationException{
      MQEIntervalStreamReceiveCommon obj = new MQEIntervalStreamReceiveCommon(this);
      ValidationError err = obj.validate();
      if (err.hasErrors()) {
        throw new ValidationException("MQEIntervalStreamReceiveCommon did not validate", err);
      }
      return obj;
    }

    public Builder codec(String codec) {
      this.codec = codec;
      return this;
    }

    public Builder concealedFrames(Long concealedFrames) {
      this.concealedFrames = concealedFrames;
      return this;
    }

    /**
     * Stores the given list itself, not a copy; the private constructor passes that same reference
     * on, so later edits to the list show up in the built object.
     */
    public Builder csi(List<Long> csi) {
      this.csi = csi;
      return this;
    }

    public String getCodec() {
      return codec;
    }

    public Long getConcealedFrames() {
      return concealedFrames;
    }

    public List<Long> getCsi() {
      return csi;
    }

    public Long getMaxConcealRunLength() {
      return maxConcealRunLength;
    }

    public Long getMaxRtpJitter() {
      return maxRtpJitter;
    }

    public Long getMeanRtpJitter() {
      return meanRtpJitter;
    }

    public Long getOptimalBitrate() {
      return optimalBitrate;
    }

    public Long getOptimalFrameRate() {
      return optimalFrameRate;
    }

    public Long getReceivedBitrate() {
      return receivedBitrate;
    }

    public Long getReceivedFrameRate() {
      return receivedFrameRate;
    }

    public Long getRenderedFrameRate() {
      return renderedFrameRate;
    }

    public Long getRequestedBitrate() {
      return requestedBitrate;
    }

    public Long getRequestedFrameRate() {
      return requestedFrameRate;
    }

    public Long getRtpEndToEndLost() {
      return rtpEndToEndLost;
    }

    public Long getRtpJitter() {
      return rtpJitter;
    }

    public Long getRtpPackets() {
      return rtpPackets;
    }

    public RtpSourceChange getSourceChanges() {
      return sourceChanges;
    }

    public Long getSsci() {
      return ssci;
    }

    public Builder maxConcealRunLength(Long maxConcealRunLength) {
      this.maxConcealRunLength = maxConcealRunLength;
      return this;
    }

    public Builder maxRtpJitter(Long maxRtpJitter) {
      this.maxRtpJitter = maxRtpJitter;
      return this;
    }

    public Builder meanRtpJitter(Long meanRtpJitter) {
      this.meanRtpJitter = meanRtpJitter;
      return this;
    }

    public Builder optimalBitrate(Long optimalBitrate) {
      this.optimalBitrate = optimalBitrate;
      return this;
    }

    public Builder optimalFrameRate(Long optimalFrameRate) {
      this.optimalFrameRate = optimalFrameRate;
      return this;
    }

    public Builder receivedBitrate(Long receivedBitrate) {
      this.receivedBitrate = receivedBitrate;
      return this;
    }

    public Builder receivedFrameRate(Long receivedFrameRate) {
      this.receivedFrameRate = receivedFrameRate;
      return this;
    }

    public Builder renderedFrameRate(Long renderedFrameRate) {
      this.renderedFrameRate = renderedFrameRate;
      return this;
    }

    public Builder requestedBitrate(Long requestedBitrate) {
      this.requestedBitrate = requestedBitrate;
      return this;
    }

    public Builder requestedFrameRate(Long requestedFrameRate) {
      this.requestedFrameRate = requestedFrameRate;
      return this;
    }

    public Builder rtpEndToEndLost(Long rtpEndToEndLost) {
      this.rtpEndToEndLost = rtpEndToEndLost;
      return this;
    }

    public Builder rtpJitter(Long rtpJitter) {
      this.rtpJitter = rtpJitter;
      return this;
    }

    public Builder rtpPackets(Long rtpPackets) {
      this.rtpPackets = rtpPackets;
      return this;
    }

    public Builder sourceChanges(RtpSourceChange sourceChanges) {
      this.sourceChanges = sourceChanges;
      return this;
    }

    public Builder ssci(Long ssci) {
      this.ssci = ssci;
      return this;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(MQEIntervalStreamReceiveCommon obj) {
    return new Builder(obj);
  }

  /**
   * No-arg constructor for reflective creation such as Gson, leaving every field null until
   * deserialization or setters fill it; no validation runs on that path.
   */
  private MQEIntervalStreamReceiveCommon() { }

  /**
   * Copies builder fields one to one with no defaults, so anything not set stays null and is then
   * caught by validate if required.
   */
  private MQEIntervalStreamReceiveCommon(Builder builder) {
    codec = builder.codec;
    concealedFrames = builder.concealedFrames;
    csi = builder.csi;
    maxConcealRunLength = builder.maxConcealRunLength;
    maxRtpJitter = builder.maxRtpJitter;
    meanRtpJitter = builder.meanRtpJitter;
    optimalBitrate = builder.optimalBitrate;
    optimalFrameRate = builder.optimalFrameRate;
    receivedBitrate = builder.receivedBitrate;
    receivedFrameRate = builder.receivedFrameRate;
    renderedFrameRate = builder.renderedFrameRate;
    requestedBitrate = builder.requestedBitrate;
    requestedFrameRate = builder.requestedFrameRate;
    rtpEndToEndLost = builder.rtpEndToEndLost;
    rtpJitter = builder.rtpJitter;
    rtpPackets = builder.rtpPackets;
    sourceChanges = builder.sourceChanges;
    ssci = builder.ssci;
  }

  public String getCodec() {
    return codec;
  }

  /**
   * @param checkForEmpty if true, will return null for blank strings
   */
  public String getCodec(boolean checkForEmpty) {
    // With the flag on, null, empty and whitespace-only codecs all come back as null; for example
    // "  " trims to length 0 and returns null, while "x" is returned unchanged.
    if (checkForEmpty) {
      if (codec == null || codec.trim().length() == 0) return null;
    }
    return codec;
  }

  public Long getConcealedFrames() {
    return concealedFrames;
  }

  /**
   * For non-String fields the flag has no effect and the stored value is returned unchanged.
   */
  public Long getConcealedFrames(boolean checkForEmpty) {
    return concealedFrames;
  }

  public List<Long> getCsi() {
    return csi;
  }

  /**
   * The flag does not test for an empty list; an empty csi is returned as is.
   */
  public List<Long> getCsi(boolean checkForEmpty) {
    return csi;
  }

  public Long getMaxConcealRunLength() {
    return maxConcealRunLength;
  }

  public Long getMaxConcealRunLength(boolean checkForEmpty) {
    return maxConcealRunLength;
  }

  public Long getMaxRtpJitter() {
    return maxRtpJitter;
  }

  public Long getMaxRtpJitter(boolean checkForEmpty) {
    return maxRtpJitter;
  }

  public Long getMeanRtpJitter() {
    return meanRtpJitter;
  }

  public Long getMeanRtpJitter(boolean checkForEmpty) {
    return meanRtpJitter;
  }

  public Long getOptimalBitrate() {
    return optimalBitrate;
  }

  public Long getOptimalBitrate(boolean checkForEmpty) {
    return optimalBitrate;
  }

  public Long getOptimalFrameRate() {
    return optimalFrameRate;
  }

  public Long getOptimalFrameRate(boolean checkForEmpty) {
    return optimalFrameRate;
  }

  public Long getReceivedBitrate() {
    return receivedBitrate;
  }

  public Long getReceivedBitrate(boolean checkForEmpty) {
    return receivedBitrate;
  }

  public Long getReceivedFrameRate() {
    return receivedFrameRate;
  }

  public Long getReceivedFrameRate(boolean checkForEmpty) {
    return receivedFrameRate;
  }

  public Long getRenderedFrameRate() {
    return renderedFrameRate;
  }

  public Long getRenderedFrameRate(boolean checkForEmpty) {
    return renderedFrameRate;
  }

  public Long getRequestedBitrate() {
    return requestedBitrate;
  }

  public Long getRequestedBitrate(boolean checkForEmpty) {
    return requestedBitrate;
  }

  public Long getRequestedFrameRate() {
    return requestedFrameRate;
  }

  public Long getRequestedFrameRate(boolean checkForEmpty) {
    return requestedFrameRate;
  }

  public Long getRtpEndToEndLost() {
    return rtpEndToEndLost;
  }

  public Long getRtpEndToEndLost(boolean checkForEmpty) {
    return rtpEndToEndLost;
  }

  public Long getRtpJitter() {
    return rtpJitter;
  }

  public Long getRtpJitter(boolean checkForEmpty) {
    return rtpJitter;
  }

  public Long getRtpPackets() {
    return rtpPackets;
  }

  public Long getRtpPackets(boolean checkForEmpty) {
    return rtpPackets;
  }

  public RtpSourceChange getSourceChanges() {
    return sourceChanges;
  }

  public RtpSourceChange getSourceChanges(boolean checkForEmpty) {
    return sourceChanges;
  }

  public Long getSsci() {
    return ssci;
  }

  public Long getSsci(boolean checkForEmpty) {
    return ssci;
  }

  public void setConcealedFrames(Long concealedFrames) {
    this.concealedFrames = concealedFrames;
  }

  /**
   * Keeps the caller's list reference, so the caller and this object share one list.
   */
  public void setCsi(List<Long> csi) {
    this.csi = csi;
  }

  public void setMaxConcealRunLength(Long maxConcealRunLength) {
    this.maxConcealRunLength = maxConcealRunLength;
  }

  public void setMaxRtpJitter(Long maxRtpJitter) {
    this.maxRtpJitter = maxRtpJitter;
  }

  public void setMeanRtpJitter(Long meanRtpJitter) {
    this.meanRtpJitter = meanRtpJitter;
  }

  public void setOptimalBitrate(Long optimalBitrate) {
    this.optimalBitrate = optimalBitrate;
  }

  public void setOptimalFrameRate(Long optimalFrameRate) {
    this.optimalFrameRate = optimalFrameRate;
  }

  public void setReceivedBitrate(Long receivedBitrate) {
    this.receivedBitrate = receivedBitrate;
  }

  public void setReceivedFrameRate(Long receivedFrameRate) {
    this.receivedFrameRate = receivedFrameRate;
  }

  public void setRenderedFrameRate(Long renderedFrameRate) {
    this.renderedFrameRate = renderedFrameRate;
  }

  public void setRequestedBitrate(Long requestedBitrate) {
    this.requestedBitrate = requestedBitrate;
  }

  public void setRequestedFrameRate(Long requestedFrameRate) {
    this.requestedFrameRate = requestedFrameRate;
  }

  public void setRtpEndToEndLost(Long rtpEndToEndLost) {
    this.rtpEndToEndLost = rtpEndToEndLost;
  }

  public void setRtpJitter(Long rtpJitter) {
    this.rtpJitter = rtpJitter;
  }

  public void setRtpPackets(Long rtpPackets) {
    this.rtpPackets = rtpPackets;
  }

  /**
   * Assigns without checking the nested object; its errors appear only when validate() is next
   * called.
   */
  public void setSourceChanges(RtpSourceChange sourceChanges) {
    this.sourceChanges = sourceChanges;
  }

  public void setSsci(Long ssci) {
    this.ssci = ssci;
  }

  /**
   * Empty codec is stored as null, so validate then reports it as missing rather than empty; the
   * other setters in this class store their value unchanged, null included.
   */
  public void setCodec(String codec) {
    if (codec==null || codec.isEmpty()) {this.codec = null; return;}
    this.codec = codec;
  }

}
