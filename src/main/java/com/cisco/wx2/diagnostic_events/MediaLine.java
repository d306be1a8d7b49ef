/*
 * Holds one media line of a diagnostic event as an object Gson can map to and from JSON, with
 * twelve fields that each have a plain getter, a getter taking a boolean, and a setter, plus four
 * nested enums whose constants carry their JSON strings. New instances come from the nested
 * Builder, whose build() runs validate() and throws ValidationException when the check reports
 * errors, such as a null direction, mediaType or protocol. The three IP and cluster string setters
 * store null for null or empty input, while the Builder keeps strings as given. The nullIfBlank
 * getters also treat whitespace-only strings as absent.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MediaLine implements Validateable {
    @SerializedName("clusterName")
    @Expose
    private String clusterName;
    @SerializedName("direction")
    @Expose
    private Direction direction;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("failureReason")
    @Expose
    private FailureReason failureReason;
    @SerializedName("localIP")
    @Expose
    private String localIP;
    @SerializedName("localPort")
    @Expose
    private Integer localPort;
    /**
     * Free-form extra data keyed by string; validate() never checks it, so any content, or null,
     * passes.
     */
    @SerializedName("mediaLineData")
    @Expose
    private Map<String, Object> mediaLineData;
    @SerializedName("mediaType")
    @Expose
    private MediaType mediaType;
    @SerializedName("protocol")
    @Expose
    private Protocol protocol;
    @SerializedName("remoteIP")
    @Expose
    private String remoteIP;
    @SerializedName("remotePort")
    @Expose
    private Integer remotePort;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * 
     * @param nullIfBlank Whether to return null if the clusterName is blank
     * @return The clusterName
     */
    public String getClusterName(boolean nullIfBlank) {
        // Uses trim(), so whitespace counts as blank: after setClusterName("  "),
        // getClusterName(true) returns null while getClusterName() and getClusterName(false)
        // return "  ".
        if (nullIfBlank && (this.clusterName == null || this.clusterName.trim().length() == 0)) return null;
        return clusterName;
    }

    /**
     * 
     * @return
     *     The clusterName
     */
    public String getClusterName() {
        return clusterName;
    }

    /**
     * 
     * @param clusterName
     *     The clusterName
     */
    public void setClusterName(String clusterName) {
        // Uses isEmpty(), not trim(), so null and "" are stored as null but "  " is kept as is;
        // blank-to-null happens only on read, through getClusterName(true).
        if (clusterName == null || clusterName.isEmpty()) {
            this.clusterName = null;
        } else {
            this.clusterName = clusterName;
        }
    }

    
    /**
     * 
     * @return
     *     The direction
     */
    public Direction getDirection(boolean b) {
        return direction;
    }

    
    /**
     * 
     * @return
     *     The direction
     */
    public Direction getDirection() {
        return direction;
    }

    /**
     * 
     * @param direction
     *     The direction
     */
    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    
    /**
     * 
     * @return
     *     The errorCode
     */
    public Integer getErrorCode(boolean b) {
        return errorCode;
    }

    
    /**
     * 
     * @return
     *     The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * 
     * @param errorCode
     *     The errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    
    /**
     * 
     * @return
     *     The failureReason
     */
    public FailureReason getFailureReason(boolean b) {
        return failureReason;
    }

    
    /**
     * 
     * @return
     *     The failureReason
     */
    public FailureReason getFailureReason() {
        return failureReason;
    }

    /**
     * 
     * @param failureReason
     *     The failureReason
     */
    public void setFailureReason(FailureReason failureReason) {
        this.failureReason = failureReason;
    }

    
    /**
     * 
     * @return
     *     The localIP
     */
    public String getLocalIP() {
        return localIP;
    }

    /**
     * 
     * @param nullIfBlank Whether to return null if the localIP is blank
     * @return
     *     The localIP
     */
    public String getLocalIP(boolean nullIfBlank) {
        // Same blank rule as getClusterName(boolean): with the flag set, a null, "" or all-space
        // localIP gives null; without it, the stored value is returned unchanged.
        if (nullIfBlank && (this.localIP == null || this.localIP.trim().length() == 0)) return null;
        return localIP;
    }

    /**
     * 
     * @param localIP
     *     The localIP
     */
    public void setLocalIP(String localIP) {
        // null and "" become null; a whitespace-only address is stored as given.
        if (localIP == null || localIP.isEmpty()) {
            this.localIP = null;
        } else {
            this.localIP = localIP;
        }
    }

    

    
    /**
     * 
     * @return
     *     The localPort
     */
    public Integer getLocalPort(boolean b) {
        return localPort;
    }

    
    /**
     * 
     * @return
     *     The localPort
     */
    public Integer getLocalPort() {
        return localPort;
    }

    /**
     * 
     * @param localPort
     *     The localPort
     */
    public void setLocalPort(Integer localPort) {
        this.localPort = localPort;
    }

    
    /**
     * 
     * @return
     *     The mediaLineData
     */
    public Map<String, Object> getMediaLineData(boolean b) {
        return mediaLineData;
    }

    
    /**
     * 
     * @return
     *     The mediaLineData
     */
    public Map<String, Object> getMediaLineData() {
        return mediaLineData;
    }

    /**
     * 
     * @param mediaLineData
     *     The mediaLineData
     */
    public void setMediaLineData(Map<String, Object> mediaLineData) {
        this.mediaLineData = mediaLineData;
    }

    
    /**
     * 
     * @return
     *     The mediaType
     */
    public MediaType getMediaType(boolean b) {
        return mediaType;
    }

    
    /**
     * 
     * @return
     *     The mediaType
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * 
     * @param mediaType
     *     The mediaType
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    
    /**
     * 
     * @return
     *     The protocol
     */
    public Protocol getProtocol(boolean b) {
        return protocol;
    }

    
    /**
     * 
     * @return
     *     The protocol
     */
    public Protocol getProtocol() {
        return protocol;
    }

    /**
     * 
     * @param protocol
     *     The protocol
     */
    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    
    /**
     * 
     * @return
     *     The remoteIP
     */
    public String getRemoteIP() {
        return remoteIP;
    }

    /**
     * 
     * @param nullIfBlank Whether to return null if the remoteIP is blank
     * @return
     *     The remoteIP
     */
    public String getRemoteIP(boolean nullIfBlank) {
        // With nullIfBlank set, "" or "   " for remoteIP both come back as null.
        if (nullIfBlank && (this.remoteIP == null || this.remoteIP.trim().length() == 0)) return null;
        return remoteIP;
    }

    /**
     * 
     * @param remoteIP
     *     The remoteIP
     */
    public void setRemoteIP(String remoteIP) {
        // Only null and "" are turned into null here; other strings, including all-space ones, are
        // stored unchanged.
        if (remoteIP == null || remoteIP.isEmpty()) {
            this.remoteIP = null;
        } else {
            this.remoteIP = remoteIP;
        }
    }

    

    
    /**
     * 
     * @return
     *     The remotePort
     */
    public Integer getRemotePort(boolean b) {
        return remotePort;
    }

    
    /**
     * 
     * @return
     *     The remotePort
     */
    public Integer getRemotePort() {
        return remotePort;
    }

    /**
     * 
     * @param remotePort
     *     The remotePort
     */
    public void setRemotePort(Integer remotePort) {
        this.remotePort = remotePort;
    }

    
    /**
     * 
     * @return
     *     The status
     */
    public Status getStatus(boolean b) {
        return status;
    }

    
    /**
     * 
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    
    public enum Direction {

        @SerializedName("Direction_UNKNOWN")
        Direction_UNKNOWN("Direction_UNKNOWN"),
        @SerializedName("sendrecv")
        SENDRECV("sendrecv"),
        @SerializedName("sendonly")
        SENDONLY("sendonly"),
        @SerializedName("recvonly")
        RECVONLY("recvonly"),
        @SerializedName("inactive")
        INACTIVE("inactive");
        
        /**
         * Lookup from wire string to constant, used only by fromValue; it is filled once and only
         * read afterwards.
         */
        private static final Map<String, Direction> CONSTANTS = new HashMap<String, Direction>();

        static {
            // The map is filled in a static block because enum constants are built before the
            // class's other static fields exist; a constructor could not put itself into
            // CONSTANTS.
            for (Direction c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private final String value;

        private Direction(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string, e.g. "recvonly", which is also the key used in CONSTANTS.
         */
        public String value() {
            return this.value;
        }

        /**
         * Returns the constant whose wire value matches exactly, e.g. "recvonly" gives RECVONLY.
         * Any other non-empty input, such as "RECVONLY", gives Direction_UNKNOWN, while null or ""
         * ends in IllegalArgumentException carrying that input.
         */
        public static Direction fromValue(String value) {
            Direction direction = CONSTANTS.get(value);
            if (direction == null) {
                if (value != null && !value.isEmpty()) {
                    // The fallback is found by the wire string of Direction_UNKNOWN, which the
                    // static block also stored, so this returns Direction_UNKNOWN itself.
                    return CONSTANTS.get(Direction_UNKNOWN.value());
                }
                throw new IllegalArgumentException(value);
            } else {
                return direction;
            }
        }

        @Override
        public String toString() {
            // Returns the wire value, so string concatenation with SENDONLY gives "sendonly";
            // name() still gives "SENDONLY".
            return this.value;
        }

    }    
    
    public enum FailureReason {

        @SerializedName("FailureReason_UNKNOWN")
        FailureReason_UNKNOWN("FailureReason_UNKNOWN"),
        @SerializedName("network")
        NETWORK("network"),
        @SerializedName("transport")
        TRANSPORT("transport"),
        @SerializedName("rejected")
        REJECTED("rejected"),
        @SerializedName("timeout")
        TIMEOUT("timeout");
        /**
         * Filled by the static block below from values(), keyed by each constant's wire string.
         */
        private static final Map<String, FailureReason> CONSTANTS = new HashMap<String, FailureReason>();

        static {
            for (FailureReason c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private final String value;

        private FailureReason(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Same rule as Direction.fromValue: exact match only, e.g. "timeout" gives TIMEOUT.
         * Any other non-empty input gives FailureReason_UNKNOWN; null or "" throws
         * IllegalArgumentException.
         */
        public static FailureReason fromValue(String value) {
            FailureReason failureReason = CONSTANTS.get(value);
            if (failureReason == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get(FailureReason_UNKNOWN.value());
                }
                throw new IllegalArgumentException(value);
            } else {
                return failureReason;
            }
        }

        @Override
        public String toString() {
            return this.value;
        }

    }    
    
    /**
     * Wire strings are lower case, e.g. "udp" for UDP, and fromValue maps any other non-empty
     * string to Protocol_UNKNOWN.
     */
    public enum Protocol {

        @SerializedName("Protocol_UNKNOWN")
        Protocol_UNKNOWN("Protocol_UNKNOWN"),
        @SerializedName("udp")
        UDP("udp"),
        @SerializedName("tcp")
        TCP("tcp"),
        @SerializedName("xtls")
        XTLS("xtls");
        
        private static final Map<String, Protocol> CONSTANTS = new HashMap<String, Protocol>();

        static {
            for (Protocol c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private final String value;

        private Protocol(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Exact match only, e.g. "xtls" gives XTLS, while "XTLS" gives Protocol_UNKNOWN and null
         * or "" throw IllegalArgumentException.
         */
        public static Protocol fromValue(String value) {
            Protocol protocol = CONSTANTS.get(value);
            if (protocol == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get(Protocol_UNKNOWN.value());
                }
                throw new IllegalArgumentException(value);
            } else {
                return protocol;
            }
        }

        @Override
        public String toString() {
            return this.value;
        }

    }    
    
    /**
     * Status uses the same wire-string scheme; only IN_PROGRESS has a wire value that differs from
     * its lower-cased name.
     */
    public enum Status {

        @SerializedName("Status_UNKNOWN")
        Status_UNKNOWN("Status_UNKNOWN"),
        @SerializedName("succeeded")
        SUCCEEDED("succeeded"),
        /**
         * This wire value has a hyphen, "in-progress", while the constant name has an underscore.
         * Code that derives the string from the name would produce a value that fromValue reads
         * as Status_UNKNOWN.
         */
        @SerializedName("in-progress")
        IN_PROGRESS("in-progress"),
        @SerializedName("failed")
        FAILED("failed");
        private static final Map<String, Status> CONSTANTS = new HashMap<String, Status>();

        static {
            for (Status c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private final String value;

        private Status(String value) {
            this.value = value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Exact match only, e.g. "in-progress" gives IN_PROGRESS. Any other non-empty input gives
         * Status_UNKNOWN; null or "" throws IllegalArgumentException.
         */
        public static Status fromValue(String value) {
            Status status = CONSTANTS.get(value);
            if (status == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get(Status_UNKNOWN.value());
                }
                throw new IllegalArgumentException(value);
            } else {
                return status;
            }
        }

        @Override
        public String toString() {
            return this.value;
        }

    }

    /**
     * Starts an empty Builder; every field is null until set, so build() fails unless direction,
     * mediaType and protocol are given.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a Builder pre-filled from an existing line, for making a changed copy.
     */
    public static Builder builder(MediaLine source) {
        return new Builder(source);
    }

    /**
     * The class has no public constructor, so outside code gets instances through the Builder;
     * this empty constructor also lets a reflective reader such as Gson create an instance to
     * fill.
     */
    private MediaLine() {
    }

    /**
     * Copies the Builder's values by reference, so the built line and the Builder hold the same
     * mediaLineData map; changes to that map through either one show in both.
     */
    private MediaLine(Builder builder) {
        this.clusterName = builder.clusterName;
        this.direction = builder.direction;
        this.errorCode = builder.errorCode;
        this.failureReason = builder.failureReason;
        this.localIP = builder.localIP;
        this.localPort = builder.localPort;
        this.mediaLineData = builder.mediaLineData;
        this.mediaType = builder.mediaType;
        this.protocol = builder.protocol;
        this.remoteIP = builder.remoteIP;
        this.remotePort = builder.remotePort;
        this.status = builder.status;
    }

    /**
     * Collects field values without checking them; all checks happen once, in build().
     */
    public static class Builder {
        private String clusterName;
        private Direction direction;
        private Integer errorCode;
        private FailureReason failureReason;
        private String localIP;
        private Integer localPort;
        private Map<String, Object> mediaLineData;
        private MediaType mediaType;
        private Protocol protocol;
        private String remoteIP;
        private Integer remotePort;
        private Status status;

        public Builder() {
        }

        /**
         * Reads the source through its no-argument getters, so strings are copied as stored, e.g.
         * a clusterName of "  " stays "  ".
         */
        public Builder(MediaLine source) {
            this.clusterName = source.getClusterName();
            this.direction = source.getDirection();
            this.errorCode = source.getErrorCode();
            this.failureReason = source.getFailureReason();
            this.localIP = source.getLocalIP();
            this.localPort = source.getLocalPort();
            // HashMap.putAll throws NullPointerException on a null map, so a null map stays null.
            // A non-null map is copied into a new HashMap, so adding or removing keys on the copy
            // leaves the source untouched. The values themselves are still shared.
            if (source.getMediaLineData() != null) {
                this.mediaLineData = new HashMap<String, Object>();
                this.mediaLineData.putAll(source.getMediaLineData());
            }
            this.mediaType = source.getMediaType();
            this.protocol = source.getProtocol();
            this.remoteIP = source.getRemoteIP();
            this.remotePort = source.getRemotePort();
            this.status = source.getStatus();
        }

    /**
     * Unlike setClusterName, this keeps "" as "", so a line built with clusterName("") holds ""
     * while getClusterName(true) still returns null for it.
     */
    public Builder clusterName(String clusterName) {
        this.clusterName = clusterName;
        return this;
    }

    public Builder direction(Direction direction) {
        this.direction = direction;
        return this;
    }

    public Builder errorCode(Integer errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public Builder failureReason(FailureReason failureReason) {
        this.failureReason = failureReason;
        return this;
    }

    /**
     * Builder getters let callers see what has been set before calling build().
     */
    public String getClusterName() {
        return clusterName;
    }

    public Direction getDirection() {
        return direction;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public FailureReason getFailureReason() {
        return failureReason;
    }

    public String getLocalIP() {
        return localIP;
    }

    public Integer getLocalPort() {
        return localPort;
    }

    public Map<String, Object> getMediaLineData() {
        return mediaLineData;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public String getRemoteIP() {
        return remoteIP;
    }

    public Integer getRemotePort() {
        return remotePort;
    }

    public Status getStatus() {
        return status;
    }

    public Builder localIP(String localIP) {
        this.localIP = localIP;
        return this;
    }

    public Builder localPort(Integer localPort) {
        this.localPort = localPort;
        return this;
    }

    /**
     * Stores the caller's map itself; the built line will hold the same reference.
     */
    public Builder mediaLineData(Map<String, Object> mediaLineData) {
        this.mediaLineData = mediaLineData;
        return this;
    }

    public Builder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public Builder protocol(Protocol protocol) {
        this.protocol = protocol;
        return this;
    }

    public Builder remoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
        return this;
    }

    public Builder remotePort(Integer remotePort) {
        this.remotePort = remotePort;
        return this;
    }

    public Builder status(Status status) {
        this.status = status;
        return this;
    }

    /**
     * Validates the newly made line before handing it out; on failure the line is dropped and the
     * Builder keeps its values, so a caller can set the missing field and call build() again.
     * Example: only direction and protocol set gives one error about mediaType, and a
     * ValidationException is thrown.
     */
    public MediaLine build() throws ValidationException{
        MediaLine item = new MediaLine(this);
        ValidationError error = item.validate();
        if (error.hasErrors()) {
            throw new ValidationException("MediaLine did not validate", error);
        }
        return item;
    }
    }

    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        getClusterName();
        // direction is required; a null here adds one error, though validation goes on so that all
        // problems are reported together.
        if (getDirection() == null) {
            error.addError("MediaLine: missing required property direction");
        }
        getErrorCode();
        getFailureReason();
        getLocalIP();
        getLocalPort();
        getMediaLineData();
        // mediaType is required; a null value adds the "missing required property" message.
        if (getMediaType() == null) {
            error.addError("MediaLine: missing required property mediaType");
        } else if (getMediaType().toString() == "MediaType_UNKNOWN") {
            error.addError("MediaLine: Unknown enum value set mediaType");
        }
        // protocol is required, while status, failureReason, ports and addresses may stay null.
        if (getProtocol() == null) {
            error.addError("MediaLine: missing required property protocol");
        }
        getRemoteIP();
        getRemotePort();
        getStatus();
        return error;
    }
}
