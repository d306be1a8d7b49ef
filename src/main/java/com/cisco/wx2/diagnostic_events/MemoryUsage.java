/*
 * Carries one memory usage sample as eight Gson-mapped numbers: the CPU and OS bit widths, the
 * process and main-process maximum memory in bytes, and four average and maximum usage figures for
 * the process and the system. validate() checks every field in declaration order and adds one
 * message per failed rule, so a single call reports every problem instead of stopping at the
 * first. Builder.build() constructs the instance, runs validate(), and throws ValidationException
 * carrying the collected errors if any were recorded. Setters and Gson deserialization skip that
 * step, so instances made or changed those ways need validate() called explicitly.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**=========================================================
 * memory usage diagnostic event
 */

public class MemoryUsage implements Validateable {
  
  /**
   * Required but not range-checked, so any non-null value passes, including 0 or a negative
   * number. osBitWidth follows the same rule.
   */
  @Expose
  @SerializedName("cpuBitWidth")
  private Integer cpuBitWidth;
  
  /**
   * Typed as Long rather than Integer, so byte counts above Integer.MAX_VALUE (2^31 - 1) fit.
   * validate requires it to be non-null and at least 0.
   */
  @Expose
  @SerializedName("mainProcessMaximumMemoryBytes")
  private Long mainProcessMaximumMemoryBytes;
  
  @Expose
  @SerializedName("osBitWidth")
  private Integer osBitWidth;
  
  /**
   * validate requires it and bounds it to 0 through 100 inclusive, as it does the other three
   * Usage fields.
   */
  @Expose
  @SerializedName("processAverageMemoryUsage")
  private Integer processAverageMemoryUsage;
  
  @Expose
  @SerializedName("processMaximumMemoryBytes")
  private Long processMaximumMemoryBytes;
  
  @Expose
  @SerializedName("processMaximumMemoryUsage")
  private Integer processMaximumMemoryUsage;
  
  @Expose
  @SerializedName("systemAverageMemoryUsage")
  private Integer systemAverageMemoryUsage;
  
  @Expose
  @SerializedName("systemMaximumMemoryUsage")
  private Integer systemMaximumMemoryUsage;
  
  
  @Override
  public ValidationError validate() {
    ValidationError e = new ValidationError();
    
    // Every field is required, so an empty builder makes validate record eight "missing required
    // property" messages.
    if(getCpuBitWidth() == null) {
        e.addError("MemoryUsage: missing required property cpuBitWidth");
    }

    // The null check has to come first because the comparison unboxes the Long and would throw
    // NullPointerException on null. The else-if also keeps a missing value to a single message.
    if(getMainProcessMaximumMemoryBytes() == null) {
        e.addError("MemoryUsage: missing required property mainProcessMaximumMemoryBytes");
    }else if(getMainProcessMaximumMemoryBytes() < 0L) {
      e.addError("MemoryUsage: property value less than minimum allowed 0 mainProcessMaximumMemoryBytes");
    }

    if(getOsBitWidth() == null) {
        e.addError("MemoryUsage: missing required property osBitWidth");
    }

    // The two bounds are tested separately, but no value can fail both, so each field adds at most
    // one error. Example: 101 adds only the "greater than maximum" message, 0 and 100 add none,
    // and -1 adds only the "less than minimum" message.
    if(getProcessAverageMemoryUsage() == null) {
        e.addError("MemoryUsage: missing required property processAverageMemoryUsage");
    }else {
      if(getProcessAverageMemoryUsage() < 0) {
          e.addError("MemoryUsage: property value less than minimum allowed 0 processAverageMemoryUsage");
      }
      if(getProcessAverageMemoryUsage() > 100) {
          e.addError("MemoryUsage: property value greater than maximum allowed 100 processAverageMemoryUsage");
      }
    }

    // Follows the same non-null, non-negative rule as mainProcessMaximumMemoryBytes. No check
    // relates the two byte counts, so a main-process figure larger than this one passes.
    if(getProcessMaximumMemoryBytes() == null) {
        e.addError("MemoryUsage: missing required property processMaximumMemoryBytes");
    }else if(getProcessMaximumMemoryBytes() < 0L) {
      e.addError("MemoryUsage: property value less than minimum allowed 0 processMaximumMemoryBytes");
    }

    // Maximum is never compared with average either, so an average of 80 with a maximum of 20
    // passes.
    if(getProcessMaximumMemoryUsage() == null) {
        e.addError("MemoryUsage: missing required property processMaximumMemoryUsage");
    }else{
      if(getProcessMaximumMemoryUsage() < 0) {
          e.addError("MemoryUsage: property value less than minimum allowed 0 processMaximumMemoryUsage");
      }
      if(getProcessMaximumMemoryUsage() > 100) {
          e.addError("MemoryUsage: property value greater than maximum allowed 100 processMaximumMemoryUsage");
      }
    }
    
    // The system figures follow the same 0 to 100 rule and are not compared with the process
    // figures.
    if(getSystemAverageMemoryUsage() == null) {
        e.addError("MemoryUsage: missing required property systemAverageMemoryUsage");
    }else{
      if(getSystemAverageMemoryUsage() < 0) {
          e.addError("MemoryUsage: property value less than minimum allowed 0 systemAverageMemoryUsage");
      }
      if(getSystemAverageMemoryUsage() > 100) {
          e.addError("MemoryUsage: property value greater than maximum allowed 100 systemAverageMemoryUsage");
      }
    }
    
    if(getSystemMaximumMemoryUsage() == null) {
        e.addError("MemoryUsage: missing required property systemMaximumMemoryUsage");
    }else{
      if(getSystemMaximumMemoryUsage() < 0) {
          e.addError("MemoryUsage: property value less than minimum allowed 0 systemMaximumMemoryUsage");
      }
      if(getSystemMaximumMemoryUsage() > 100) {
          e.addError("MemoryUsage: property value greater than maximum allowed 100 systemMaximumMemoryUsage");
      }
    }
    
    
    // Returned even when nothing was added, so the caller decides what to do with it, as build()
    // does by testing hasErrors().
    return e;
  }
  
