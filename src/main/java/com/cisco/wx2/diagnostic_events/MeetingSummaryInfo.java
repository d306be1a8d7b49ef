/*
 * Holds two Gson-mapped meeting totals, the attendee count and the breakout session count.
 * Builder.build() constructs the instance, runs validate(), and throws ValidationException when
 * errors.hasErrors() is true, so a missing attendee count is reported before any instance is
 * handed out. Instances changed through setters or created by deserialization skip that step and
 * need validate() called explicitly.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**=========================================================
 * info about this meeting summary that does not have anything to do with media 
 */

public class MeetingSummaryInfo implements Validateable {
  
  @Expose
  @SerializedName("totalAttendeeCount")
  private Integer totalAttendeeCount;
  
  @Expose
  @SerializedName("totalBreakoutSessionCount")
  private Integer totalBreakoutSessionCount;
  
  @Override
  public ValidationError validate() {
    ValidationError e = new ValidationError();
    
    // This is the only rule: a null attendee count adds one error. No range is checked, so 0 or a
    // negative count passes.
    if(getTotalAttendeeCount() == null) {
        e.addError("MeetingSummaryInfo: missing required property totalAttendeeCount");
    }
    
    // totalBreakoutSessionCount is optional and unchecked, so null passes.
    getTotalBreakoutSessionCount();
    
    return e;
  }
  
  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(MeetingSummaryInfo val) {
    return new Builder(val);
  }
  
  private MeetingSummaryInfo() {}

  /**
   * Copies the builder's values once, so later builder changes do not reach this instance.
   */
  private MeetingSummaryInfo(Builder builder) {
    
    this.totalAttendeeCount = builder.totalAttendeeCount;
    this.totalBreakoutSessionCount = builder.totalBreakoutSessionCount;
  }

  public Integer getTotalAttendeeCount() {
    return this.totalAttendeeCount;
  }
  
  public Integer getTotalAttendeeCount(boolean val) {
    return this.totalAttendeeCount;
  }
  
  public Integer getTotalBreakoutSessionCount() {
    return this.totalBreakoutSessionCount;
  }
  
  public Integer getTotalBreakoutSessionCount(boolean val) {
    return this.totalBreakoutSessionCount;
  }
  
  
  public void setTotalAttendeeCount(Integer totalAttendeeCount) {
    this.totalAttendeeCount = totalAttendeeCount;
  }

  public void setTotalBreakoutSessionCount(Integer totalBreakoutSessionCount) {
    this.totalBreakoutSessionCount = totalBreakoutSessionCount;
  }

  public static class Builder {

    
    private Integer totalAttendeeCount;
    private Integer totalBreakoutSessionCount;

    public Builder() {}

    public Builder(MeetingSummaryInfo copy) {
      this.totalAttendeeCount = copy.getTotalAttendeeCount();
      this.totalBreakoutSessionCount = copy.getTotalBreakoutSessionCount();
    }

    /**
     * Example: builder().build() with nothing set records the missing totalAttendeeCount error and
     * throws. builder().totalAttendeeCount(3).build() returns an instance with a null breakout
     * count.
     */
    public MeetingSummaryInfo build() throws ValidationException {
      MeetingSummaryInfo val = new MeetingSummaryInfo(this);
      ValidationError errors = val.validate();
      if (errors.hasErrors()) {
        throw new ValidationException("MeetingSummaryInfo did not validate", errors);
      }
      return val;
    }
    
    public Builder totalAttendeeCount(Integer val) {
      this.totalAttendeeCount = val;
      return this;
    }
    
    public Integer getTotalAttendeeCount() {
      return this.totalAttendeeCount;
    }
    
    public Integer getTotalBreakoutSessionCount() {
      return this.totalBreakoutSessionCount;
    }
    
    public Builder totalBreakoutSessionCount(Integer val) {
      this.totalBreakoutSessionCount = val;
      return this;
    }
  }

}
