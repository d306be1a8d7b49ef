/*
 * Names the two call directions plus a CallDirection_UNKNOWN fallback, each constant's value
 * matching its Gson @SerializedName. A static map keyed by those values backs fromValue, which
 * does an exact, case-sensitive lookup, so a lower-case "originating" returns
 * CallDirection_UNKNOWN.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("squid:S1104")
public enum CallDirection {

    @SerializedName("CallDirection_UNKNOWN")
    CallDirection_UNKNOWN("CallDirection_UNKNOWN"),
    @SerializedName("ORIGINATING")
    ORIGINATING("ORIGINATING"),
    @SerializedName("TERMINATING")
    TERMINATING("TERMINATING");

    private final String value;
    private static final Map<String, CallDirection> CONSTANTS = new HashMap<>();

    static {
        for (CallDirection c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    CallDirection(String value) {
        this.value = value;
    }

    /**
     * Null or empty strings throw IllegalArgumentException. Unrecognised non-empty strings return
     * CallDirection_UNKNOWN.
     */
    public static CallDirection fromValue(String value) {
        final CallDirection constant = CONSTANTS.get(value);
        if (constant == null) {
            // Unrecognised non-empty values map to the UNKNOWN constant; null or empty values are rejected.
            if ( (value != null) && !value.isEmpty() ) {
                return CONSTANTS.get("CallDirection_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire value, which for these constants equals the constant name.
     */
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }
}
