package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Information about the GPU
 */
public class GpuInfo implements Validateable {

    /**
     * A description of the GPU
     */
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * The amount of GPU memory in megabytes
     */
    @Expose
    @SerializedName("memoryMegaBytes")
    private Long memoryMegaBytes;

    /**
     * Both properties are required, and every check runs before returning.
     */
    @Override
    public ValidationError validate() {
        ValidationError e = new ValidationError();
        if (getDescription() == null) {
            e.addError("GpuInfo: missing required property description");
        } else {
            // Only the empty string is rejected. A whitespace-only description such as " " passes.
            if (getDescription().isEmpty()) {
                e.addError("GpuInfo: invalid empty value for required string property description");
            }
        }
        if (getMemoryMegaBytes() == null) {
            e.addError("GpuInfo: missing required property memoryMegaBytes");
        } else {
            // The minimum is 1 megabyte. 0 and negatives fail, and 1 passes.
            if (getMemoryMegaBytes() < 1L) {
                e.addError("GpuInfo: property value less than minimum allowed 1 memoryMegaBytes");
            }
        }
        return e;
    }

    public static GpuInfo.Builder builder() {
        return new GpuInfo.Builder();
    }

    public static GpuInfo.Builder builder(GpuInfo instance) {
        return new GpuInfo.Builder(instance);
    }

    /**
     * Default constructor
     */
    private GpuInfo() {
    }

    /**
     * Builder constructor
     * 
     * @param builder
     */
    private GpuInfo(GpuInfo.Builder builder) {
        this.description = builder.description;
        this.memoryMegaBytes = builder.memoryMegaBytes;
    }

    /**
     * A description of the GPU
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getDescription(boolean nullIfBlank) {
        // Whitespace-only counts as blank here, so " " returns null even though validate() accepts
        // it.
        if (nullIfBlank && (this.description == null || this.description.trim().length() == 0))
            return null;
        return description;
    }

    /**
     * A description of the GPU
     * 
     * @param description
     */
    public void setDescription(String description) {
        // An empty string is stored as null, so validate() then reports description as missing
        // rather than empty.
        if (description != null && !description.isEmpty())
            this.description = description;
        else
            this.description = null;
    }

    public String getDescription() {
        return description;
    }

    public Long getMemoryMegaBytes() {
        return memoryMegaBytes;
    }

    /**
     * Always returns the actual content
     * 
     * @param unused
     */
    public Long getMemoryMegaBytes(boolean unused) {
        // The flag is ignored. This returns the same value as getMemoryMegaBytes().
        return memoryMegaBytes;
    }

    public void setMemoryMegaBytes(Long memoryMegaBytes) {
        this.memoryMegaBytes = memoryMegaBytes;
    }

    /**
     * Builder for GpuInfo
     */
    public static class Builder {
        /**
         * A description of the GPU
         */
        private String description;
        /**
         * The amount of GPU memory in megabytes
         */
        private Long memoryMegaBytes;

        public Builder() {
        }

        /**
         * Copies references only. String and Long are immutable.
         */
        public Builder(GpuInfo instance) {
            this.description = instance.getDescription();
            this.memoryMegaBytes = instance.getMemoryMegaBytes();
        }

        /**
         * Validates before returning, so a description of "" or a memoryMegaBytes of 0 makes this
         * throw.
         */
        public GpuInfo build() throws ValidationException {
            GpuInfo message = new GpuInfo(this);
            ValidationError e = message.validate();
            if (e.hasErrors()) {
                throw new ValidationException("GpuInfo did not validate", e);
            }
            return message;
        }

        public GpuInfo.Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * A description of the GPU
         * 
         * 
         * @return String
         */
        public String getDescription() {
            return description;
        }

        /**
         * The amount of GPU memory in megabytes
         * 
         * 
         * @return Long
         */
        public Long getMemoryMegaBytes() {
            return memoryMegaBytes;
        }

        public GpuInfo.Builder memoryMegaBytes(Long memoryMegaBytes) {
            this.memoryMegaBytes = memoryMegaBytes;
            return this;
        }
    }
}
