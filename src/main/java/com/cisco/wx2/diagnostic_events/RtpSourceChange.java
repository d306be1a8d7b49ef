package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents structure for number (amount) of changes in RTP source identifiers.
 */
public class RtpSourceChange implements Validateable {

    /**
     * Both counts are required and must be zero or more. No upper bound is checked.
     */
    @Expose
    @SerializedName("csrcChanges")
    private Long csrcChanges;

    @Expose
    @SerializedName("ssrcChanges")
    private Long ssrcChanges;

    /**
     * Validate this instance of RtpSourceChange.
     */
    @Override
    public ValidationError validate() {
        // Each field is checked independently, so a missing csrcChanges and a negative ssrcChanges
        // produce two errors in one result. This method never throws.
        ValidationError validationError = new ValidationError();

        if ( null == csrcChanges )
            validationError.addError("RtpSourceChange: missing required property csrcChanges");
        else if ( csrcChanges < 0l )
            validationError.addError(
                "RtpSourceChange: property value less than minimum allowed 0 csrcChanges");

        if ( null == ssrcChanges )
            validationError.addError("RtpSourceChange: missing required property ssrcChanges");
        else if ( ssrcChanges < 0l )
            validationError.addError(
                "RtpSourceChange: property value less than minimum allowed 0 ssrcChanges");

        return validationError;
    }

    /**
     * Create a new instance of RtpSourceChange.Builder, which can be
     * used to build instances of RtpSourceChange.
     */
    public static Builder builder() {
        return new RtpSourceChange.Builder();
    }

    /**
     * Create a new instance of RtpSourceChange.Builder, using data from
     * an existing instance of RtpSourceChange.
     */
    public static Builder builder(RtpSourceChange existingInstance) {
        return new RtpSourceChange.Builder(existingInstance);
    }

    /**
     * A private no-argument constructor lets Gson fill fields by reflection. Instances made that
     * way are checked only if validate() is called.
     */
    private RtpSourceChange() {}

    private RtpSourceChange(Builder builder) {
        this.csrcChanges = builder.csrcChanges;
        this.ssrcChanges = builder.ssrcChanges;
    }

    /**
     * Get the csrcChanges property.
     */
    public Long getCsrcChanges() {
        return this.csrcChanges;
    }

    /**
     * Get the csrcChanges property; the flag is ignored.
     */
    public Long getCsrcChanges(
        boolean doFullInit) {
        return this.csrcChanges;
    }

    /**
     * Get the ssrcChanges property.
     */
    public Long getSsrcChanges() {
        return this.ssrcChanges;
    }

    /**
     * Get the ssrcChanges property; the flag is ignored.
     */
    public Long getSsrcChanges(
        boolean doFullInit) {
        return this.ssrcChanges;
    }

    /**
     * Set the csrcChanges property.
     */
    public void setCsrcChanges(
        Long csrcChanges) {
        // No range check here. A negative or null count is stored, and only validate() reports it.
        this.csrcChanges = csrcChanges;
    }

    /**
     * Set the ssrcChanges property.
     */
    public void setSsrcChanges(
        Long ssrcChanges) {
        // No range check here. A negative or null count is stored, and only validate() reports it.
        this.ssrcChanges = ssrcChanges;
    }

    /**
     * Builder for building new instances of RtpSourceChange.
     */
    public static class Builder {

        private Long csrcChanges;
        private Long ssrcChanges;

        public Builder() {}

        /**
         * existingInstance must not be null. Both Longs are immutable, so the copy and the
         * original share nothing that can change.
         */
        public Builder(RtpSourceChange existingInstance) {
            this.csrcChanges = existingInstance.getCsrcChanges();
            this.ssrcChanges = existingInstance.getSsrcChanges();
        }

        /**
         * Build a new instance of RtpSourceChange. Will throw ValidationException 
         * if new instance does not validate.
         */
        public RtpSourceChange build() throws ValidationException {
            // Validation happens only here, so a null or negative count fails at build(), not at
            // the builder setter.
            RtpSourceChange newInstance = new RtpSourceChange(this);
            ValidationError validationError = newInstance.validate();
            if ( validationError.hasErrors() )
                throw new ValidationException("RtpSourceChange did not validate", validationError);
            return newInstance;
        }

        /**
         * Set the csrcChanges property.
         */
        public Builder csrcChanges(
            Long csrcChanges) {
            this.csrcChanges = csrcChanges;
            return this;
        }

        /**
         * Get the csrcChanges property.
         */
        public Long getCsrcChanges() {
            return this.csrcChanges;
        }

        /**
         * Get the ssrcChanges property.
         */
        public Long getSsrcChanges() {
            return this.ssrcChanges;
        }

        /**
         * Set the ssrcChanges property.
         */
        public Builder ssrcChanges(
            Long ssrcChanges) {
            this.ssrcChanges = ssrcChanges;
            return this;
        }

    }

}
