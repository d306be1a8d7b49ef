/*
 * Lists transport protocols as wire strings, with TransportType_UNKNOWN as the fallback that
 * fromValue returns for unrecognised non-empty text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum TransportType {

    @SerializedName("TransportType_UNKNOWN")
    TransportType_UNKNOWN("TransportType_UNKNOWN"),
    @SerializedName("UDP")
    UDP("UDP"),
    @SerializedName("TCP")
    TCP("TCP"),
    /**
     * This is the only constant whose wire string differs from its name, so toString() and Gson
     * both use xTLS.
     */
    @SerializedName("xTLS")
    XTLS("xTLS"),
    @SerializedName("TLS")
    TLS("TLS");
    private final String value;
    /**
     * Maps each wire string to its constant. The static block fills it, and fromValue reads it.
     */
    private final static Map<String, TransportType> CONSTANTS = new HashMap<String, TransportType>();

    static {
        for (TransportType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private TransportType(String value) {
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
     * Case-sensitive: "xTLS" gives XTLS, but "XTLS" gives TransportType_UNKNOWN, while null and ""
     * throw IllegalArgumentException.
     */
    public static TransportType fromValue(String value)
        throws IllegalArgumentException
    {
        TransportType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
                return CONSTANTS.get("TransportType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

}
