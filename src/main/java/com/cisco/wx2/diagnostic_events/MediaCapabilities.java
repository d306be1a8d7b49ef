package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both rx and tx are required, and each must pass its own MediaCapability validation.
 */
public class MediaCapabilities implements Validateable {
    @Expose
    @SerializedName("rx")
    private MediaCapability rx;
    @Expose
    @SerializedName("tx")
    private MediaCapability tx;

    /**
     * A present rx or tx is also validated, and its errors are merged into the same
     * ValidationError. A null one yields only the missing-property error. For example, an rx
     * missing video together with a null tx gives two errors.
     */
    @Override
    public ValidationError validate() {
        final ValidationError e = new ValidationError();
        if (getRx() == null) {
            e.addError("MediaCapabilities: missing required property rx");
        } else {
            e.addValidationErrors(getRx().validate());
        }
        if (getTx() == null) {
            e.addError("MediaCapabilities: missing required property tx");
        } else {
            e.addValidationErrors(getTx().validate());
        }
        return e;
    }

    /**
     * Get a builder for the MediaCapabilities class
     * @return  a builder for the MediaCapabilities class
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Get a builder for the MediaCapabilities class initialized with the values of an existing instance.
     * @param instance  initial values for the builder
     * @return  a builder for the MediaCapabilities class
     */
    public static Builder builder(MediaCapabilities instance) {
        return new Builder(instance);
    }

    // this prevents direct access to the constructor. Use a builder instead
    private MediaCapabilities() {
    }

    /**
     * Create a new MediaCapabilities instance from a builder
     * @param builder  the source builder
     */
    private MediaCapabilities(Builder builder) {
        // The built instance holds the same MediaCapability objects the Builder was given; they
        // are not copied.
        this.rx = builder.rx;
        this.tx = builder.tx;
    }

    /**
     * Get the value of the rx property.
     * @return  the property value
     */
    public MediaCapability getRx() {
        return rx;
    }

    /**
     * Get the value of the rx property.
     * @param unmodifiable  not used; the stored value is returned as is.
     * @return  the property value
     */
    public MediaCapability getRx(boolean unmodifiable) {
        return rx;
    }

    /**
     * Get the value of the tx property.
     * @return  the property value
     */
    public MediaCapability getTx() {
        return tx;
    }

    /**
     * Get the value of the tx property.
     * @param unmodifiable  not used; the stored value is returned as is.
     * @return  the property value
     */
    public MediaCapability getTx(boolean unmodifiable) {
        return tx;
    }

    /**
     * Set the value of the rx property.
     * @param rx  the new property value
     */
    public void setRx(MediaCapability rx) {
        this.rx = rx;
    }

    /**
     * Set the value of the tx property.
     * @param tx  the new property value
     */
    public void setTx(MediaCapability tx) {
        this.tx = tx;
    }

    /**
     * A builder for the MediaCapabilities class
     */
    public static class Builder {
        /** Create a new Builder instance */
        public Builder() {
        }

        /**
         * Create a new Builder instance initialized with values from an existing MediaCapabilities instance.
         * @param instance  initial values for the Builder
         */
        public Builder(MediaCapabilities instance) {
            // Makes a deep copy through MediaCapability's builder, which validates. If the source
            // rx has a null flag, that build() throws, the exception is dropped and rx stays null
            // here. This Builder's build() then reports rx as missing, not the nested flag.
            try {
                this.rx = instance.getRx() == null ? null : MediaCapability.builder(instance.getRx()).build();
            } catch (Exception ignore) {
            }
            // The same rule as rx applies: a tx that fails its own validation is left null here.
            try {
                this.tx = instance.getTx() == null ? null : MediaCapability.builder(instance.getTx()).build();
            } catch (Exception ignore) {
            }
        }

        /**
         * Create a new MediaCapabilities instance from this Builder
         * @return a new MediaCapabilities instance
         * @throws ValidationException Thrown when the new instance didn't pass validation
         */
        public MediaCapabilities build() throws ValidationException {
            final MediaCapabilities instance = new MediaCapabilities(this);
            final ValidationError e = instance.validate();
            if (e.hasErrors()) {
                throw new ValidationException("MediaCapabilities did not validate", e);
            }
            return instance;
        }

        /**
         * Set the value of the rx property.
         * @param rx  the new property value
         * @return this Builder
         */
        public Builder rx(MediaCapability rx) {
            this.rx = rx;
            return this;
        }

        /**
         * Set the value of the tx property.
         * @param tx  the new property value
         * @return this Builder
         */
        public Builder tx(MediaCapability tx) {
            this.tx = tx;
            return this;
        }

        /**
         * Get the value of the rx property.
         * @return  the property value
         */
        public MediaCapability getRx() {
            return rx;
        }

        /**
         * Get the value of the tx property.
         * @return  the property value
         */
        public MediaCapability getTx() {
            return tx;
        }

        private MediaCapability rx;
        private MediaCapability tx;
    }
}
