/*
 * Describes the host conditions for one media quality interval: CPU, GPU and memory details,
 * peripherals, a peer reflexive IP string and four CPU percentages, all mapped for Gson. Only
 * peerReflexiveIP is required. validate() checks that it is present and non-empty, bounds each CPU
 * percentage that is set to 0 through 100 inclusive, and merges errors from nested objects and
 * list entries. Instances come only from the nested Builder, whose build() throws
 * ValidationException when validate() collects any message. The String setter and getter overload
 * treat empty or blank values as absent, while the builder stores strings untouched.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MQEIntervalMetadata implements Validateable {
    @Expose
    @SerializedName("cpuInfo")
    private CpuInfo cpuInfo;

    @Expose
    @SerializedName("defaultGpuInfo")
    private GpuInfo defaultGpuInfo;

    @Expose
    @SerializedName("memoryUsage")
    private MemoryUsage memoryUsage;

    @Expose
    @SerializedName("otherGpuInfo")
    private List<GpuInfo> otherGpuInfo;

    @Expose
    @SerializedName("peerReflexiveIP")
    private String peerReflexiveIP;

    @Expose
    @SerializedName("peripherals")
    private List<Peripheral> peripherals;

	/**
	 * Percentages are boxed Integers, so null means not reported; validate() range-checks them
	 * only when set.
	 */
	@Expose
	@SerializedName("processAverageCPU")
	private Integer processAverageCPU;

	@Expose
	@SerializedName("processMaximumCPU")
	private Integer processMaximumCPU;

	@Expose
	@SerializedName("systemAverageCPU")
	private Integer systemAverageCPU;

	@Expose
	@SerializedName("systemMaximumCPU")
	private Integer systemMaximumCPU;

    /**
     * Optional objects and lists are validated only when present, and null list entries are
     * skipped. The IP check uses isEmpty, not trim, so a single space passes here even though
     * getPeerReflexiveIP(true) treats it as blank.
     */
    public ValidationError validate() {
        ValidationError rval = new ValidationError();
        if ( getCpuInfo() != null ) {
            rval.addValidationErrors(getCpuInfo().validate());
        }
        if ( getDefaultGpuInfo() != null ) {
            rval.addValidationErrors(getDefaultGpuInfo().validate());
        }
        if ( getMemoryUsage() != null ) {
            rval.addValidationErrors(getMemoryUsage().validate());
        }
        if ( getOtherGpuInfo() != null ) {
            for ( GpuInfo oneOtherGpuInfo : getOtherGpuInfo() ) {
                if ( oneOtherGpuInfo != null ) {
                    rval.addValidationErrors(oneOtherGpuInfo.validate());
                }
            }
        }
        // A null IP and an empty IP produce different messages: missing versus invalid empty
        // value.
        if ( getPeerReflexiveIP() == null ) {
            rval.addError("MQEIntervalMetadata: missing required property peerReflexiveIP");
        }
        else {
            if ( getPeerReflexiveIP().isEmpty() ) {
                rval.addError("MQEIntervalMetadata: invalid empty value for required string property peerReflexiveIP");
            }
        }
        // Each peripheral's own rules apply; one bad entry adds its messages without stopping the
        // checks on later entries.
        if ( getPeripherals() != null ) {
            for ( Peripheral onePeripheral : getPeripherals() ) {
                if ( onePeripheral != null ) {
                    rval.addValidationErrors(onePeripheral.validate());
                }
            }
        }
		// Both bounds are inclusive: 0 and 100 pass, -1 gives the minimum message and 101 the
		// maximum message; at most one of the two can fire for a single value.
		if ( getProcessAverageCPU() != null ) {
			if ( getProcessAverageCPU() < 0 ) {
				rval.addError("MQEIntervalMetadata: property value less than minimum allowed 0 processAverageCPU");
			}
			if ( getProcessAverageCPU() > 100 ) {
				rval.addError("MQEIntervalMetadata: property value greater than maximum allowed 100 processAverageCPU");
			}
		}
		if ( getProcessMaximumCPU() != null ) {
			if ( getProcessMaximumCPU() < 0 ) {
				rval.addError("MQEIntervalMetadata: property value less than minimum allowed 0 processMaximumCPU");
			}
			if ( getProcessMaximumCPU() > 100 ) {
				rval.addError("MQEIntervalMetadata: property value greater than maximum allowed 100 processMaximumCPU");
			}
		}
		if ( getSystemAverageCPU() != null ) {
			if ( getSystemAverageCPU() < 0 ) {
				rval.addError("MQEIntervalMetadata: property value less than minimum allowed 0 systemAverageCPU");
			}
			if ( getSystemAverageCPU() > 100 ) {
				rval.addError("MQEIntervalMetadata: property value greater than maximum allowed 100 systemAverageCPU");
			}
		}
		if ( getSystemMaximumCPU() != null ) {
			if ( getSystemMaximumCPU() < 0 ) {
				rval.addError("MQEIntervalMetadata: property value less than minimum allowed 0 systemMaximumCPU");
			}
			if ( getSystemMaximumCPU() > 100 ) {
				rval.addError("MQEIntervalMetadata: property value greater than maximum allowed 100 systemMaximumCPU");
			}
		}
        return rval;
    }
    
    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(MQEIntervalMetadata original) {
        return new Builder(original);
    }

    private MQEIntervalMetadata() {
        // this must be private as it will not pass the validation in its
        // default state. Use the builder method to set up this object.
    }

    /**
     * Lists are taken by reference from the builder, so the object shares them with whoever passed
     * them in.
     */
    private MQEIntervalMetadata(Builder aBuilder) {
        this.cpuInfo = aBuilder.cpuInfo;
        this.defaultGpuInfo = aBuilder.defaultGpuInfo;
        this.memoryUsage = aBuilder.memoryUsage;
        this.otherGpuInfo = aBuilder.otherGpuInfo;
        this.peerReflexiveIP = aBuilder.peerReflexiveIP;
        this.peripherals = aBuilder.peripherals;
		this.processAverageCPU = aBuilder.processAverageCPU;
		this.processMaximumCPU = aBuilder.processMaximumCPU;
		this.systemAverageCPU = aBuilder.systemAverageCPU;
		this.systemMaximumCPU = aBuilder.systemMaximumCPU;
    }

    /**
     * With ignoreBlank true, null or whitespace-only values come back as null; for example "  "
     * returns null, while with false the same string is returned as stored.
     */
    public String getPeerReflexiveIP(boolean ignoreBlank) {
        if ( ignoreBlank ) {
            if ( this.peerReflexiveIP == null || this.peerReflexiveIP.trim().length() == 0 ) {
                return null;
            }
        }
        return this.peerReflexiveIP;
    }

    /**
     * Empty input is stored as null, so validate() then reports the property as missing rather
     * than empty; whitespace-only input such as " " is stored as given and still passes
     * validate().
     */
    public void setPeerReflexiveIP (String peerReflexiveIP) {
        if ( peerReflexiveIP == null || peerReflexiveIP.isEmpty()) {
            this.peerReflexiveIP = null;
        }
        else {
            this.peerReflexiveIP = peerReflexiveIP;
        }
    }
    public CpuInfo getCpuInfo() {
        return this.cpuInfo;
    }

    /**
     * Only getPeerReflexiveIP reads the ignoreBlank flag; this and the other overloads return the
     * field unchanged.
     */
    public CpuInfo getCpuInfo(boolean ignoreBlank) {
        return this.cpuInfo;
    }

    public GpuInfo getDefaultGpuInfo() {
        return this.defaultGpuInfo;
    }

    public GpuInfo getDefaultGpuInfo(boolean ignoreBlank) {
        return this.defaultGpuInfo;
    }

    public MemoryUsage getMemoryUsage() {
        return this.memoryUsage;
    }

    public MemoryUsage getMemoryUsage(boolean ignoreBlank) {
        return this.memoryUsage;
    }

    public List<GpuInfo> getOtherGpuInfo() {
        return this.otherGpuInfo;
    }

    public List<GpuInfo> getOtherGpuInfo(boolean ignoreBlank) {
        return this.otherGpuInfo;
    }

    public String getPeerReflexiveIP() {
        return this.peerReflexiveIP;
    }

    public List<Peripheral> getPeripherals() {
        return this.peripherals;
    }

    public List<Peripheral> getPeripherals(boolean ignoreBlank) {
        return this.peripherals;
    }

	public Integer getProcessAverageCPU() {
		return this.processAverageCPU;
	
	}
	public Integer getProcessAverageCPU(boolean ignoreBlank) {
		return this.processAverageCPU;
	
	}

	public Integer getProcessMaximumCPU() {
		return this.processMaximumCPU;
	
	}
	public Integer getProcessMaximumCPU(boolean ignoreBlank) {
		return this.processMaximumCPU;
	
	}

	public Integer getSystemAverageCPU() {
		return this.systemAverageCPU;
	
	}
	public Integer getSystemAverageCPU(boolean ignoreBlank) {
		return this.systemAverageCPU;
	
	}

	public Integer getSystemMaximumCPU() {
		return this.systemMaximumCPU;
	
	}
	public Integer getSystemMaximumCPU(boolean ignoreBlank) {
		return this.systemMaximumCPU;
	
	}

    public void setCpuInfo(CpuInfo cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public void setDefaultGpuInfo(GpuInfo defaultGpuInfo) {
        this.defaultGpuInfo = defaultGpuInfo;
    }

    public void setMemoryUsage(MemoryUsage memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setOtherGpuInfo(List<GpuInfo> otherGpuInfo) {
        this.otherGpuInfo = otherGpuInfo;
    }

    public void setPeripherals(List<Peripheral> peripherals) {
        this.peripherals = peripherals;
    }

	/**
	 * Setters do not re-run validation, so a value such as 150 can be set on a built object
	 * without error.
	 */
	public void setProcessAverageCPU(Integer processAverageCPU) {
		this.processAverageCPU = processAverageCPU;

	}

	public void setProcessMaximumCPU(Integer processMaximumCPU) {
		this.processMaximumCPU = processMaximumCPU;

	}

	public void setSystemAverageCPU(Integer systemAverageCPU) {
		this.systemAverageCPU = systemAverageCPU;

	}

	public void setSystemMaximumCPU(Integer systemMaximumCPU) {
		this.systemMaximumCPU = systemMaximumCPU;

	}

    public static class Builder {
        private CpuInfo cpuInfo;
        private GpuInfo defaultGpuInfo;
        private MemoryUsage memoryUsage;
        private List<GpuInfo> otherGpuInfo;
        private String peerReflexiveIP;
        private List<Peripheral> peripherals;
		private Integer processAverageCPU;
		private Integer processMaximumCPU;
		private Integer systemAverageCPU;
		private Integer systemMaximumCPU;

        /**
         * peerReflexiveIP starts null, so build() fails until it is set to a non-empty string.
         */
        public Builder() {

        }

        /**
         * The original must not be null: the first three try blocks catch the NullPointerException
         * from its getters, but original.getOtherGpuInfo() below is outside any try and throws to
         * the caller.
         */
        public Builder(MQEIntervalMetadata original) {
            try {
                // A nested object that fails to rebuild is left null; because cpuInfo,
                // defaultGpuInfo and memoryUsage are optional, the copy can still pass build().
                this.cpuInfo = CpuInfo.builder(original.getCpuInfo()).build();
            }
            catch ( Exception e ) {
                // if we got a bad value from the original we just drop it.
            }
            try {
                this.defaultGpuInfo = GpuInfo.builder(original.getDefaultGpuInfo()).build();
            }
            catch ( Exception e ) {
                // if we got a bad value from the original we just drop it.
            }
            try {
                this.memoryUsage = MemoryUsage.builder(original.getMemoryUsage()).build();
            }
            catch ( Exception e ) {
                // if we got a bad value from the original we just drop it.
            }
            // Failing list entries are kept as the original instances, so the copied list holds as
            // many entries as the original.
            if ( original.getOtherGpuInfo() != null ) {
                this.otherGpuInfo = new ArrayList<GpuInfo>();
                for ( GpuInfo oneOriginalOtherGpuInfo : original.getOtherGpuInfo() ) {
                    try {
                        // Entries are rebuilt into a new ArrayList, so later adds or removals on
                        // the original list do not reach the copy.
                        this.otherGpuInfo.add(GpuInfo.builder(oneOriginalOtherGpuInfo).build());
                    }
                    catch ( Exception e ) {
                        this.otherGpuInfo.add(oneOriginalOtherGpuInfo);
                    }
                }
            }
            // Copied without the empty-to-null step of setPeerReflexiveIP, so an empty original
            // value stays empty and build() on the copy reports it as invalid.
            this.peerReflexiveIP = original.getPeerReflexiveIP();
            if ( original.getPeripherals() != null ) {
                this.peripherals = new ArrayList<Peripheral>();
                for ( Peripheral oneOriginalPeripheral : original.getPeripherals() ) {
                    try {
                        this.peripherals.add(Peripheral.builder(oneOriginalPeripheral).build());
                    }
                    catch ( Exception e ) {
                        this.peripherals.add(oneOriginalPeripheral);
                    }
                }
            }
			// Integer values are immutable and copied as is, so an out-of-range percentage in the
			// original carries over and makes build() on the copy throw.
			this.processAverageCPU = original.getProcessAverageCPU();
			this.processMaximumCPU = original.getProcessMaximumCPU();
			this.systemAverageCPU = original.getSystemAverageCPU();
			this.systemMaximumCPU = original.getSystemMaximumCPU();
        }

        /**
         * Constructs the object first and then validates it; for example, processMaximumCPU 120
         * with a null peerReflexiveIP yields two messages inside one ValidationException.
         */
        public MQEIntervalMetadata build() throws ValidationException {
            MQEIntervalMetadata object = new MQEIntervalMetadata(this);
            ValidationError validationError = object.validate();
            if ( validationError.hasErrors()) {
                throw new ValidationException("MQEIntervalMetadata did not validate", validationError);
            }
            return object;
        }

        public Builder cpuInfo(CpuInfo cpuInfo) {
            this.cpuInfo = cpuInfo;
            return this;
        }

        public Builder defaultGpuInfo(GpuInfo defaultGpuInfo) {
            this.defaultGpuInfo = defaultGpuInfo;
            return this;
        }

        /**
         * Builder getters return the current values, including list references the caller can
         * still change.
         */
        public CpuInfo getCpuInfo() {
            return this.cpuInfo;
        }

        public GpuInfo getDefaultGpuInfo() {
            return this.defaultGpuInfo;
        }

        public MemoryUsage getMemoryUsage() {
            return this.memoryUsage;
        }

        public List<GpuInfo> getOtherGpuInfo() {
            return this.otherGpuInfo;
        }

        public String getPeerReflexiveIP() {
            return this.peerReflexiveIP;
        }

        public List<Peripheral> getPeripherals() {
            return this.peripherals;
        }

		public Integer getProcessAverageCPU() {
			return this.processAverageCPU;
		
		}

		public Integer getProcessMaximumCPU() {
			return this.processMaximumCPU;
		
		}

		public Integer getSystemAverageCPU() {
			return this.systemAverageCPU;
		
		}

		public Integer getSystemMaximumCPU() {
			return this.systemMaximumCPU;
		
		}

        public Builder memoryUsage(MemoryUsage memoryUsage) {
            this.memoryUsage = memoryUsage;
            return this;
        }

        /**
         * Takes the caller's list itself; null entries are allowed and validate() skips them.
         */
        public Builder otherGpuInfo(List<GpuInfo> otherGpuInfo) {
            this.otherGpuInfo = otherGpuInfo;
            return this;
        }

        /**
         * Stores the string as given; unlike setPeerReflexiveIP, an empty string stays empty, and
         * validate() then reports it as an invalid empty value rather than as missing.
         */
        public Builder peerReflexiveIP(String peerReflexiveIP) {
            this.peerReflexiveIP = peerReflexiveIP;
            return this;
        }

        public Builder peripherals(List<Peripheral> peripherals) {
            this.peripherals = peripherals;
            return this;
        }

		public Builder processAverageCPU(Integer processAverageCPU) {
			this.processAverageCPU = processAverageCPU;
			return this;
		
		}

		public Builder processMaximumCPU(Integer processMaximumCPU) {
			this.processMaximumCPU = processMaximumCPU;
			return this;
		
		}

		public Builder systemAverageCPU(Integer systemAverageCPU) {
			this.systemAverageCPU = systemAverageCPU;
			return this;
		
		}

		public Builder systemMaximumCPU(Integer systemMaximumCPU) {
			this.systemMaximumCPU = systemMaximumCPU;
			return this;
		
		}

    }
}
