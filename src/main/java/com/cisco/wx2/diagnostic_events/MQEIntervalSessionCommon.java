/*
 * Holds one session's direction and four Boolean flags as a Gson-mapped object, where each field's
 * JSON key comes from @SerializedName and @Expose. Instances come from the nested Builder: build()
 * copies the builder's five fields through the private constructor, then runs validate(). If any
 * property is still null, build() throws ValidationException. The public setters can change a
 * built object afterwards with no new check. The nested Direction enum links each constant to its
 * wire string in both directions.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MQEIntervalSessionCommon implements Validateable {

  public enum Direction {
    @SerializedName("Direction_UNKNOWN") Direction_UNKNOWN("Direction_UNKNOWN"),
    @SerializedName("sendrecv") SENDRECV("sendrecv"),
    @SerializedName("sendonly") SENDONLY("sendonly"),
    @SerializedName("recvonly") RECVONLY("recvonly"),
    @SerializedName("inactive") INACTIVE("inactive");
    private final String value;
    /**
     * The static block fills this map once from values(), keyed by the wire string; for example
     * "sendonly" maps to SENDONLY.
     */
    private final static Map<String, Direction> CONSTANTS = new HashMap<String, MQEIntervalSessionCommon.Direction>();

    static {
        for (Direction c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private Direction(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    /**
     * The HashMap lookup is exact and case-sensitive, so "SENDRECV" misses the "sendrecv" key and
     * returns Direction_UNKNOWN rather than SENDRECV.
     */
    public static Direction fromValue(String value) {
        Direction constant = CONSTANTS.get(value);
        // Null and empty strings end in the exception below. Other unrecognised strings return
        // Direction_UNKNOWN.
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
                return CONSTANTS.get("Direction_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    public String toString() {
        return this.value;
    }
  }

  /**
   * Collects a message for every null property instead of stopping at the first one, and always
   * returns an error object, even an empty one, so callers must check hasErrors(). For example, an
   * object with only direction set gets four messages.
   */
  public ValidationError validate() {
      ValidationError error = new ValidationError();

      if (this.getDirection() == null) {
        error.addError("MQEIntervalSessionCommon: missing required property direction");
      }
      if (this.getIsMain() == null) {
        error.addError("MQEIntervalSessionCommon: missing required property isMain");
      }
      if (this.getMariFecEnabled() == null) {
        error.addError("MQEIntervalSessionCommon: missing required property mariFecEnabled");
      }
      if (this.getMariQosEnabled() == null) {
        error.addError("MQEIntervalSessionCommon: missing required property mariQosEnabled");
      }
      if (this.getMultistreamEnabled() == null) {
        error.addError("MQEIntervalSessionCommon: missing required property multistreamEnabled");
      }
      return error;
  }

  public static Builder builder() {
      return new Builder();
  }
  
  public static Builder builder(MQEIntervalSessionCommon object) {
      return new Builder(object);
  }

  /**
   * An object made by this constructor starts with all five properties null, so validate() would
   * report five errors until they are set.
   */
  private MQEIntervalSessionCommon() {
  }

  private MQEIntervalSessionCommon(Builder builder) {
      this.direction = builder.direction;
      this.isMain = builder.isMain;
      this.mariFecEnabled = builder.mariFecEnabled;
      this.mariQosEnabled = builder.mariQosEnabled;
      this.multistreamEnabled = builder.multistreamEnabled;
  }

  @SerializedName("direction")
  @Expose
  private Direction direction;

  public Direction getDirection() {
    return this.direction;
  }

  /**
   * The boolean argument is ignored; this overload and the matching ones below return the same
   * field as their no-argument getters.
   */
  public Direction getDirection(boolean builderPattern) {
    return this.direction;
  }

  @SerializedName("isMain")
  @Expose
  private Boolean isMain;

  public Boolean getIsMain() {
    return this.isMain;
  }

  public Boolean getIsMain(boolean builderPattern) {
    return this.isMain;
  }

  @SerializedName("mariFecEnabled")
  @Expose
  private Boolean mariFecEnabled;

  public Boolean getMariFecEnabled() {
    return this.mariFecEnabled;
  }

  public Boolean getMariFecEnabled(boolean builderPattern) {
    return this.mariFecEnabled;
  }

  @SerializedName("mariQosEnabled")
  @Expose
  private Boolean mariQosEnabled;

  public Boolean getMariQosEnabled() {
    return this.mariQosEnabled;
  }

  public Boolean getMariQosEnabled(boolean builderPattern) {
    return this.mariQosEnabled;
  }

  @SerializedName("multistreamEnabled")
  @Expose
  private Boolean multistreamEnabled;

  public Boolean getMultistreamEnabled() {
    return this.multistreamEnabled;
  }

  public Boolean getMultistreamEnabled(boolean builderPattern) {
    return this.multistreamEnabled;
  }

  /**
   * Setters write the field directly and accept null, so a valid built object can become invalid;
   * only a later validate() call would report it.
   */
  public void setDirection(Direction direction) {
    this.direction = direction;
  }

  public void setIsMain(Boolean isMain) {
    this.isMain = isMain;
  }

  public void setMariFecEnabled(Boolean mariFecEnabled) {
    this.mariFecEnabled = mariFecEnabled;
  }

  public void setMariQosEnabled(Boolean mariQosEnabled) {
    this.mariQosEnabled = mariQosEnabled;
  }

  public void setMultistreamEnabled(Boolean multistreamEnabled) {
    this.multistreamEnabled = multistreamEnabled;
  }

  public static class Builder {

    private Direction direction;
    private Boolean isMain;
    private Boolean mariFecEnabled;
    private Boolean mariQosEnabled;
    private Boolean multistreamEnabled;

    public Builder() {
    }

    /**
     * Copies the source object's five values, which are an enum constant and Boolean objects, so
     * later builder calls change only the builder and never the source object.
     */
    public Builder(MQEIntervalSessionCommon object) {
      this.direction = object.getDirection();
      this.isMain = object.getIsMain();
      this.mariFecEnabled = object.getMariFecEnabled();
      this.mariQosEnabled = object.getMariQosEnabled();
      this.multistreamEnabled = object.getMultistreamEnabled();
    }

    /**
     * The object is built first so that validate() can run on it; if there are errors, the object
     * is never returned and the exception carries the full error list.
     */
    public MQEIntervalSessionCommon build() throws ValidationException {
      MQEIntervalSessionCommon object = new MQEIntervalSessionCommon(this);
      ValidationError error = object.validate();
      if (error.hasErrors()) {
        throw new ValidationException("MQEIntervalSessionCommon did not validate", error);
      }
      return object;
    }

    /**
     * Each fluent setter returns this so that calls can be chained; null is accepted here and is
     * rejected only when build() validates.
     */
    public Builder direction(Direction direction) {
      this.direction = direction;
      return this;
    }

    public Direction getDirection() {
      return this.direction;
    }

    public Boolean getIsMain() {
      return this.isMain;
    }

    public Boolean getMariFecEnabled() {
      return this.mariFecEnabled;
    }

    public Boolean getMariQosEnabled() {
      return this.mariQosEnabled;
    }

    public Boolean getMultistreamEnabled() {
      return this.multistreamEnabled;
    }

    public Builder isMain(Boolean isMain) {
      this.isMain = isMain;
      return this;
    }

    public Builder mariFecEnabled(Boolean mariFecEnabled) {
      this.mariFecEnabled = mariFecEnabled;
      return this;
    }

    public Builder mariQosEnabled(Boolean mariQosEnabled) {
      this.mariQosEnabled = mariQosEnabled;
      return this;
    }

    public Builder multistreamEnabled(Boolean multistreamEnabled) {
      this.multistreamEnabled = multistreamEnabled;
      return this;
    }
  }
}
