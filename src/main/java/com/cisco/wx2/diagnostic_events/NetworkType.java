/*
 * Lists network types together with the string used for each one in JSON. A lookup table, filled
 * once when the class loads, maps a wire string back to its constant.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum NetworkType {


    /**
     * There are two unknown constants: fromValue("unknown") returns UNKNOWN, while any other
     * unrecognised non-empty string maps to NetworkType_UNKNOWN.
     */
    @SerializedName("NetworkType_UNKNOWN") NetworkType_UNKNOWN("NetworkType_UNKNOWN"), 
    @SerializedName("wifi") WIFI("wifi"), 
    @SerializedName("ethernet") ETHERNET("ethernet"), 
    @SerializedName("cellular") CELLULAR("cellular"),
    @SerializedName("unknown") UNKNOWN("unknown");

    private final String value;
    /**
     * Keyed by each constant's wire value and filled by the static block. Enum constants are
     * created before that block runs, so every constant is present before fromValue can look one
     * up.
     */
    private final static Map<String, NetworkType> CONSTANTS = new HashMap<String, NetworkType>();
    
    static {
        for (NetworkType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private NetworkType(String value) {
        this.value = value;
    }

    /**
     * Returns the wire value, so string concatenation and logging show "wifi" rather than WIFI.
     */
    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup on the wire value. fromValue("wifi") returns WIFI and
     * fromValue("WiFi") returns NetworkType_UNKNOWN, while null or "" throws
     * IllegalArgumentException with the input as its message.
     */
    public static NetworkType fromValue(String value) {
        NetworkType result = CONSTANTS.get(value);
        if (result == null) {
            // Only unrecognised non-empty strings fall back to the unknown constant; null and the
            // empty string reach the throw below.
            if (value != null && !value.isEmpty()) {
                return CONSTANTS.get("NetworkType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
            
        } 
        return result;
    }

}
