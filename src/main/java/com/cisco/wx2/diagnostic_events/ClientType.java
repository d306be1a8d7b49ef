/*
 * Lists the kinds of client an event may come from. Each constant holds a wire string equal to its
 * own name, which Gson writes through @SerializedName and which toString() and value() return.
 * fromValue maps a string back through a map filled once when the class loads, falls back to
 * ClientType_UNKNOWN for unrecognised non-empty input, and rejects null or empty input.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum ClientType {

    @SerializedName("ClientType_UNKNOWN")
    ClientType_UNKNOWN("ClientType_UNKNOWN"),
    @SerializedName("MEETING_CENTER")
    MEETING_CENTER("MEETING_CENTER"),
    @SerializedName("EVENT_CENTER")
    EVENT_CENTER("EVENT_CENTER"),
    @SerializedName("TRAINING_CENTER")
    TRAINING_CENTER("TRAINING_CENTER"),
    @SerializedName("TEAMS_CLIENT")
    TEAMS_CLIENT("TEAMS_CLIENT"),
    @SerializedName("TEAMS_DEVICE")
    TEAMS_DEVICE("TEAMS_DEVICE"),
    @SerializedName("TEAMS_SHARE")
    TEAMS_SHARE("TEAMS_SHARE"),
    @SerializedName("SIP")
    SIP("SIP"),
    @SerializedName("CLOUD_AWARE_SIP")
    CLOUD_AWARE_SIP("CLOUD_AWARE_SIP"),
    @SerializedName("TEAMS_WXC_CLIENT")
    TEAMS_WXC_CLIENT("TEAMS_WXC_CLIENT"),
    @SerializedName("WXC_CLIENT")
    WXC_CLIENT("WXC_CLIENT"),
    @SerializedName("WXC_DEVICE")
    WXC_DEVICE("WXC_DEVICE"),
    @SerializedName("WEBEX_JS_SDK")
    WEBEX_JS_SDK("WEBEX_JS_SDK");
    private final String value;
    /**
     * Keyed by wire string; because each wire string equals its constant's name here, the key and
     * name() agree for every constant.
     */
    private final static Map<String, ClientType> CONSTANTS = new HashMap<String, ClientType>();

    static {
        // Runs after all constants are created, so values() holds every one; a repeated wire
        // string would overwrite the earlier entry.
        for (ClientType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    ClientType(String value) {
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
     * The lookup is exact and case-sensitive. "SIP" gives SIP, "sip" gives ClientType_UNKNOWN,
     * while null and "" throw IllegalArgumentException.
     */
    public static ClientType fromValue(String value) {
        ClientType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null)&&(!value.isEmpty())) {
                // unrecognised non-empty values map to the UNKNOWN constant
                return CONSTANTS.get("ClientType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