  public static Builder builder() {
    return new Builder();
  }

  public static Builder builder(MemoryUsage val) {
    return new Builder(val);
  }

  private MemoryUsage() {}

  /**
   * Copies all eight values once and does no checking itself, so validation depends on build()
   * calling validate() afterwards.
   */
  private MemoryUsage(Builder builder) {
    this.cpuBitWidth = builder.cpuBitWidth;
    this.mainProcessMaximumMemoryBytes = builder.mainProcessMaximumMemoryBytes;
    this.osBitWidth = builder.osBitWidth;
    this.processAverageMemoryUsage = builder.processAverageMemoryUsage;
    this.processMaximumMemoryBytes = builder.processMaximumMemoryBytes;
    this.processMaximumMemoryUsage = builder.processMaximumMemoryUsage;
    this.systemAverageMemoryUsage = builder.systemAverageMemoryUsage;
    this.systemMaximumMemoryUsage = builder.systemMaximumMemoryUsage;
  }
  
  public Integer getCpuBitWidth() {
    return this.cpuBitWidth;
  }
  
  public Integer getCpuBitWidth(boolean val) {
    return this.cpuBitWidth;
  }
  
  public Long getMainProcessMaximumMemoryBytes() {
    return this.mainProcessMaximumMemoryBytes;
  }
  
  public Long getMainProcessMaximumMemoryBytes(boolean val) {
    return this.mainProcessMaximumMemoryBytes;
  }
  
  public Integer getOsBitWidth() {
    return this.osBitWidth;
  }
  
  public Integer getOsBitWidth(boolean val) {
    return this.osBitWidth;
  }
  
  public Integer getProcessAverageMemoryUsage() {
    return this.processAverageMemoryUsage;
  }
  
  public Integer getProcessAverageMemoryUsage(boolean val) {
    return this.processAverageMemoryUsage;
  }
  
  public Long getProcessMaximumMemoryBytes() {
    return this.processMaximumMemoryBytes;
  }
  
  public Long getProcessMaximumMemoryBytes(boolean val) {
    return this.processMaximumMemoryBytes;
  }
  
  public Integer getProcessMaximumMemoryUsage() {
    return this.processMaximumMemoryUsage;
  }
  
  public Integer getProcessMaximumMemoryUsage(boolean val) {
    return this.processMaximumMemoryUsage;
  }
  
  public Integer getSystemAverageMemoryUsage() {
    return this.systemAverageMemoryUsage;
  }
  
  public Integer getSystemAverageMemoryUsage(boolean val) {
    return this.systemAverageMemoryUsage;
  }

  public Integer getSystemMaximumMemoryUsage() {
    return this.systemMaximumMemoryUsage;
  }
  
  public Integer getSystemMaximumMemoryUsage(boolean val) {
    return this.systemMaximumMemoryUsage;
  }
  
  public void setCpuBitWidth(Integer cpuBitWidth) {
    this.cpuBitWidth = cpuBitWidth;
  }
  
  public void setMainProcessMaximumMemoryBytes(Long mainProcessMaximumMemoryBytes) {
    this.mainProcessMaximumMemoryBytes = mainProcessMaximumMemoryBytes;
  }

  public void setOsBitWidth(Integer osBitWidth) {
    this.osBitWidth = osBitWidth;
  }
  
