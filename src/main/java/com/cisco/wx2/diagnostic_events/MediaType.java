/*
 * A standalone enum of media kinds backed by strings, whose constants carry their wire strings for
 * Gson through @SerializedName and for fromValue through a lookup map keyed by those strings. Its
 * constants and wire strings match MediaStatus.MediaType, but the two are distinct types.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum MediaType {
    
    @SerializedName("MediaType_UNKNOWN")
    MediaType_UNKNOWN("MediaType_UNKNOWN"),
    @SerializedName("audio")
    AUDIO("audio"),
    @SerializedName("video")
    VIDEO("video"),
    @SerializedName("share")
    SHARE("share"),
    @SerializedName("share_audio")
    SHARE_AUDIO("share_audio"),
    @SerializedName("whiteboard")
    WHITEBOARD("whiteboard");
  
    private final String value;
    /**
     * Populated in the static block because an enum constructor cannot touch this non-constant
     * static field. Looking up "MediaType_UNKNOWN" works because that constant's wire string
     * equals its name.
     */
    private final static Map<String, MediaType> CONSTANTS = new HashMap<String,MediaType>();

    static {
        for (MediaType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }
  
    private MediaType(String value) {
        this.value = value;
    }
  
    public String value() {
        return this.value;
    }
  
    /**
     * Matches exact, case-sensitive wire strings such as "share_audio". Any other non-empty string
     * yields MediaType_UNKNOWN; null or empty ends in an IllegalArgumentException.
     */
    public static MediaType fromValue(String value) {
        MediaType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && (!value.isEmpty())) {
                return CONSTANTS.get("MediaType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
    
    @Override
    public String toString() {   
        return this.value;
    }
  }
