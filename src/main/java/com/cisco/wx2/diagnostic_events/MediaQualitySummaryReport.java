/*
 * Concrete report type that adds nothing to BaseReport; instances come only from its Builder,
 * which is constructed from a source report. build() constructs the report, runs validate() and
 * throws ValidationException carrying the collected errors rather than returning an invalid
 * report, and getThis returns this Builder so inherited setters chain with the concrete type.
 */
package com.cisco.wx2.diagnostic_events;

/**
 * Summary of a session's media quality: a report with only the base report's properties.
 */
public class MediaQualitySummaryReport extends BaseReport<MediaQualitySummaryReport> {

    public static MediaQualitySummaryReport.Builder builder(MediaQualitySummaryReport source) {
        return new MediaQualitySummaryReport.Builder(source);
    }

    private MediaQualitySummaryReport(MediaQualitySummaryReport.Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseReport.Builder<MediaQualitySummaryReport.Builder> {

        public Builder(MediaQualitySummaryReport source) {
            super(source);
        }

        @Override
        public MediaQualitySummaryReport build() throws ValidationException {
            MediaQualitySummaryReport built = new MediaQualitySummaryReport(this);
            ValidationError error = built.validate();
            if (error.hasErrors()) {
                throw new ValidationException("MediaQualitySummaryReport did not validate", error);
            }
            return built;
        }

        @Override
        protected MediaQualitySummaryReport.Builder getThis() {
            return this;
        }
    }
}
