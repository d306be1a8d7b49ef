/*
 * Describes a CPU by its architecture, clock speed in gigahertz, a description and a core count,
 * mapped to JSON through @SerializedName. The Builder gathers values, and build() constructs the
 * object, then runs validate(). validate() requires every field, checks that clock speed is at
 * least 0 and that there is at least 1 core, and any failure makes build() throw
 * ValidationException with all collected messages. Setters on a built object apply no checks, and
 * setDescription stores null instead of an empty string. Architecture converts between constants
 * and wire strings such as "arm64".
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CpuInfo implements Validateable
{
    @Override
    public ValidationError validate()
    {
        // Each field is checked on its own and all failures are collected. Example:
        // clockSpeedGigaHertz -1.5f with numberOfCores 0 gives two minimum-value messages, while
        // 0.0f and 1 both pass because the bounds are inclusive.
        ValidationError error = new ValidationError();
        // Any Architecture constant passes, including Architecture_UNKNOWN and UNKNOWN; only null
        // is rejected.
        if (getArchitecture() == null) {
            error.addError("CpuInfo: missing required property architecture");
        }
        if (getClockSpeedGigaHertz() == null) {
            error.addError("CpuInfo: missing required property clockSpeedGigaHertz");
        } else if (getClockSpeedGigaHertz() < 0.0f) {
            error.addError("CpuInfo: property value less than minimum allowed 0 clockSpeedGigaHertz");
        }
        if (getDescription() == null) {
            error.addError("CpuInfo: missing required property description");
        } else if (getDescription().isEmpty()) {
            error.addError("CpuInfo: invalid empty value for required string property description");
        }
        if (getNumberOfCores() == null) {
            error.addError("CpuInfo: missing required property numberOfCores");
        } else if (getNumberOfCores() < 1) {
            error.addError("CpuInfo: property value less than minimum allowed 1 numberOfCores");
        }
        return error;
    }


    @Expose
    @SerializedName("architecture")
    private Architecture architecture;

    @Expose
    @SerializedName("clockSpeedGigaHertz")
    private Float clockSpeedGigaHertz;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Boxed types let a value absent from the JSON stay null, so validate() reports it as missing
     * instead of seeing 0.
     */
    @Expose
    @SerializedName("numberOfCores")
    private Long numberOfCores;


    /**
     * Create a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a new builder and copy all fields from the provided object.
     */
    public static Builder builder(CpuInfo o)
    {
        return new Builder(o);
    }


    /**
     * Builder for {@link CpuInfo}.
     */
    public static class Builder
    {
        private Architecture architecture;

        private Float clockSpeedGigaHertz;

        private String description;

        private Long numberOfCores;


        public Builder()
        {
            super();

        }

        public Builder(CpuInfo o)
        {
            this.architecture = o.getArchitecture();
            this.clockSpeedGigaHertz = o.getClockSpeedGigaHertz();
            this.description = o.getDescription();
            this.numberOfCores = o.getNumberOfCores();

        }

        /**
         * A CpuInfo leaves build() only if validate() found no error; otherwise the exception
         * carries the ValidationError with every message.
         */
        public CpuInfo build() throws ValidationException
        {
            CpuInfo that = new CpuInfo(this);
            ValidationError error = that.validate();
            if (error.hasErrors())
            {
                throw new ValidationException(
                        "CpuInfo did not validate", error);
            }
            return that;
        }

        public Builder architecture(Architecture v) {
            architecture = v;
            return this;
        }
        public Architecture getArchitecture()
        {
            return this.architecture;
        }



        public Builder clockSpeedGigaHertz(Float v) {
            clockSpeedGigaHertz = v;
            return this;
        }
        public Float getClockSpeedGigaHertz()
        {
            return this.clockSpeedGigaHertz;
        }



        public Builder description(String v) {
            description = v;
            return this;
        }
        public String getDescription()
        {
            return this.description;
        }



        public Builder numberOfCores(Long v) {
            numberOfCores = v;
            return this;
        }
        public Long getNumberOfCores()
        {
            return this.numberOfCores;
        }



    }  // Builder

    private CpuInfo()
    {
        super();
    }

    private CpuInfo(Builder builder)
    {
        super();
        this.architecture = builder.architecture;
        this.clockSpeedGigaHertz = builder.clockSpeedGigaHertz;
        this.description = builder.description;
        this.numberOfCores = builder.numberOfCores;

    }

    /**
     * With nullIfBlank true, null, "" and whitespace-only descriptions return null; a value such
     * as "Intel i7" comes back unchanged either way.
     */
    public String getDescription(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (description == null || description.trim().length() == 0)
            {
                return null;
            }
        }
        return this.description;
    }

    /**
     * Turns null and "" into null, so validate() reports the field as missing rather than empty. "
     * " is stored as given and passes validate().
     */
    public void setDescription(String description)
    {
        if (description == null || description.isEmpty())
        {
            this.description = null;
        }
        else
        {
            this.description = description;
        }
    }




    public Architecture getArchitecture()
    {
        return this.architecture;
    }

    /**
     * The flag is ignored for non-String fields, and the stored value is returned.
     */
    public Architecture getArchitecture(boolean nullIfBlank)
    {
        return this.architecture;
    }



    public Float getClockSpeedGigaHertz()
    {
        return this.clockSpeedGigaHertz;
    }

    public Float getClockSpeedGigaHertz(boolean nullIfBlank)
    {
        return this.clockSpeedGigaHertz;
    }



    public String getDescription()
    {
        return this.description;
    }



    public Long getNumberOfCores()
    {
        return this.numberOfCores;
    }

    public Long getNumberOfCores(boolean nullIfBlank)
    {
        return this.numberOfCores;
    }





    public void setArchitecture(Architecture v) {
        this.architecture = v;
    }


    public void setClockSpeedGigaHertz(Float v) {
        this.clockSpeedGigaHertz = v;
    }


    /**
     * No minimum check here: setNumberOfCores(0L) is accepted, and only a later validate() call
     * reports it.
     */
    public void setNumberOfCores(Long v) {
        this.numberOfCores = v;
    }


    /**
     * Two fallback-like constants exist. Architecture_UNKNOWN is what fromValue returns for
     * unrecognised strings, and UNKNOWN is the constant for the wire value "unknown". So
     * fromValue("unknown") gives UNKNOWN, while fromValue("Unknown") gives Architecture_UNKNOWN.
     */
    public enum Architecture {

        @SerializedName("Architecture_UNKNOWN")
        Architecture_UNKNOWN("Architecture_UNKNOWN"),
        @SerializedName("intel32")
        INTEL32("intel32"),
        @SerializedName("intel64")
        INTEL64("intel64"),
        @SerializedName("amd64")
        AMD64("amd64"),
        @SerializedName("arm32")
        ARM32("arm32"),
        @SerializedName("arm64")
        ARM64("arm64"),
        @SerializedName("unknown")
        UNKNOWN("unknown");
        private final String value;
        /**
         * Built by the static block from each constant's wire string, so lookups use "amd64" and
         * not the constant name AMD64.
         */
        private final static Map<String, Architecture> CONSTANTS = new HashMap<String, Architecture>();

        static {
            for (Architecture c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        Architecture(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * The match on the wire string is exact and case-sensitive: "arm64" gives ARM64, while
         * "ARM64" gives Architecture_UNKNOWN. Null or "" throws IllegalArgumentException.
         */
        public static Architecture fromValue(String value) {
            Architecture constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&(!value.isEmpty())) {
                    // unrecognised non-empty values map to the UNKNOWN constant
                    return CONSTANTS.get("Architecture_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