  public void setProcessAverageMemoryUsage(Integer processAverageMemoryUsage) {
    this.processAverageMemoryUsage = processAverageMemoryUsage;
  }
  
  public void setProcessMaximumMemoryBytes(Long processMaximumMemoryBytes) {
    this.processMaximumMemoryBytes = processMaximumMemoryBytes;
  }
  
  public void setProcessMaximumMemoryUsage(Integer processMaximumMemoryUsage) {
    this.processMaximumMemoryUsage = processMaximumMemoryUsage;
  }
  
  public void setSystemAverageMemoryUsage(Integer systemAverageMemoryUsage) {
    this.systemAverageMemoryUsage = systemAverageMemoryUsage;
  }
  
  public void setSystemMaximumMemoryUsage(Integer systemMaximumMemoryUsage) {
    this.systemMaximumMemoryUsage = systemMaximumMemoryUsage;
  }

  /**
   * A mutable staging object with chaining setters. Its values are checked only when build() is
   * called, and each build() call creates a new MemoryUsage.
   */
  public static class Builder {

    private Integer cpuBitWidth;
    private Long mainProcessMaximumMemoryBytes;
    private Integer osBitWidth;
    private Integer processAverageMemoryUsage;
    private Long processMaximumMemoryBytes;
    private Integer processMaximumMemoryUsage;
    private Integer systemAverageMemoryUsage;
    private Integer systemMaximumMemoryUsage;

    public Builder() {}

    /**
     * Copies values from copy without checking them, so an invalid source stays invalid until
     * build() runs validate(). A null copy throws NullPointerException at the first getter call.
     */
    public Builder(MemoryUsage copy) {
      this.cpuBitWidth = copy.getCpuBitWidth();
      this.mainProcessMaximumMemoryBytes = copy.getMainProcessMaximumMemoryBytes();
      this.osBitWidth = copy.getOsBitWidth();
      this.processAverageMemoryUsage = copy.getProcessAverageMemoryUsage();
      this.processMaximumMemoryBytes = copy.getProcessMaximumMemoryBytes();
      this.processMaximumMemoryUsage = copy.getProcessMaximumMemoryUsage();
      this.systemAverageMemoryUsage = copy.getSystemAverageMemoryUsage();
      this.systemMaximumMemoryUsage = copy.getSystemMaximumMemoryUsage();
    }


    /**
     * Example: a builder with every field set and processAverageMemoryUsage at 150 throws
     * ValidationException whose errors hold only the "greater than maximum allowed 100
     * processAverageMemoryUsage" message. Changing that value to 40 lets build() return the
     * instance.
     */
    public MemoryUsage build() throws ValidationException {
      MemoryUsage val = new MemoryUsage(this);
      ValidationError errors = val.validate();
      if (errors.hasErrors()) {
        throw new ValidationException("MemoryUsage did not validate", errors);
      }
      return val;
    }

    public Builder cpuBitWidth(Integer val) {
      this.cpuBitWidth = val;
      return this;
    }
    
    public Integer getCpuBitWidth() {
      return this.cpuBitWidth;
    }
    
    public Long getMainProcessMaximumMemoryBytes() {
      return mainProcessMaximumMemoryBytes;
    }
    
    public Integer getOsBitWidth() { 
      return this.osBitWidth;
    }
    
    public Integer getProcessAverageMemoryUsage() { 
      return this.processAverageMemoryUsage;
    }
    
    public Long getProcessMaximumMemoryBytes() {
      return this.processMaximumMemoryBytes;
    }
    
    public Integer getProcessMaximumMemoryUsage() {
      return this.processMaximumMemoryUsage;
    }
    
    public Integer getSystemAverageMemoryUsage() {
      return this.systemAverageMemoryUsage;
    }
    
    public Integer getSystemMaximumMemoryUsage() {
      return this.systemMaximumMemoryUsage;
    }
    
    public Builder mainProcessMaximumMemoryBytes(Long val) {
      this.mainProcessMaximumMemoryBytes = val;
      return this;
    }
    
    public Builder osBitWidth(Integer val) {
      this.osBitWidth = val;
      return this;
    }
    
    public Builder processAverageMemoryUsage(Integer val) {
      this.processAverageMemoryUsage = val;
      return this;
    }
    
    public Builder processMaximumMemoryBytes(Long val) {
      this.processMaximumMemoryBytes = val;
      return this;
    }
    
    public Builder processMaximumMemoryUsage(Integer val) {
      this.processMaximumMemoryUsage = val;
      return this;
    }
    
    public Builder systemAverageMemoryUsage(Integer val) {
      this.systemAverageMemoryUsage = val;
      return this;
    }

    public Builder systemMaximumMemoryUsage(Integer val) {
      this.systemMaximumMemoryUsage = val;
      return this;
    }
      
  }

}
