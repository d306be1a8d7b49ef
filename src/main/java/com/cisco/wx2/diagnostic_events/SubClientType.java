/*
 * Names the kind of client app that is reporting. The wire strings equal the constant names, and
 * SubClientType_UNKNOWN is the fallback that fromValue returns for unrecognised non-empty text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The type of sub-clients such as desktop, mobile, etc.
 * 
 */
public enum SubClientType {

    @SerializedName("SubClientType_UNKNOWN")
    SubClientType_UNKNOWN("SubClientType_UNKNOWN"),
    @SerializedName("DESKTOP_APP")
    DESKTOP_APP("DESKTOP_APP"),
    @SerializedName("MOBILE_APP")
    MOBILE_APP("MOBILE_APP"),
    @SerializedName("WEB_APP")
    WEB_APP("WEB_APP"),
    @SerializedName("VDI_APP")
    VDI_APP("VDI_APP"),
    @SerializedName("HVDI_APP")
    HVDI_APP("HVDI_APP");
    private final String value;
    /**
     * Filled once by the static block after all constants exist. Its keys are the same upper-case
     * strings used in SerializedName, so fromValue accepts exactly what Gson writes.
     */
    private final static Map<String, SubClientType> CONSTANTS = new HashMap<String, SubClientType>();

    static {
        for (SubClientType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private SubClientType(String value) {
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
     * Exact match on the wire string. "desktop_app" gives SubClientType_UNKNOWN, while null and ""
     * throw IllegalArgumentException.
     */
    public static SubClientType fromValue(String value)
        throws IllegalArgumentException
    {
        SubClientType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
                return CONSTANTS.get("SubClientType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

}
