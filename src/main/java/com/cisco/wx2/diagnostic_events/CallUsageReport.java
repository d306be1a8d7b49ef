/*
 * Holds a call usage report as a Gson-mapped object with three required parts: report metadata, a
 * report name and the usage report itself. Instances are made through Builder, which copies its
 * fields into a new report and then runs validate, throwing ValidationException if any check
 * failed. Setters on a built report change fields with no further check. validate starts from the
 * base report's errors, adds one message for each missing required part and merges the nested
 * metadata and usage-report errors, so a single call lists every problem rather than stopping at
 * the first.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CallUsageReport extends com.cisco.wx2.diagnostic_events.BaseReport<CallUsageReport> {

    @SerializedName("metadata") @Expose private ReportMetadata               metadata;
    @SerializedName("name")     @Expose private Name                         name;
    @SerializedName("usageReport") @Expose private UsageReport               usageReport;

    public enum Name {
        @SerializedName(value="Name_UNKNOWN", alternate={}) Name_UNKNOWN ("Name_UNKNOWN"),
        @SerializedName(value="wxc_sip_call_usage_report", alternate={}) WXC_SIP_CALL_USAGE_REPORT ("wxc_sip_call_usage_report");
        private final String value;
        /**
         * Keyed by wire string, not constant name. It is filled in the static block because an
         * enum constructor may not touch this non-constant static field, which is still unset
         * while the constants are being created.
         */
        private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

        static {
            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Name(String value) {
            this.value = value;
        }

        /**
         * Matches only the exact, case-sensitive wire string. Any other non-empty input gives
         * Name_UNKNOWN; null and "" throw IllegalArgumentException with the input as its message.
         */
        public static Name fromValue(String value) {
            // Example: "wxc_sip_call_usage_report" maps to WXC_SIP_CALL_USAGE_REPORT, but the
            // constant name "WXC_SIP_CALL_USAGE_REPORT" is not a key, so it yields Name_UNKNOWN.
            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value== null)||value.isEmpty()) {
                } else {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

        /**
         * Returns the wire string, so Enum.valueOf on this text fails for
         * WXC_SIP_CALL_USAGE_REPORT, whose constant name differs; use fromValue to map the text
         * back to a constant.
         */
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

    }

    public ValidationError validate() {
        // Starts from the base class's error list, so inherited checks come first, and every check
        // below runs even after an earlier one fails. A Name_UNKNOWN name passes, since only null
        // is rejected.
        ValidationError error = super.validate();
        ValidationError tempError;
        if (this.getMetadata() == null) {
            error.addError("CallUsageReport: missing required property metadata");
        } else {
            tempError = this.getMetadata().validate();
            error.addValidationErrors(tempError);
        }
        if (this.getName() == null) {
            error.addError("CallUsageReport: missing required property name");
        }
        if (this.getUsageReport() == null) {
            error.addError("CallUsageReport: missing required property usageReport");
        } else {
            tempError = this.getUsageReport().validate();
            error.addValidationErrors(tempError);
        }
        return error;
    }

    public static CallUsageReport.Builder builder() {
        return new CallUsageReport.Builder();
    }

    public static CallUsageReport.Builder builder(CallUsageReport cur) {
        return new CallUsageReport.Builder(cur);
    }

    /**
     * Leaves every field null. Being private, it is reachable only from this class or by
     * reflection, as Gson uses when it builds an instance from JSON.
     */
    private CallUsageReport() {
        // do nothing
    }

    private CallUsageReport(CallUsageReport.Builder builder) {
        super(builder);
        this.metadata = builder.metadata;
        this.name = builder.name;
        this.usageReport = builder.usageReport;
    }

    public ReportMetadata getMetadata() {
        return this.metadata;
    }

    /**
     * The flag is not read; this returns the same field as getMetadata().
     */
    public ReportMetadata getMetadata(boolean b) {
        return this.metadata;
    }

    public Name getName() {
        return this.name;
    }

    public Name getName(boolean b) {
        return this.name;
    }

    public UsageReport getUsageReport() {
        return this.usageReport;
    }

    public UsageReport getUsageReport(boolean b) {
        return this.usageReport;
    }

    public void setMetadata(ReportMetadata metadata) {
        this.metadata = metadata;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setUsageReport(UsageReport usageReport) {
        this.usageReport = usageReport;
    }

    public static class Builder extends com.cisco.wx2.diagnostic_events.BaseReport.Builder<CallUsageReport.Builder> {

        private ReportMetadata               metadata;
        private Name                         name;
        private UsageReport                  usageReport;

        public Builder() {

        }

        /**
         * Copies field references, so the new builder and the source report share the same nested
         * metadata and usage-report objects.
         */
        public Builder(CallUsageReport callUsageReport) {
            super(callUsageReport);
            this.metadata = callUsageReport.getMetadata();
            this.name = callUsageReport.getName();
            this.usageReport = callUsageReport.getUsageReport();
        }

        public CallUsageReport.Builder metadata(ReportMetadata metadata) {
            this.metadata = metadata;
            return this.getThis();
        }

        public CallUsageReport.Builder name(Name name) {
            this.name = name;
            return this.getThis();
        }

        public CallUsageReport.Builder usageReport(UsageReport usageReport) {
            this.usageReport = usageReport;
            return this.getThis();
        }

        /**
         * The report is constructed before it is validated, so a failed build throws away a
         * populated object, and the exception carries the complete ValidationError.
         */
        public CallUsageReport build() throws ValidationException {
            CallUsageReport result = new CallUsageReport(this);
            ValidationError error = result.validate();
            if (error.hasErrors()) {
                throw new ValidationException("CallUsageReport did not validate", error);
            }
            return result;
        }

        public ReportMetadata getMetadata() {
            return this.metadata;
        }

        public Name getName() {
            return this.name;
        }

        /**
         * Each fluent setter returns through this, giving the caller a CallUsageReport.Builder for
         * further chaining.
         */
        protected CallUsageReport.Builder getThis() {
            return this;
        }

        public UsageReport getUsageReport() {
            return this.usageReport;
        }

    }

}
