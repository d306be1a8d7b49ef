/*
 * Maps call-path strings used on the wire to enum constants and back, the same way as the
 * service-type enum: each constant keeps its wire string for Gson, toString and value(), and a map
 * built at class load lets fromValue resolve input.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum WxcCallPath {

    @SerializedName("WxcCallPath_UNKNOWN")
    WxcCallPath_UNKNOWN("WxcCallPath_UNKNOWN"),
    @SerializedName("CLOUD_PSTN")
    CLOUD_PSTN("CLOUD_PSTN"),
    @SerializedName("ENTERPRISE_LGW")
    ENTERPRISE_LGW("ENTERPRISE_LGW"),
    @SerializedName("TEAMS")
    TEAMS("TEAMS"),
    @SerializedName("WXC_MEETING")
    WXC_MEETING("WXC_MEETING"),
    @SerializedName("WXC_URI")
    WXC_URI("WXC_URI"),
    @SerializedName("WXC_HOSTED")
    WXC_HOSTED("WXC_HOSTED"),
    @SerializedName("WXC_SERVICES")
    WXC_SERVICES("WXC_SERVICES"),
    @SerializedName("WXC_VOICEMAIL")
    WXC_VOICEMAIL("WXC_VOICEMAIL"),
    /**
     * UNKNOWN is a separate listed constant: fromValue("UNKNOWN") returns it by exact match, while
     * "unknown" or any other unlisted text returns WxcCallPath_UNKNOWN instead.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");
    private final String value;
    private final static Map<String, WxcCallPath> CONSTANTS = new HashMap<String, WxcCallPath>();

    static {
        for (WxcCallPath c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private WxcCallPath(String value) {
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
     * Exact, case-sensitive match. Unlisted non-empty values give WxcCallPath_UNKNOWN; null and
     * empty end in IllegalArgumentException.
     */
    public static WxcCallPath fromValue(String value) {
        WxcCallPath constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
                // This literal must equal the first constant's value string, or the map lookup
                // yields null instead of a constant.
                return CONSTANTS.get("WxcCallPath_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
