/*
 * Holds one interval's receive-side audio quality scores and a version string as a Gson-mapped
 * record, built through a nested Builder whose build() validates. Builder setters fill builder
 * fields, build() copies them into a new instance through the private constructor, then calls
 * validate() and throws ValidationException if any message was added, so a built object has the
 * four MOS fields and a non-empty version. Instances made without the builder, such as by Gson
 * through the no-arg constructor or changed later through setters, are not checked until
 * validate() is called.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MQEIntervalStreamReceiveAudioQOEM implements Validateable {

  @SerializedName("averageJitterMOS")
  @Expose
  private Float averageJitterMOS;
  @SerializedName("averageNetMOS")
  @Expose
  private Float averageNetMOS;
  @SerializedName("minJitterMOS")
  @Expose
  private Float minJitterMOS;
  @SerializedName("minNetMOS")
  @Expose
  private Float minNetMOS;
  @SerializedName("pesqLQO")
  @Expose
  private Float pesqLQO;
  @SerializedName("version")
  @Expose
  private String version;

  /**
   * Runs every check and collects each failure into one ValidationError instead of stopping at the
   * first, so one call reports all missing fields; pesqLQO is the only field with no requirement.
   */
  @Override public ValidationError validate() {
    ValidationError err = new ValidationError();
    if (getAverageJitterMOS()==null) {
      err.addError("MQEIntervalStreamReceiveAudioQOEM: missing required property averageJitterMOS");
    }
    if (getAverageNetMOS()==null) {
      err.addError("MQEIntervalStreamReceiveAudioQOEM: missing required property averageNetMOS");
    }
    if (getMinJitterMOS()==null) {
      err.addError("MQEIntervalStreamReceiveAudioQOEM: missing required property minJitterMOS");
    }
    if (getMinNetMOS()==null) {
      err.addError("MQEIntervalStreamReceiveAudioQOEM: missing required property minNetMOS");
    }
    if (getPesqLQO()==null) {
      // fine
    }
    // Null and zero-length values give different messages; a whitespace-only version such as " "
    // passes here, even though getVersion(true) returns null for it.
    if (getVersion()==null) {
      err.addError("MQEIntervalStreamReceiveAudioQOEM: missing required property version");
    } else if (getVersion().isEmpty()) {
      err.addError("MQEIntervalStreamReceiveAudioQOEM: invalid empty value for required string property version");
    }
    return err;
  }

  public static class Builder {
    private Float averageJitterMOS;
    private Float averageNetMOS;
    private Float minJitterMOS;
    private Float minNetMOS;
    private Float pesqLQO;
    private String version;

    public Builder() {}

    /**
     * Copies the values of an existing instance so a caller can change a few and build again;
     * build() checks the result once more.
     */
    public Builder(MQEIntervalStreamReceiveAudioQOEM obj) {
      averageJitterMOS = obj.getAverageJitterMOS();
      averageNetMOS = obj.getAverageNetMOS();
      minJitterMOS = obj.getMinJitterMOS();
      minNetMOS = obj.getMinNetMOS();
      pesqLQO = obj.getPesqLQO();
      version = obj.getVersion();
    }

    /**
     * The object is created first and validated after, so the checks read the same getters callers
     * use; on failure the object is dropped and the exception carries the collected errors.
     */
    public MQEIntervalStreamReceiveAudioQOEM build() throws ValidationException{
      MQEIntervalStreamReceiveAudioQOEM obj = new MQEIntervalStreamReceiveAudioQOEM(this);
      ValidationError err = obj.validate();
      if (err.hasErrors()) {
        throw new ValidationException("MQEIntervalStreamReceiveAudioQOEM did not validate", err);
      }
      return obj;
    }

    public Builder averageJitterMOS(Float averageJitterMOS) {
      this.averageJitterMOS = averageJitterMOS;
      return this;
    }

    public Builder averageNetMOS(Float averageNetMOS) {
      this.averageNetMOS = averageNetMOS;
      return this;
    }

    public Float getAverageJitterMOS() {
      return averageJitterMOS;
    }

    public Float getAverageNetMOS() {
      return averageNetMOS;
    }

    public Float getMinJitterMOS() {
      return minJitterMOS;
    }

    public Float getMinNetMOS() {
      return minNetMOS;
    }

    public Float getPesqLQO() {
      return pesqLQO;
    }

    public String getVersion() {
      return version;
    }

    public Builder minJitterMOS(Float minJitterMOS) {
      this.minJitterMOS = minJitterMOS;
      return this;
    }

    public Builder minNetMOS(Float minNetMOS) {
      this.minNetMOS = minNetMOS;
      return this;
    }

    public Builder pesqLQO(Float pesqLQO) {
      this.pesqLQO = pesqLQO;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(MQEIntervalStreamReceiveAudioQOEM obj) {
    return new Builder(obj);
  }

  /**
   * No-arg constructor for reflective creation, leaving every field null with no validation run.
   */
  private MQEIntervalStreamReceiveAudioQOEM() { }

  private MQEIntervalStreamReceiveAudioQOEM(Builder builder) {
    averageJitterMOS = builder.averageJitterMOS;
    averageNetMOS = builder.averageNetMOS;
    minJitterMOS = builder.minJitterMOS;
    minNetMOS = builder.minNetMOS;
    pesqLQO = builder.pesqLQO;
    version = builder.version;
  }

  public Float getAverageJitterMOS() {
    return averageJitterMOS;
  }

  /**
   * The flag is ignored for Float fields; only the String overload for version acts on it.
   */
  public Float getAverageJitterMOS(boolean checkForEmpty) {
    return averageJitterMOS;
  }

  public Float getAverageNetMOS() {
    return averageNetMOS;
  }

  public Float getAverageNetMOS(boolean checkForEmpty) {
    return averageNetMOS;
  }

  public Float getMinJitterMOS() {
    return minJitterMOS;
  }

  public Float getMinJitterMOS(boolean checkForEmpty) {
    return minJitterMOS;
  }

  public Float getMinNetMOS() {
    return minNetMOS;
  }

  public Float getMinNetMOS(boolean checkForEmpty) {
    return minNetMOS;
  }

  public Float getPesqLQO() {
    return pesqLQO;
  }

  public Float getPesqLQO(boolean checkForEmpty) {
    return pesqLQO;
  }

  public String getVersion() {
    return version;
  }

  /**
   * @param checkForEmpty if true, will return null for blank strings
   */
  public String getVersion(boolean checkForEmpty) {
    if (checkForEmpty) {
      if (version == null || version.trim().length() == 0) return null;
    }
    return version;
  }

  public void setAverageJitterMOS(Float averageJitterMOS) {
    this.averageJitterMOS = averageJitterMOS;
  }

  public void setAverageNetMOS(Float averageNetMOS) {
    this.averageNetMOS = averageNetMOS;
  }

  public void setMinJitterMOS(Float minJitterMOS) {
    this.minJitterMOS = minJitterMOS;
  }

  public void setMinNetMOS(Float minNetMOS) {
    this.minNetMOS = minNetMOS;
  }

  public void setPesqLQO(Float pesqLQO) {
    this.pesqLQO = pesqLQO;
  }

  public void setVersion(String version) {
    // Empty input is stored as null, so after setVersion("") validate reports version as missing
    // rather than empty; the Builder's version() stores "" as given, so builder().version("")
    // reaches the empty-value message instead.
    if (version==null || version.isEmpty()) {this.version = null; return;}
    this.version = version;
  }

}
