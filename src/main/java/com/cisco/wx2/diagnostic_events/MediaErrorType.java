/*
 * Lists media error codes that travel as strings, each constant carrying the exact text it is
 * written and read as. A static map from that text to the constant backs fromValue, so a string
 * turns back into a constant in one lookup, and toString returns the same text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum MediaErrorType {

    @SerializedName("MediaErrorType_UNKNOWN")
    MediaErrorType_UNKNOWN("MediaErrorType_UNKNOWN"),
    @SerializedName("NO_ERROR")
    NO_ERROR("NO_ERROR"),
    @SerializedName("DEVICE_ERROR")
    DEVICE_ERROR("DEVICE_ERROR"),
    @SerializedName("LOAD_LIBRARY_ERROR")
    LOAD_LIBRARY_ERROR("LOAD_LIBRARY_ERROR"),
    @SerializedName("MCS_SESSION_CONNECT_ERROR")
    MCS_SESSION_CONNECT_ERROR("MCS_SESSION_CONNECT_ERROR"),
    @SerializedName("CB_SESSION_CREATE_ERROR")
    CB_SESSION_CREATE_ERROR("CB_SESSION_CREATE_ERROR"),
    @SerializedName("NO_FRAME_DECODE_ERROR")
    NO_FRAME_DECODE_ERROR("NO_FRAME_DECODE_ERROR"),
    @SerializedName("NO_PACKET_RECV_ERROR")
    NO_PACKET_RECV_ERROR("NO_PACKET_RECV_ERROR"),
    @SerializedName("LOW_VOLUME_ERROR")
    LOW_VOLUME_ERROR("LOW_VOLUME_ERROR"),
    @SerializedName("INITIAL_MEMORY_ERROR")
    INITIAL_MEMORY_ERROR("INITIAL_MEMORY_ERROR"),
    @SerializedName("MAC_VIRTUAL_AUDIO_DRV_ERROR")
    MAC_VIRTUAL_AUDIO_DRV_ERROR("MAC_VIRTUAL_AUDIO_DRV_ERROR");

    /**
     * Filled by the static block below, which runs after all constants are built; nothing changes
     * it afterwards.
     */
    private static final Map<String, MediaErrorType> CONSTANTS = new HashMap<String,
            MediaErrorType>();
    private final String value;

    static {
        for (MediaErrorType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    MediaErrorType(String v) {
        this.value = v;
    }

    /**
     * Return the String value for the enum
     */
    public String value() {
        return this.value;
    }

    /**
     * Return the String value for the enum
     */
    public String toString() {
        return this.value;
    }

    /**
     * Return the enum from the String value; unknown non-empty values give MediaErrorType_UNKNOWN,
     * null or empty values throw
     */
    public static MediaErrorType fromValue(String v) {
        // Lookup is exact and case-sensitive: "NO_ERROR" gives NO_ERROR, but "no_error" misses and
        // falls to MediaErrorType_UNKNOWN.
        MediaErrorType constant = CONSTANTS.get(v);
        if (constant == null) {
            if (v != null && !v.isEmpty()) {
                return CONSTANTS.get("MediaErrorType_UNKNOWN");
            }
            // Reached for null or ""; HashMap.get(null) just returns null here, so null falls
            // through to this throw.
            throw new java.lang.IllegalArgumentException(v);
        }
        return constant;
    }

}
