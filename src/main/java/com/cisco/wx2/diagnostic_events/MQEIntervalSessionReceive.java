/*
 * Holds one interval's receive-side media session statistics as a JSON-mapped object: Gson
 * annotations give each field its JSON name, plain getters and setters expose the fields, and a
 * nested Builder assembles instances. Builder.build() hands the builder's fields to the private
 * constructor, then runs validate(), which collects every missing required value and recurses into
 * nested objects, and throws ValidationException if anything was recorded, so an instance returned
 * by build() passed validation at that moment. Builder(from) copies an existing instance and
 * rebuilds its nested objects through their own builders. Setters and the no-args constructor skip
 * validation, so objects made that way are checked only when validate() is called. TransportType
 * maps wire strings to enum constants.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements Validateable through validate(); every check there tests only for null, so zero,
 * negative or very large counts and bitrates all pass.
 */
public class MQEIntervalSessionReceive implements Validateable {

    /**
     * Gathers every problem into one ValidationError instead of stopping at the first, so a caller
     * sees all gaps at once. Example: an object with only a valid common set makes 17 addError
     * calls, one for each required Long or enum field, and adds no nested errors.
     */
    @Override
    public ValidationError validate() {
        ValidationError errors = new ValidationError();

        // common is the one required nested object: null adds a missing-property error, otherwise
        // its own validate() result is merged in, so errors inside common surface through this
        // object.
        if (getCommon() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property common");
        } else {
            errors.addValidationErrors(getCommon().validate());
        }
        if (getDtlsBitrate() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property dtlsBitrate");
        }
        if (getDtlsPackets() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property dtlsPackets");
        }
        if (getFecBitrate() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property fecBitrate");
        }
        if (getFecPackets() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property fecPackets");
        }
        if (getMaxBitrate() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property maxBitrate");
        }
        if (getMediaHopByHopLost() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property mediaHopByHopLost");
        }
        if (getRtcpBitrate() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property rtcpBitrate");
        }
        if (getRtcpPackets() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property rtcpPackets");
        }
        if (getRtpBitrate() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property rtpBitrate");
        }
        if (getRtpHopByHopLost() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property rtpHopByHopLost");
        }
        if (getRtpPackets() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property rtpPackets");
        }
        if (getRtpRecovered() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property rtpRecovered");
        }
        // rtxBitrate and rtxPackets are optional: a null value adds no error here.
        getRtxBitrate();
        getRtxPackets();
        // Optional nested objects are validated only when present; an absent one adds nothing, a
        // present one merges in its own errors.
        if (getRxRtcpInfo() != null) {
            errors.addValidationErrors(getRxRtcpInfo().validate());
        }
        if (getSrtcpUnprotectErrorDetails() != null) {
            errors.addValidationErrors(getSrtcpUnprotectErrorDetails().validate());
        }
        // srtcpUnprotectErrors is required even though its details object above is optional; the
        // SRTP count and details below follow the same pairing.
        if (getSrtcpUnprotectErrors() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property srtcpUnprotectErrors");
        }
        if (getSrtpUnprotectErrorDetails() != null) {
            errors.addValidationErrors(getSrtpUnprotectErrorDetails().validate());
        }
        if (getSrtpUnprotectErrors() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property srtpUnprotectErrors");
        }
        if (getStunBitrate() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property stunBitrate");
        }
        if (getStunPackets() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property stunPackets");
        }
        // Only null is rejected; TransportType_UNKNOWN counts as a present value and passes.
        if (getTransportType() == null) {
            errors.addError("MQEIntervalSessionReceive: missing required property transportType");
        }

        return errors;
    }


    /**
     * Wire values for the session's transport; each constant stores its string, which value() and
     * toString() return and which keys the CONSTANTS map.
     */
    public enum TransportType {
        @SerializedName("TransportType_UNKNOWN")
        TransportType_UNKNOWN("TransportType_UNKNOWN"),
        @SerializedName("UDP")
        UDP("UDP"),
        @SerializedName("TCP")
        TCP("TCP"),
        @SerializedName("xTLS")
        XTLS("xTLS"),
        @SerializedName("TLS")
        TLS("TLS");
        private final String value;
        /**
         * Lookup table from wire string to constant, filled once by the static block when the enum
         * class initializes.
         */
        private final static Map<String, MQEIntervalSessionReceive.TransportType> CONSTANTS = new HashMap<String, MQEIntervalSessionReceive.TransportType>();

