package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.joda.time.Instant;

/**
 * Generic Media Quality or Call usage report.
 */
public class Report
    implements Validateable {
  /**
   * Time that the report arrived
   */
  @Expose
  @SerializedName("eventArrivalTime")
  private Instant eventArrivalTime;

  /**
   * Specific report
   */
  @Expose
  @SerializedName("report")
  private BaseReport report;

  /**
   * Unique report identifier
   */
  @Expose
  @SerializedName("reportId")
  private UUID reportId;

  /**
   * Time that the specific report was generated
   */
  @Expose
  @SerializedName("reportTime")
  private Instant reportTime;

  /**
   * Type of report
   */
  @Expose
  @SerializedName("reportType")
  private ReportType reportType;

  /**
   * Report Version
   */
  @Expose
  @SerializedName("reportVersion")
  private Integer reportVersion;

  /**
   * Type of report
   */
  public enum ReportType {
    /**
     * Invalid Report Type
     */
    @SerializedName("ReportType_UNKNOWN")
    ReportType_UNKNOWN("ReportType_UNKNOWN"),
    /**
     * Interval Report
     */
    @SerializedName("interval")
    INTERVAL("interval"),
    /**
     * Summary Report
     */
    @SerializedName("summary")
    SUMMARY("summary");
    private final String value;
    private final static Map<String, ReportType> CONSTANTS = new HashMap<>();

    static {
      // An enum constructor may not touch the enum's static fields, so the map is filled here,
      // after all constants exist.
      for (ReportType c: values()) {
        CONSTANTS.put(c.value, c);
      }
    }

    private ReportType(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      // Returns the wire string, so INTERVAL prints as "interval".
      return this.value;
    }

    public String value() {
      return this.value;
    }

    /**
     * Lookup is by wire string and is case-sensitive. "summary" gives SUMMARY, "SUMMARY" gives
     * ReportType_UNKNOWN, while an empty string or null throws IllegalArgumentException carrying
     * the input.
     */
    public static ReportType fromValue(String value) {
      ReportType constant = CONSTANTS.get(value);
      if (constant == null) {
        if ((value != null) && !value.isEmpty()) {
          return CONSTANTS.get("ReportType_UNKNOWN");
        }
        throw new IllegalArgumentException(value);
      } else {
        return constant;
      }
    }
  }

  /**
   * validate() for Report
   */
  @Override
  public ValidationError validate() {
    ValidationError ve = new ValidationError();

    // eventArrivalTime is optional and is range-checked only when present. isBefore is strict, so
    // exactly minInstant is accepted.
    if ((getEventArrivalTime()!= null)&&getEventArrivalTime().isBefore(Validateable.minInstant)) {
      ve.addError("Report: invalid Instant value (too old) for datetime property eventArrivalTime");
    }
    if (getReport()== null) {
      ve.addError("Report: missing required property report");
    } else {
      // Errors of the nested report are merged into this one, so a single ValidationException
      // lists problems at both levels.
      ve.addValidationErrors(getReport().validate());
    }
    if (getReportId() == null) {
      ve.addError("Report: missing required property reportId");
    }
    if (getReportTime()== null) {
      ve.addError("Report: missing required property reportTime");
    } else if (getReportTime().isBefore(Validateable.minInstant)) {
      ve.addError("Report: invalid Instant value (too old) for datetime property reportTime");
    }
    if (getReportType() == null) {
      ve.addError("Report: missing required property reportType");
    }
    if (getReportVersion() == null) {
      ve.addError("Report: missing required property reportVersion");
    }

    // A Report with nothing set yields five errors: report, reportId, reportTime, reportType and
    // reportVersion. eventArrivalTime adds none.
    return ve;
  }

  /**
   * Creates a builder for Report.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a builder for Report that is initialized to the given instance.
   */
  public static Builder builder(Report instance) {
    return new Builder(instance);
  }

  /**
   * Gson can create instances through a private no-arg constructor; those skip build() and are
   * unchecked until validate() is called.
   */
  private Report() {}

  private Report(Builder b) {
    this.eventArrivalTime = b.eventArrivalTime;
    this.report = b.report;
    this.reportId = b.reportId;
    this.reportTime = b.reportTime;
    this.reportType = b.reportType;
    this.reportVersion = b.reportVersion;
  }

  /**
   * Returns the property eventArrivalTime.
   *
   * @return eventArrivalTime
   */
  public Instant getEventArrivalTime() {
    return this.getEventArrivalTime(true);
  }

  /**
   * Returns the property eventArrivalTime.
   *
   * @param defaultOK Return a non-null default if eventArrivalTime is not set and there is a default available.
   *
   * @return eventArrivalTime
   */
  public Instant getEventArrivalTime(boolean defaultOK) {
    return eventArrivalTime;
  }
  /**
   * Returns the property report.
   *
   * @return report
   */
  public BaseReport getReport() {
    return this.getReport(true);
  }

  /**
   * Returns the property report.
   *
   * @param defaultOK Return a non-null default if report is not set and there is a default available.
   *
   * @return report
   */
  public BaseReport getReport(boolean defaultOK) {
    return report;
  }
  /**
   * Returns the property reportId.
   *
   * @return reportId
   */
  public UUID getReportId() {
    return this.getReportId(true);
  }

  /**
   * Returns the property reportId.
   *
   * @param defaultOK Return a non-null default if reportId is not set and there is a default available.
   *
   * @return reportId
   */
  public UUID getReportId(boolean defaultOK) {
    return reportId;
  }
  /**
   * Returns the property reportTime.
   *
   * @return reportTime
   */
  public Instant getReportTime() {
    return this.getReportTime(true);
  }

  /**
   * Returns the property reportTime.
   *
   * @param defaultOK Return a non-null default if reportTime is not set and there is a default available.
   *
   * @return reportTime
   */
  public Instant getReportTime(boolean defaultOK) {
    return reportTime;
  }
  /**
   * Returns the property reportType.
   *
   * @return reportType
   */
  public ReportType getReportType() {
    return this.getReportType(true);
  }

  /**
   * Returns the property reportType.
   *
   * @param defaultOK Return a non-null default if reportType is not set and there is a default available.
   *
   * @return reportType
   */
  public ReportType getReportType(boolean defaultOK) {
    return reportType;
  }
  /**
   * Returns the property reportVersion.
   *
   * @return reportVersion
   */
  public Integer getReportVersion() {
    return this.getReportVersion(true);
  }

  /**
   * Returns the property reportVersion.
   *
   * @param defaultOK Return a non-null default if reportVersion is not set and there is a default available.
   *
   * @return reportVersion
   */
  public Integer getReportVersion(boolean defaultOK) {
    return reportVersion;
  }

  /**
   * Set the eventArrivalTime property.
   */
  public void setEventArrivalTime(final Instant eventArrivalTime) {
    this.eventArrivalTime = eventArrivalTime;
  }

  /**
   * Set the report property.
   */
  public void setReport(final BaseReport report) {
    this.report = report;
  }

  /**
   * Set the reportId property.
   */
  public void setReportId(final UUID reportId) {
    this.reportId = reportId;
  }

  /**
   * Set the reportTime property.
   */
  public void setReportTime(final Instant reportTime) {
    this.reportTime = reportTime;
  }

  /**
   * Set the reportType property.
   */
  public void setReportType(final ReportType reportType) {
    this.reportType = reportType;
  }

  /**
   * Set the reportVersion property.
   */
  public void setReportVersion(final Integer reportVersion) {
    this.reportVersion = reportVersion;
  }

  /**
   * Builder for Report.
   */
  public static class Builder {
    private Instant eventArrivalTime;
    private BaseReport report;
    private UUID reportId;
    private Instant reportTime;
    private ReportType reportType;
    private Integer reportVersion;


    public Builder() {
    }

    public Builder(Report source) {
      this.eventArrivalTime = source.getEventArrivalTime();
      // Rebuild the nested report through its own builder; if that fails the report stays unset.
      try {
        // Each branch rebuilds the nested report through its own build(), which validates it
        // again. MediaQualityReport is tested last, so a report that is also one of the earlier
        // types is rebuilt by that type's builder. A report matching none of these types leaves
        // this field null.
        if ( source.getReport() instanceof com.cisco.wx2.diagnostic_events.CallUsageReport) {
          this.report = CallUsageReport.builder( (CallUsageReport)source.getReport() ).build();
        } else if (source.getReport() instanceof com.cisco.wx2.diagnostic_events.MediaQualitySummaryReport) {
          this.report = MediaQualitySummaryReport.builder( (MediaQualitySummaryReport)source.getReport()).build();
        } else if (source.getReport() instanceof com.cisco.wx2.diagnostic_events.PreSetupCascadeReport) {
          this.report = PreSetupCascadeReport.builder( (PreSetupCascadeReport)source.getReport()).build();
        } else if (source.getReport() instanceof com.cisco.wx2.diagnostic_events.CascadeMediaQualityReport) {
          this.report = CascadeMediaQualityReport.builder( (CascadeMediaQualityReport)source.getReport()).build();
        } else if (source.getReport() instanceof MediaQualityReport) {
          this.report = MediaQualityReport.builder( (MediaQualityReport)source.getReport()).build();
        }
      } catch( Exception ex ) {
      }
      // UUID, Joda Instant, the enum and Integer are immutable, so the builder shares these values
      // with the source.
      this.reportId = source.getReportId();
      this.reportTime = source.getReportTime();
      this.reportType = source.getReportType();
      this.reportVersion = source.getReportVersion();
    }

   /**
    * Validate and build a Report.
    *
    * @throws ValidationException if the fields aren't valid.
    */
    public Report build() throws ValidationException {
      // Validation recurses into the nested report. A nested report left unset by the copy
      // constructor surfaces here as a missing report.
      Report rv = new Report(this);

      ValidationError ve = rv.validate();
      if (ve.hasErrors()) {
        throw new ValidationException("Report did not validate", ve);
      }

      return rv;
    }

    /**
     * Returns the property eventArrivalTime.
     *
     * @return eventArrivalTime
     */
    public Instant getEventArrivalTime() {
      return eventArrivalTime;
    }

    /**
     * Returns the property report.
     *
     * @return report
     */
    public BaseReport getReport() {
      return report;
    }

    /**
     * Returns the property reportId.
     *
     * @return reportId
     */
    public UUID getReportId() {
      return reportId;
    }

    /**
     * Returns the property reportTime.
     *
     * @return reportTime
     */
    public Instant getReportTime() {
      return reportTime;
    }

    /**
     * Returns the property reportType.
     *
     * @return reportType
     */
    public ReportType getReportType() {
      return reportType;
    }

    /**
     * Returns the property reportVersion.
     *
     * @return reportVersion
     */
    public Integer getReportVersion() {
      return reportVersion;
    }

    /**
     * Set the property eventArrivalTime.
     */
    public Builder eventArrivalTime(Instant value) {
      this.eventArrivalTime = value;
      return this;
    }

    /**
     * Set the property report.
     */
    public Builder report(BaseReport value) {
      // Stores the report without validating it; its errors appear only when build() calls
      // validate().
      this.report = value;
      return this;
    }

    /**
     * Set the property reportId.
     */
    public Builder reportId(UUID value) {
      this.reportId = value;
      return this;
    }

    /**
     * Set the property reportTime.
     */
    public Builder reportTime(Instant value) {
      this.reportTime = value;
      return this;
    }

    /**
     * Set the property reportType.
     */
    public Builder reportType(ReportType value) {
      this.reportType = value;
      return this;
    }

    /**
     * Set the property reportVersion.
     */
    public Builder reportVersion(Integer value) {
      this.reportVersion = value;
      return this;
    }
  }
}
