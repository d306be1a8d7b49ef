/*
 * Converts SIP client type strings to enum constants and back, for JSON handled by Gson. Each
 * constant's @SerializedName matches the string given to its constructor, so Gson's JSON names
 * agree with value() and toString(). A static map built from values() when the class loads backs
 * fromValue.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Derived SIP client type
 */
public enum DerivedSipClientType {

    @SerializedName("DerivedSipClientType_UNKNOWN")
    DerivedSipClientType_UNKNOWN("DerivedSipClientType_UNKNOWN"),
    @SerializedName("SIP_CE_SINGLE_SCREEN")
    SIP_CE_SINGLE_SCREEN("SIP_CE_SINGLE_SCREEN"),
    @SerializedName("SIP_CE_MULTI_SCREEN")
    SIP_CE_MULTI_SCREEN("SIP_CE_MULTI_SCREEN"),
    @SerializedName("SIP_JABBER")
    SIP_JABBER("SIP_JABBER"),
    @SerializedName("SIP_TIP_SINGLE_SCREEN")
    SIP_TIP_SINGLE_SCREEN("SIP_TIP_SINGLE_SCREEN"),
    @SerializedName("SIP_TIP_THREE_SCREEN")
    SIP_TIP_THREE_SCREEN("SIP_TIP_THREE_SCREEN"),
    @SerializedName("SIP_PSTN")
    SIP_PSTN("SIP_PSTN"),
    @SerializedName("SIP_OTHER")
    SIP_OTHER("SIP_OTHER"),
    @SerializedName("SIP_WEBEX_CASCADE")
    SIP_WEBEX_CASCADE("SIP_WEBEX_CASCADE"),
    @SerializedName("SIP_NONE")
    SIP_NONE("SIP_NONE");

    /**
     * Maps serialized values to the constants of this enum
     */
    private static final Map<String,DerivedSipClientType> CONSTANTS = new HashMap<>();
    static {
        // Fills the map once, keyed by each constant's string; each string is distinct, so no
        // entry replaces another.
        for (final DerivedSipClientType c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }
    private final String value;

    private DerivedSipClientType(final String value) {
        this.value = value;
    }

    /**
     * Lookup is exact and case-sensitive. Null and empty throw IllegalArgumentException carrying
     * the input; any other unmatched string gives DerivedSipClientType_UNKNOWN.
     */
    public static DerivedSipClientType fromValue(final String value) {
        // A HashMap lookup with a null key returns null here, so null input reaches the empty
        // check below rather than failing on lookup.
        final DerivedSipClientType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value == null) || value.isEmpty()) {
                throw new IllegalArgumentException(value);
            } else {
                // Depends on the UNKNOWN constant's string being exactly this key; renaming that
                // string would make this return null.
                return CONSTANTS.get("DerivedSipClientType_UNKNOWN");
            }
        } else {
            return constant;
        }
    }

    @Override
    public String toString() {
        // Returns the wire string, which matches the constant name for every constant here, e.g.
        // SIP_PSTN gives "SIP_PSTN".
        return this.value;
    }

    public String value() {
        return this.value;
    }
}
