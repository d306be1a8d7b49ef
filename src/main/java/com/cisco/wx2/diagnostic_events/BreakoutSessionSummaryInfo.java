/*
 * Summarizes a breakout session as six values: an average attendee count, how the session was
 * created, a duration and three counts, with the nested CreateType enum giving the creation kinds.
 * Builder.build copies the builder through the private constructor and then runs validate, which
 * requires each of the six fields to be non-null; otherwise build throws ValidationException. The
 * setters and the no-argument constructor bypass that check. CreateType maps wire strings like
 * "pre-meeting" to constants and falls back to CreateType_UNKNOWN for unrecognised non-empty text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("squid:S1104")
public class BreakoutSessionSummaryInfo implements Validateable {

    /**
     * validate checks only for null, so no relation between this average and subConferenceCount or
     * totalAttendeeCount is enforced; for example, 3.5 with 2 sub-conferences and 0 attendees
     * passes.
     */
    @Expose
    @SerializedName("averageAttendeeCountPerSubConference")
    private Float averageAttendeeCountPerSubConference;
    /**
     * Any CreateType, including CreateType_UNKNOWN, satisfies validate; only null is reported.
     */
    @Expose
    @SerializedName("createType")
    private CreateType createType;
    /**
     * validate has no range check on the Integer fields, so zero or negative values such as a
     * duration of -1 are accepted.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;
    @Expose
    @SerializedName("subConferenceCount")
    private Integer subConferenceCount;
    @Expose
    @SerializedName("totalAttendeeCount")
    private Integer totalAttendeeCount;
    @Expose
    @SerializedName("totalHostJoinedCount")
    private Integer totalHostJoinedCount;

    @Override
    public ValidationError validate() {
        // All six checks run and add to the same ValidationError, so a builder with only
        // createType set gets five missing-property messages at once.
        final ValidationError validationErrors = new ValidationError();

        if (getAverageAttendeeCountPerSubConference() == null) {
            validationErrors.addError(
                    "BreakoutSessionSummaryInfo: missing required property averageAttendeeCountPerSubConference");
        }

        if (getCreateType() == null) {
            validationErrors.addError("BreakoutSessionSummaryInfo: missing required property createType");
        }

        if (getDuration() == null) {
            validationErrors.addError("BreakoutSessionSummaryInfo: missing required property duration");
        }

        if (getSubConferenceCount() == null) {
            validationErrors.addError("BreakoutSessionSummaryInfo: missing required property subConferenceCount");
        }

        if (getTotalAttendeeCount() == null) {
            validationErrors.addError("BreakoutSessionSummaryInfo: missing required property totalAttendeeCount");
        }

        if (getTotalHostJoinedCount() == null) {
            validationErrors.addError("BreakoutSessionSummaryInfo: missing required property totalHostJoinedCount");
        }

        return validationErrors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(BreakoutSessionSummaryInfo copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * Leaves every field null, so an object made this way fails all six checks in validate until
     * the setters fill it in.
     */
    private BreakoutSessionSummaryInfo() {
    }

    private BreakoutSessionSummaryInfo(Builder builder) {
        this.averageAttendeeCountPerSubConference = builder.averageAttendeeCountPerSubConference;
        this.createType = builder.createType;
        this.duration = builder.duration;
        this.subConferenceCount = builder.subConferenceCount;
        this.totalAttendeeCount = builder.totalAttendeeCount;
        this.totalHostJoinedCount = builder.totalHostJoinedCount;
    }

    public Float getAverageAttendeeCountPerSubConference() {
        return averageAttendeeCountPerSubConference;
    }

    /**
     * None of the boolean-taking getters in this class reads the strict flag; each returns the
     * stored value, null included.
     */
    public Float getAverageAttendeeCountPerSubConference(boolean strict) {
        return averageAttendeeCountPerSubConference;
    }

    public CreateType getCreateType() {
        return createType;
    }

    public CreateType getCreateType(boolean strict) {
        return createType;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getDuration(boolean strict) {
        return duration;
    }

    public Integer getSubConferenceCount() {
        return subConferenceCount;
    }

    public Integer getSubConferenceCount(boolean strict) {
        return subConferenceCount;
    }

    public Integer getTotalAttendeeCount() {
        return totalAttendeeCount;
    }

    public Integer getTotalAttendeeCount(boolean strict) {
        return totalAttendeeCount;
    }

    public Integer getTotalHostJoinedCount() {
        return totalHostJoinedCount;
    }

    public Integer getTotalHostJoinedCount(boolean strict) {
        return totalHostJoinedCount;
    }

    /**
     * Setters store values without checking, so an object returned by build can be made invalid
     * afterwards; calling validate again reports it.
     */
    public void setAverageAttendeeCountPerSubConference(Float averageAttendeeCountPerSubConference) {
        this.averageAttendeeCountPerSubConference = averageAttendeeCountPerSubConference;
    }

    public void setCreateType(CreateType createType) {
        this.createType = createType;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setSubConferenceCount(Integer subConferenceCount) {
        this.subConferenceCount = subConferenceCount;
    }

    public void setTotalAttendeeCount(Integer totalAttendeeCount) {
        this.totalAttendeeCount = totalAttendeeCount;
    }

    public void setTotalHostJoinedCount(Integer totalHostJoinedCount) {
        this.totalHostJoinedCount = totalHostJoinedCount;
    }

    public enum CreateType {

        @SerializedName("CreateType_UNKNOWN")
        CreateType_UNKNOWN("CreateType_UNKNOWN"),
        @SerializedName("pre-meeting")
        PRE_MEETING("pre-meeting"),
        @SerializedName("in-meeting")
        IN_MEETING("in-meeting");
        private final String value;
        /**
         * Built once from values() when the enum loads and keyed by wire value, so each fromValue
         * lookup is a single map get.
         */
        private static final Map<String, CreateType> CONSTANTS = new HashMap<>();

        static {
            for (CreateType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        CreateType(String value) {
            this.value = value;
        }

        /**
         * Case-sensitive. "in-meeting" gives IN_MEETING; an unrecognised non-empty value such as
         * "IN_MEETING" gives CreateType_UNKNOWN; "" or null throws IllegalArgumentException.
         */
        public static CreateType fromValue(String value) {
            final CreateType constant = CONSTANTS.get(value);
            if (constant == null) {
                // Unrecognised non-empty values map to the UNKNOWN constant; empty or null values are rejected.
                if ( (value != null) && !value.isEmpty() ) {
                    return CONSTANTS.get("CreateType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

        /**
         * Returns the wire value, not the constant name.
         */
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }
    }

    public static class Builder {

        private Float averageAttendeeCountPerSubConference;
        private CreateType createType;
        private Integer duration;
        private Integer subConferenceCount;
        private Integer totalAttendeeCount;
        private Integer totalHostJoinedCount;

        public Builder() {
        }

        /**
         * Copies all six fields from an existing object, so builder(existing) followed by one
         * setter and build produces a modified copy that is validated again.
         */
        public Builder(BreakoutSessionSummaryInfo copyFrom) {
            this.averageAttendeeCountPerSubConference = copyFrom.getAverageAttendeeCountPerSubConference();
            this.createType = copyFrom.getCreateType();
            this.duration = copyFrom.getDuration();
            this.subConferenceCount = copyFrom.getSubConferenceCount();
            this.totalAttendeeCount = copyFrom.getTotalAttendeeCount();
            this.totalHostJoinedCount = copyFrom.getTotalHostJoinedCount();
        }

        /**
         * Validation happens only here. The builder accepts nulls and keeps them until build,
         * which then throws ValidationException carrying the errors from validate instead of
         * returning a partial object.
         */
        public BreakoutSessionSummaryInfo build() throws ValidationException {
            final BreakoutSessionSummaryInfo breakoutSessionSummaryInfo = new BreakoutSessionSummaryInfo(this);

            final ValidationError validationError = breakoutSessionSummaryInfo.validate();

            if (validationError.hasErrors()) {
                throw new ValidationException("BreakoutSessionSummaryInfo did not validate", validationError);
            }

            return breakoutSessionSummaryInfo;
        }

        public Builder averageAttendeeCountPerSubConference(Float averageAttendeeCountPerSubConference) {
            this.averageAttendeeCountPerSubConference = averageAttendeeCountPerSubConference;
            return this;
        }

        public Builder createType(CreateType createType) {
            this.createType = createType;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public Float getAverageAttendeeCountPerSubConference() {
            return averageAttendeeCountPerSubConference;
        }

        public CreateType getCreateType() {
            return createType;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getSubConferenceCount() {
            return subConferenceCount;
        }

        public Integer getTotalAttendeeCount() {
            return totalAttendeeCount;
        }

        public Integer getTotalHostJoinedCount() {
            return totalHostJoinedCount;
        }

        public Builder subConferenceCount(Integer subConferenceCount) {
            this.subConferenceCount = subConferenceCount;
            return this;
        }

        public Builder totalAttendeeCount(Integer totalAttendeeCount) {
            this.totalAttendeeCount = totalAttendeeCount;
            return this;
        }

        public Builder totalHostJoinedCount(Integer totalHostJoinedCount) {
            this.totalHostJoinedCount = totalHostJoinedCount;
            return this;
        }
    }
}
