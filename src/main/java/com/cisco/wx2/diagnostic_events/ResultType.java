/*
 * Maps the serialized result-type strings to enum constants and back: value() and toString() give
 * the string, and fromValue looks it up in a static map filled once from values().
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Result type, with the string values used in serialized form.
 */
public enum ResultType {

    @SerializedName("ResultType_UNKNOWN")
    ResultType_UNKNOWN("ResultType_UNKNOWN"),

    @SerializedName("client")
    CLIENT("client"),

    @SerializedName("server")
    SERVER("server");

    private final String value;

    ResultType(
        String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    private static final Map<String, ResultType> CONSTANTS = new HashMap<String, ResultType>();

    static {
        // Keys are the serialized strings, so fromValue("client") yields CLIENT, not a lookup by
        // constant name.
        for ( ResultType c : values() ) {
            CONSTANTS.put(c.value, c);
        }
    }

    public static ResultType fromValue(
        String value) {
        ResultType constant = CONSTANTS.get(value);
        if ( constant == null ) {
            // Unrecognized non-empty values map to the unknown constant
            if ( value != null && !value.isEmpty() )
                return CONSTANTS.get(ResultType_UNKNOWN.value);
            // Only null or an empty string reaches here, so fromValue("") throws while
            // fromValue("peer") returns ResultType_UNKNOWN.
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
