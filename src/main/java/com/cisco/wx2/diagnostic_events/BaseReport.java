/*
 * Shared base for report objects: it holds the identifiers, ingest time and test flag that
 * subclasses carry, and it validates them. The self-typed Builder lets a subclass builder chain
 * the base setters and still get back its own type. A subclass builder supplies getThis and build,
 * and the report constructor receives a builder to copy the three common fields.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.Instant;

@SuppressWarnings("squid:S1104")
public abstract class BaseReport<T extends BaseReport<T>> implements Validateable {

    @Expose
    @SerializedName("identifiers")
    private ReportIdentifiers identifiers;
    @Expose
    @SerializedName("ingestTime")
    private Instant ingestTime;
    @Expose
    @SerializedName("isTest")
    private Boolean isTest;

    @Override
    public ValidationError validate() {
        // identifiers is required, and errors from its own validate are merged into this result. A
        // null ingestTime passes, while one earlier than minInstant is reported as too old.
        final ValidationError validationErrors = new ValidationError();

        if (getIdentifiers() == null) {
            validationErrors.addError("BaseReport: missing required property identifiers");
        } else {
            validationErrors.addValidationErrors(getIdentifiers().validate());
        }

        if ( (getIngestTime() != null) && getIngestTime().isBefore(minInstant) ) {
            validationErrors.addError("BaseReport: invalid Instant value (too old) for datetime property ingestTime");
        }

        // isTest is optional and not validated

        return validationErrors;
    }

    /**
     * Leaves all three fields null, so a report made this way fails validate on identifiers.
     */
    protected BaseReport() {
    }

    /**
     * Copies the three common fields from whichever subclass builder is passed in.
     */
    protected BaseReport(Builder<? extends Builder> builder) {
        this.identifiers = builder.identifiers;
        this.ingestTime = builder.ingestTime;
        this.isTest = builder.isTest;
    }

    public ReportIdentifiers getIdentifiers() {
        return identifiers;
    }

    public ReportIdentifiers getIdentifiers(boolean strict) {
        return identifiers;
    }

    public Instant getIngestTime() {
        return ingestTime;
    }

    /**
     * The boolean-taking getters here ignore strict and return the same values as the plain ones.
     */
    public Instant getIngestTime(boolean strict) {
        return ingestTime;
    }

    public Boolean getIsTest() {
        return isTest;
    }

    public Boolean getIsTest(boolean strict) {
        return isTest;
    }

    public void setIdentifiers(ReportIdentifiers identifiers) {
        this.identifiers = identifiers;
    }

    public void setIngestTime(Instant ingestTime) {
        this.ingestTime = ingestTime;
    }

    public void setIsTest(Boolean isTest) {
        this.isTest = isTest;
    }

    // T is the concrete builder subclass, so the setters can return it for chaining.

    @SuppressWarnings("WeakerAccess")
    public abstract static class Builder<T extends Builder<T>> {

        private ReportIdentifiers identifiers;
        private Instant ingestTime;
        private Boolean isTest;

        public Builder() {
        }

        /**
         * Reads through the report's getters, so a copied builder starts with the same identifiers
         * object reference, not a new one.
         */
        public Builder(BaseReport<? extends BaseReport> copyFrom) {
            this.identifiers = copyFrom.getIdentifiers();
            this.ingestTime = copyFrom.getIngestTime();
            this.isTest = copyFrom.getIsTest();
        }

        /**
         * Each setter returns getThis() instead of this so the call chain keeps the concrete
         * builder type; for example, a subclass builder can call identifiers(...) and then one of
         * its own setters.
         */
        public T identifiers(ReportIdentifiers identifiers) {
            this.identifiers = identifiers;
            return getThis();
        }

        public T ingestTime(Instant ingestTime) {
            this.ingestTime = ingestTime;
            return getThis();
        }

        public T isTest(Boolean isTest) {
            this.isTest = isTest;
            return getThis();
        }

        public abstract BaseReport build() throws ValidationException;

        public ReportIdentifiers getIdentifiers() {
            return identifiers;
        }

        public Instant getIngestTime() {
            return ingestTime;
        }

        public Boolean getIsTest() {
            return isTest;
        }

        // This is required for extending a builder
        protected abstract T getThis();
    }
}
