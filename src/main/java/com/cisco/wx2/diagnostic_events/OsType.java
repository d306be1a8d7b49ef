/*
 * Lists operating systems, each paired with the lowercase wire string Gson writes through
 * SerializedName. fromValue maps a wire string back to a constant through CONSTANTS, with
 * OsType_UNKNOWN as the fallback for unrecognized values.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Operating system software, as applicable, eg. windows, mac, etc.
 * 
 */
public enum OsType {

    @SerializedName("OsType_UNKNOWN") OsType_UNKNOWN("OsType_UNKNOWN"),
    @SerializedName("windows") WINDOWS("windows"),
    @SerializedName("mac") MAC("mac"),
    @SerializedName("linux") LINUX("linux"),
    @SerializedName("ios") IOS("ios"),
    @SerializedName("android") ANDROID("android"),
    @SerializedName("chrome") CHROME("chrome"),
    @SerializedName("na") NA("na");
    private final String value;
    /**
     * Filled once in the static block and keyed by wire string, so "mac" finds MAC but "MAC" finds
     * nothing.
     */
    private final static Map<String, OsType> CONSTANTS = new HashMap<>();

    static {
        for (OsType value : values()) {
            CONSTANTS.put(value.value, value);
        }
    }

    OsType(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match only. Anything else non-empty gives OsType_UNKNOWN; null or
     * empty throws IllegalArgumentException.
     */
    public static OsType fromValue(String value) {
        OsType constant = CONSTANTS.get(value);
        if (constant == null) {
            if (value != null && ( ! value.isEmpty())) {
                return CONSTANTS.get("OsType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        }
        else {
            return constant;
        }
    }

    /**
     * Gives the wire string, such as "ios", rather than the constant name IOS.
     */
    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

}