        static {
            // Static initializers run in source order, so CONSTANTS already exists when this loop
            // fills it; values() yields all five constants, giving five entries.
            MQEIntervalSessionReceive.TransportType[] types = MQEIntervalSessionReceive.TransportType.values();
            for (MQEIntervalSessionReceive.TransportType c: types) {
                CONSTANTS.put(c.value, c);
            }
        }

        TransportType(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string, e.g. "xTLS" for XTLS, whereas the built-in name() would give
         * "XTLS".
         */
        public String value() {
            return this.value;
        }

        /**
         * Looks up the wire string, so "xTLS" matches and "XTLS" does not. Any non-empty string
         * with no entry gives TransportType_UNKNOWN; null and the empty string end in
         * IllegalArgumentException.
         */
        public static MQEIntervalSessionReceive.TransportType fromValue(String value) {
            MQEIntervalSessionReceive.TransportType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    // The fallback is fetched from the same map, where the loop stored
                    // TransportType_UNKNOWN under its own string; if that constant's string
                    // changed, this lookup would return null instead of a constant.
                    return CONSTANTS.get("TransportType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

        /**
         * Also returns the wire string, so string concatenation and logging show "xTLS" rather
         * than the constant name.
         */
        @Override
        public String toString() {
            return this.value;
        }

    }

    /**
     * Starts an empty builder; every field begins null, so build() throws unless all 18 required
     * values are supplied.
     */
    public static MQEIntervalSessionReceive.Builder builder() {
        return new MQEIntervalSessionReceive.Builder();
    }


    /**
     * Starts a builder preloaded from an existing instance, for copy-and-modify; see Builder(from)
     * for how nested objects are copied.
     */
    public static MQEIntervalSessionReceive.Builder builder(MQEIntervalSessionReceive from) {
        return new MQEIntervalSessionReceive.Builder(from);
    }

    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("common")
    private MQEIntervalSessionCommon common;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("dtlsBitrate")
    private Long dtlsBitrate;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("dtlsPackets")
    private Long dtlsPackets;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("fecBitrate")
    private Long fecBitrate;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("fecPackets")
    private Long fecPackets;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("maxBitrate")
    private Long maxBitrate;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("mediaHopByHopLost")
    private Long mediaHopByHopLost;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("rtcpBitrate")
    private Long rtcpBitrate;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("rtcpPackets")
    private Long rtcpPackets;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("rtpBitrate")
    private Long rtpBitrate;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("rtpHopByHopLost")
    private Long rtpHopByHopLost;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("rtpPackets")
    private Long rtpPackets;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("rtpRecovered")
    private Long rtpRecovered;
    /**
     * Optional; validate() accepts null here.
     */
    @Expose
    @SerializedName("rtxBitrate")
    private Long rtxBitrate;
    /**
     * Optional; validate() accepts null here.
     */
    @Expose
    @SerializedName("rtxPackets")
    private Long rtxPackets;
    /**
     * Optional nested RTCP block; validated only when non-null.
     */
    @Expose
    @SerializedName("rxRtcpInfo")
    private RTCPIntervalInfo rxRtcpInfo;
    /**
     * Optional; uses the same SRTPUnprotectErrorDetail type as srtpUnprotectErrorDetails and is
     * validated only when non-null.
     */
    @Expose
    @SerializedName("srtcpUnprotectErrorDetails")
    private SRTPUnprotectErrorDetail srtcpUnprotectErrorDetails;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("srtcpUnprotectErrors")
    private Long srtcpUnprotectErrors;
    /**
     * Optional SRTP counterpart of srtcpUnprotectErrorDetails; validated only when non-null.
     */
    @Expose
    @SerializedName("srtpUnprotectErrorDetails")
    private SRTPUnprotectErrorDetail srtpUnprotectErrorDetails;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("srtpUnprotectErrors")
    private Long srtpUnprotectErrors;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("stunBitrate")
    private Long stunBitrate;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("stunPackets")
    private Long stunPackets;
    /**
    
     * (Required)
     * 
     */
    @Expose
    @SerializedName("transportType")
    private MQEIntervalSessionReceive.TransportType transportType;

    /**
     * No args constructor for use in serialization
     * 
     */
    private MQEIntervalSessionReceive() {
    }

    /**
     * Copies every builder field by reference and checks nothing; being private, it is reached
     * from outside this class only through Builder.build(), which validates the result right
     * after.
     */
    private MQEIntervalSessionReceive(MQEIntervalSessionReceive.Builder builder) {
        this.common = builder.common;
        this.dtlsBitrate = builder.dtlsBitrate;
        this.dtlsPackets = builder.dtlsPackets;
        this.fecBitrate = builder.fecBitrate;
        this.fecPackets = builder.fecPackets;
        this.maxBitrate = builder.maxBitrate;
        this.mediaHopByHopLost = builder.mediaHopByHopLost;
        this.rtcpBitrate = builder.rtcpBitrate;
        this.rtcpPackets = builder.rtcpPackets;
        this.rtpBitrate = builder.rtpBitrate;
        this.rtpHopByHopLost = builder.rtpHopByHopLost;
        this.rtpPackets = builder.rtpPackets;
        this.rtpRecovered = builder.rtpRecovered;
        this.rtxBitrate = builder.rtxBitrate;
        this.rtxPackets = builder.rtxPackets;
        this.rxRtcpInfo = builder.rxRtcpInfo;
        this.srtcpUnprotectErrorDetails = builder.srtcpUnprotectErrorDetails;
        this.srtcpUnprotectErrors = builder.srtcpUnprotectErrors;
        this.srtpUnprotectErrorDetails = builder.srtpUnprotectErrorDetails;
        this.srtpUnprotectErrors = builder.srtpUnprotectErrors;
        this.stunBitrate = builder.stunBitrate;
        this.stunPackets = builder.stunPackets;
        this.transportType = builder.transportType;
    }

    /**
    
     * (Required)
     * 
     */
    public MQEIntervalSessionCommon getCommon() {
        return common;
    }

    /**
     * This overload ignores its boolean argument and returns the same field as the no-argument
     * getter; every field getter of this class has such a pair.
     */
    public MQEIntervalSessionCommon getCommon(boolean compatibilityWithMirnaFalseLimit) {
        return common;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getDtlsBitrate() {
        return dtlsBitrate;
    }

    public Long getDtlsBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return dtlsBitrate;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getDtlsPackets() {
        return dtlsPackets;
    }

    public Long getDtlsPackets(boolean compatibilityWithMirnaFalseLimit) {
        return dtlsPackets;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getFecBitrate() {
        return fecBitrate;
    }

    public Long getFecBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return fecBitrate;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getFecPackets() {
        return fecPackets;
    }

    public Long getFecPackets(boolean compatibilityWithMirnaFalseLimit) {
        return fecPackets;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getMaxBitrate() {
        return maxBitrate;
    }

    public Long getMaxBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return maxBitrate;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getMediaHopByHopLost() {
        return mediaHopByHopLost;
    }

    public Long getMediaHopByHopLost(boolean compatibilityWithMirnaFalseLimit) {
        return mediaHopByHopLost;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getRtcpBitrate() {
        return rtcpBitrate;
    }

    public Long getRtcpBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return rtcpBitrate;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getRtcpPackets() {
        return rtcpPackets;
    }

    public Long getRtcpPackets(boolean compatibilityWithMirnaFalseLimit) {
        return rtcpPackets;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getRtpBitrate() {
        return rtpBitrate;
    }

    public Long getRtpBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return rtpBitrate;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getRtpHopByHopLost() {
        return rtpHopByHopLost;
    }

    public Long getRtpHopByHopLost(boolean compatibilityWithMirnaFalseLimit) {
        return rtpHopByHopLost;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getRtpPackets() {
        return rtpPackets;
    }

    public Long getRtpPackets(boolean compatibilityWithMirnaFalseLimit) {
        return rtpPackets;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getRtpRecovered() {
        return rtpRecovered;
    }

    public Long getRtpRecovered(boolean compatibilityWithMirnaFalseLimit) {
        return rtpRecovered;
    }


    /**
     * Has no Required note and validate() never tests it, so callers must be ready for null.
     */
    public Long getRtxBitrate() {
        return rtxBitrate;
    }

    public Long getRtxBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return rtxBitrate;
    }


    public Long getRtxPackets() {
        return rtxPackets;
    }

    public Long getRtxPackets(boolean compatibilityWithMirnaFalseLimit) {
        return rtxPackets;
    }


    /**
     * May return null; validate() descends into this object only when present.
     */
    public RTCPIntervalInfo getRxRtcpInfo() {
        return rxRtcpInfo;
    }

    public RTCPIntervalInfo getRxRtcpInfo(boolean compatibilityWithMirnaFalseLimit) {
        return rxRtcpInfo;
    }


    public SRTPUnprotectErrorDetail getSrtcpUnprotectErrorDetails() {
        return srtcpUnprotectErrorDetails;
    }

    public SRTPUnprotectErrorDetail getSrtcpUnprotectErrorDetails(boolean compatibilityWithMirnaFalseLimit) {
        return srtcpUnprotectErrorDetails;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getSrtcpUnprotectErrors() {
        return srtcpUnprotectErrors;
    }

    public Long getSrtcpUnprotectErrors(boolean compatibilityWithMirnaFalseLimit) {
        return srtcpUnprotectErrors;
    }


    public SRTPUnprotectErrorDetail getSrtpUnprotectErrorDetails() {
        return srtpUnprotectErrorDetails;
    }

    public SRTPUnprotectErrorDetail getSrtpUnprotectErrorDetails(boolean compatibilityWithMirnaFalseLimit) {
        return srtpUnprotectErrorDetails;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getSrtpUnprotectErrors() {
        return srtpUnprotectErrors;
    }

    public Long getSrtpUnprotectErrors(boolean compatibilityWithMirnaFalseLimit) {
        return srtpUnprotectErrors;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getStunBitrate() {
        return stunBitrate;
    }

    public Long getStunBitrate(boolean compatibilityWithMirnaFalseLimit) {
        return stunBitrate;
    }


    /**
    
     * (Required)
     * 
     */
    public Long getStunPackets() {
        return stunPackets;
    }

    public Long getStunPackets(boolean compatibilityWithMirnaFalseLimit) {
        return stunPackets;
    }


    /**
    
     * (Required)
     * 
     */
    public MQEIntervalSessionReceive.TransportType getTransportType() {
        // Returns the constant itself; call value() on it for the wire string, such as "xTLS".
        return transportType;
    }

    public MQEIntervalSessionReceive.TransportType getTransportType(boolean compatibilityWithMirnaFalseLimit) {
        return transportType;
    }


    /**
    
     * (Required)
     * 
     */
    public void setCommon(MQEIntervalSessionCommon common) {
        // Like every setter here, stores the value without checks; setting common to null is
        // reported only by the next validate() call.
        this.common = common;
    }

    /**
    
     * (Required)
     * 
     */
    public void setDtlsBitrate(Long dtlsBitrate) {
        this.dtlsBitrate = dtlsBitrate;
    }

    /**
    
     * (Required)
     * 
     */
    public void setDtlsPackets(Long dtlsPackets) {
        this.dtlsPackets = dtlsPackets;
    }

    /**
    
     * (Required)
     * 
     */
    public void setFecBitrate(Long fecBitrate) {
        this.fecBitrate = fecBitrate;
    }

    /**
    
     * (Required)
     * 
     */
    public void setFecPackets(Long fecPackets) {
        this.fecPackets = fecPackets;
    }

    /**
    
     * (Required)
     * 
     */
    public void setMaxBitrate(Long maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    /**
    
     * (Required)
     * 
     */
    public void setMediaHopByHopLost(Long mediaHopByHopLost) {
        this.mediaHopByHopLost = mediaHopByHopLost;
    }

    /**
    
     * (Required)
     * 
     */
    public void setRtcpBitrate(Long rtcpBitrate) {
        this.rtcpBitrate = rtcpBitrate;
    }

    /**
    
     * (Required)
     * 
     */
    public void setRtcpPackets(Long rtcpPackets) {
        this.rtcpPackets = rtcpPackets;
    }

    /**
    
     * (Required)
     * 
     */
    public void setRtpBitrate(Long rtpBitrate) {
        this.rtpBitrate = rtpBitrate;
    }

    /**
    
     * (Required)
     * 
     */
    public void setRtpHopByHopLost(Long rtpHopByHopLost) {
        this.rtpHopByHopLost = rtpHopByHopLost;
    }

    /**
    
     * (Required)
     * 
     */
    public void setRtpPackets(Long rtpPackets) {
        this.rtpPackets = rtpPackets;
    }

    /**
    
     * (Required)
     * 
     */
    public void setRtpRecovered(Long rtpRecovered) {
        this.rtpRecovered = rtpRecovered;
    }

    /**
     * Optional field: setting null here leaves the object valid.
     */
    public void setRtxBitrate(Long rtxBitrate) {
        this.rtxBitrate = rtxBitrate;
    }

    public void setRtxPackets(Long rtxPackets) {
        this.rtxPackets = rtxPackets;
    }

    public void setRxRtcpInfo(RTCPIntervalInfo rxRtcpInfo) {
        this.rxRtcpInfo = rxRtcpInfo;
    }

    /**
     * Stores the given instance itself, so later changes to that detail object show through this
     * one.
     */
    public void setSrtcpUnprotectErrorDetails(SRTPUnprotectErrorDetail srtcpUnprotectErrorDetails) {
        this.srtcpUnprotectErrorDetails = srtcpUnprotectErrorDetails;
    }

    /**
    
     * (Required)
     * 
     */
    public void setSrtcpUnprotectErrors(Long srtcpUnprotectErrors) {
        this.srtcpUnprotectErrors = srtcpUnprotectErrors;
    }

    public void setSrtpUnprotectErrorDetails(SRTPUnprotectErrorDetail srtpUnprotectErrorDetails) {
        this.srtpUnprotectErrorDetails = srtpUnprotectErrorDetails;
    }

    /**
    
     * (Required)
     * 
     */
    public void setSrtpUnprotectErrors(Long srtpUnprotectErrors) {
        this.srtpUnprotectErrors = srtpUnprotectErrors;
    }

    /**
    
     * (Required)
     * 
     */
    public void setStunBitrate(Long stunBitrate) {
        this.stunBitrate = stunBitrate;
    }

    /**
    
     * (Required)
     * 
     */
    public void setStunPackets(Long stunPackets) {
        this.stunPackets = stunPackets;
    }

    /**
    
     * (Required)
     * 
     */
    public void setTransportType(MQEIntervalSessionReceive.TransportType transportType) {
        this.transportType = transportType;
    }


    /**
     * Mutable staging area mirroring every field of the outer class; fluent setters return this
     * for chaining, and getters let a caller inspect staged values before build(). build() leaves
     * the builder's fields unchanged, so one builder can produce several instances, each validated
     * separately but sharing the same nested object references.
     */
    public static class Builder {

        private MQEIntervalSessionCommon common;
        private Long dtlsBitrate;
        private Long dtlsPackets;
        private Long fecBitrate;
        private Long fecPackets;
        private Long maxBitrate;
        private Long mediaHopByHopLost;
        private Long rtcpBitrate;
        private Long rtcpPackets;
        private Long rtpBitrate;
        private Long rtpHopByHopLost;
        private Long rtpPackets;
        private Long rtpRecovered;
        private Long rtxBitrate;
        private Long rtxPackets;
        private RTCPIntervalInfo rxRtcpInfo;
        private SRTPUnprotectErrorDetail srtcpUnprotectErrorDetails;
        private Long srtcpUnprotectErrors;
        private SRTPUnprotectErrorDetail srtpUnprotectErrorDetails;
        private Long srtpUnprotectErrors;
        private Long stunBitrate;
        private Long stunPackets;
        private MQEIntervalSessionReceive.TransportType transportType;

        public Builder() {
        }

        /**
         * Copies from an existing instance. Long and enum values are shared as they are, being
         * immutable, while common and the three optional nested objects are rebuilt through their
         * own builders. A null from throws NullPointerException at the first copy outside a try
         * block.
         */
        public Builder(MQEIntervalSessionReceive from) {
            try {
                // Any exception from rebuilding is dropped and common stays null; a later build()
                // on this builder then reports common as missing unless it is set again.
                this.common = MQEIntervalSessionCommon.builder(from.getCommon()).build();
            } catch (Exception ignored) {
            }
            this.dtlsBitrate = from.getDtlsBitrate();
            this.dtlsPackets = from.getDtlsPackets();
            this.fecBitrate = from.getFecBitrate();
            this.fecPackets = from.getFecPackets();
            this.maxBitrate = from.getMaxBitrate();
            this.mediaHopByHopLost = from.getMediaHopByHopLost();
            this.rtcpBitrate = from.getRtcpBitrate();
            this.rtcpPackets = from.getRtcpPackets();
            this.rtpBitrate = from.getRtpBitrate();
            this.rtpHopByHopLost = from.getRtpHopByHopLost();
            this.rtpPackets = from.getRtpPackets();
            this.rtpRecovered = from.getRtpRecovered();
            this.rtxBitrate = from.getRtxBitrate();
            this.rtxPackets = from.getRtxPackets();
            try {
                // If rebuilding throws, the field stays null; since it is optional, build() does
                // not fail on its account.
                this.rxRtcpInfo = RTCPIntervalInfo.builder(from.getRxRtcpInfo()).build();
            } catch (Exception ignored) {
            }
            try {
                // Same pattern as rxRtcpInfo: a failed rebuild leaves this optional field null
                // without any error.
                this.srtcpUnprotectErrorDetails = SRTPUnprotectErrorDetail.builder(from.getSrtcpUnprotectErrorDetails()).build();
            } catch (Exception ignored) {
            }
            this.srtcpUnprotectErrors = from.getSrtcpUnprotectErrors();
            try {
                // Same pattern for the SRTP details: a failed rebuild leaves the field null and
                // build() still accepts it.
                this.srtpUnprotectErrorDetails = SRTPUnprotectErrorDetail.builder(from.getSrtpUnprotectErrorDetails()).build();
            } catch (Exception ignored) {
            }
            this.srtpUnprotectErrors = from.getSrtpUnprotectErrors();
            this.stunBitrate = from.getStunBitrate();
            this.stunPackets = from.getStunPackets();
            // The enum constant is shared, not copied.
            this.transportType = from.getTransportType();
        }

        /**
         * Constructs first and then validates the finished object, so build() and a direct
         * validate() call apply identical rules; on failure the instance is discarded and the
         * ValidationException carries the full error list.
         */
        public MQEIntervalSessionReceive build()
            throws ValidationException
        {
            MQEIntervalSessionReceive result = new MQEIntervalSessionReceive(this);
            ValidationError errors = result.validate();
            // A single collected message is enough to throw; the outcome does not depend on which
            // field failed.
            if (errors.hasErrors()) {
                throw new ValidationException("MQEIntervalSessionReceive did not validate", errors);
            } else {
                return result;
            }
        }

        /**
         * Fluent setters store the value and return this builder; nothing is checked until
         * build().
         */
        public MQEIntervalSessionReceive.Builder common(MQEIntervalSessionCommon common) {
            this.common = common;
            return this;
        }

        public MQEIntervalSessionReceive.Builder dtlsBitrate(Long dtlsBitrate) {
            this.dtlsBitrate = dtlsBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder dtlsPackets(Long dtlsPackets) {
            this.dtlsPackets = dtlsPackets;
            return this;
        }

        public MQEIntervalSessionReceive.Builder fecBitrate(Long fecBitrate) {
            this.fecBitrate = fecBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder fecPackets(Long fecPackets) {
            this.fecPackets = fecPackets;
            return this;
        }

        /**
         * Builder getters return staged values, null until set directly or copied by
         * Builder(from).
         */
        public MQEIntervalSessionCommon getCommon() {
            return common;
        }

        public Long getDtlsBitrate() {
            return dtlsBitrate;
        }

        public Long getDtlsPackets() {
            return dtlsPackets;
        }

        public Long getFecBitrate() {
            return fecBitrate;
        }

        public Long getFecPackets() {
            return fecPackets;
        }

        public Long getMaxBitrate() {
            return maxBitrate;
        }

        public Long getMediaHopByHopLost() {
            return mediaHopByHopLost;
        }

        public Long getRtcpBitrate() {
            return rtcpBitrate;
        }

        public Long getRtcpPackets() {
            return rtcpPackets;
        }

        public Long getRtpBitrate() {
            return rtpBitrate;
        }

        public Long getRtpHopByHopLost() {
            return rtpHopByHopLost;
        }

        public Long getRtpPackets() {
            return rtpPackets;
        }

        public Long getRtpRecovered() {
            return rtpRecovered;
        }

        public Long getRtxBitrate() {
            return rtxBitrate;
        }

        public Long getRtxPackets() {
            return rtxPackets;
        }

        public RTCPIntervalInfo getRxRtcpInfo() {
            return rxRtcpInfo;
        }

        public SRTPUnprotectErrorDetail getSrtcpUnprotectErrorDetails() {
            return srtcpUnprotectErrorDetails;
        }

        public Long getSrtcpUnprotectErrors() {
            return srtcpUnprotectErrors;
        }

        public SRTPUnprotectErrorDetail getSrtpUnprotectErrorDetails() {
            return srtpUnprotectErrorDetails;
        }

        public Long getSrtpUnprotectErrors() {
            return srtpUnprotectErrors;
        }

        public Long getStunBitrate() {
            return stunBitrate;
        }

        public Long getStunPackets() {
            return stunPackets;
        }

        public MQEIntervalSessionReceive.TransportType getTransportType() {
            return transportType;
        }

        /**
         * maxBitrate is required; leaving it unset makes build() throw.
         */
        public MQEIntervalSessionReceive.Builder maxBitrate(Long maxBitrate) {
            this.maxBitrate = maxBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder mediaHopByHopLost(Long mediaHopByHopLost) {
            this.mediaHopByHopLost = mediaHopByHopLost;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtcpBitrate(Long rtcpBitrate) {
            this.rtcpBitrate = rtcpBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtcpPackets(Long rtcpPackets) {
            this.rtcpPackets = rtcpPackets;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtpBitrate(Long rtpBitrate) {
            this.rtpBitrate = rtpBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtpHopByHopLost(Long rtpHopByHopLost) {
            this.rtpHopByHopLost = rtpHopByHopLost;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtpPackets(Long rtpPackets) {
            this.rtpPackets = rtpPackets;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtpRecovered(Long rtpRecovered) {
            this.rtpRecovered = rtpRecovered;
            return this;
        }

        /**
         * rtxBitrate and rtxPackets may stay unset without affecting build().
         */
        public MQEIntervalSessionReceive.Builder rtxBitrate(Long rtxBitrate) {
            this.rtxBitrate = rtxBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder rtxPackets(Long rtxPackets) {
            this.rtxPackets = rtxPackets;
            return this;
        }

        /**
         * Stores the instance given, not a copy, unlike Builder(from), which rebuilds nested
         * objects.
         */
        public MQEIntervalSessionReceive.Builder rxRtcpInfo(RTCPIntervalInfo rxRtcpInfo) {
            this.rxRtcpInfo = rxRtcpInfo;
            return this;
        }

        public MQEIntervalSessionReceive.Builder srtcpUnprotectErrorDetails(SRTPUnprotectErrorDetail srtcpUnprotectErrorDetails) {
            this.srtcpUnprotectErrorDetails = srtcpUnprotectErrorDetails;
            return this;
        }

        public MQEIntervalSessionReceive.Builder srtcpUnprotectErrors(Long srtcpUnprotectErrors) {
            this.srtcpUnprotectErrors = srtcpUnprotectErrors;
            return this;
        }

        public MQEIntervalSessionReceive.Builder srtpUnprotectErrorDetails(SRTPUnprotectErrorDetail srtpUnprotectErrorDetails) {
            this.srtpUnprotectErrorDetails = srtpUnprotectErrorDetails;
            return this;
        }

        public MQEIntervalSessionReceive.Builder srtpUnprotectErrors(Long srtpUnprotectErrors) {
            this.srtpUnprotectErrors = srtpUnprotectErrors;
            return this;
        }

        public MQEIntervalSessionReceive.Builder stunBitrate(Long stunBitrate) {
            this.stunBitrate = stunBitrate;
            return this;
        }

        public MQEIntervalSessionReceive.Builder stunPackets(Long stunPackets) {
            this.stunPackets = stunPackets;
            return this;
        }

        /**
         * Takes the enum constant; a wire string can be turned into one first with
         * TransportType.fromValue.
         */
        public MQEIntervalSessionReceive.Builder transportType(MQEIntervalSessionReceive.TransportType transportType) {
            this.transportType = transportType;
            return this;
        }

    }

}
