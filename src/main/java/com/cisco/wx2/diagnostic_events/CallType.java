/*
 * Lists call types as wire strings, each equal to the constant name and to its Gson
 * @SerializedName. A static map, filled from values() when the enum loads, serves fromValue, and
 * toString and value return the same wire string. There are two catch-all constants: UNKNOWN,
 * which only an exact "UNKNOWN" selects, and CallType_UNKNOWN, which fromValue returns for other
 * unrecognised non-empty text such as "unknown" or "SIP".
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"squid:S1104", "squid:MaximumInheritanceDepth"})
public enum CallType {

    // fromValue fetches this fallback by the literal "CallType_UNKNOWN", so changing its value
    // here alone would make unrecognised input return null instead of a constant.
    @SerializedName("CallType_UNKNOWN")
    CallType_UNKNOWN("CallType_UNKNOWN"),
    @SerializedName("VIDEO_DIALIN")
    VIDEO_DIALIN("VIDEO_DIALIN"),
    @SerializedName("VIDEO_DIALOUT")
    VIDEO_DIALOUT("VIDEO_DIALOUT"),
    @SerializedName("CASCADE")
    CASCADE("CASCADE"),
    @SerializedName("HYBRID_CASCADE")
    HYBRID_CASCADE("HYBRID_CASCADE"),
    @SerializedName("PSTN_SIP")
    PSTN_SIP("PSTN_SIP"),
    @SerializedName("H323")
    H323("H323"),
    @SerializedName("H323_IP")
    H323_IP("H323_IP"),
    @SerializedName("SIP_ENTERPRISE")
    SIP_ENTERPRISE("SIP_ENTERPRISE"),
    @SerializedName("SIP_MOBILE")
    SIP_MOBILE("SIP_MOBILE"),
    @SerializedName("SIP_NATIONAL")
    SIP_NATIONAL("SIP_NATIONAL"),
    @SerializedName("SIP_INTERNATIONAL")
    SIP_INTERNATIONAL("SIP_INTERNATIONAL"),
    @SerializedName("SIP_EMERGENCY")
    SIP_EMERGENCY("SIP_EMERGENCY"),
    @SerializedName("SIP_OPERATOR")
    SIP_OPERATOR("SIP_OPERATOR"),
    @SerializedName("SIP_SHORTCODE")
    SIP_SHORTCODE("SIP_SHORTCODE"),
    @SerializedName("SIP_TOLLFREE")
    SIP_TOLLFREE("SIP_TOLLFREE"),
    @SerializedName("SIP_PREMIUM")
    SIP_PREMIUM("SIP_PREMIUM"),
    @SerializedName("SIP_URI")
    SIP_URI("SIP_URI"),
    @SerializedName("SIP_INBOUND")
    SIP_INBOUND("SIP_INBOUND"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @SerializedName("ZTM")
    ZTM("ZTM");

    private final String value;
    // Holds one entry per constant, keyed by its wire value, so a newly added constant can be
    // resolved through fromValue without other changes.
    private static final Map<String, CallType> CONSTANTS = new HashMap<>();

    static {
        for (CallType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    CallType(String value) {
        this.value = value;
    }

    // Exact, case-sensitive match. Null or empty strings throw IllegalArgumentException;
    // unrecognised non-empty strings fall back to CallType_UNKNOWN, not UNKNOWN.
    public static CallType fromValue(String value) {
        CallType constant = CONSTANTS.get(value);
        if (constant == null) {
            // Unrecognised non-empty values map to the UNKNOWN constant; null or empty values are rejected.
            if ( (value != null) && !value.isEmpty() ) {
                return CONSTANTS.get("CallType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }
}
