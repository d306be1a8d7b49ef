/*
 * Lists the breakout-session actions as wire strings, each constant's value matching its Gson
 * @SerializedName, so JSON and fromValue use the same spelling. A static map from value to
 * constant, filled once at class load, backs fromValue. toString and value both return the wire
 * string, for example "select-all" for SELECT_ALL.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("squid:S1104")
public enum BreakoutSessionAction {

    @SerializedName("BreakoutSessionAction_UNKNOWN")
    BreakoutSessionAction_UNKNOWN("BreakoutSessionAction_UNKNOWN"),
    @SerializedName("create")
    CREATE("create"),
    @SerializedName("delete")
    DELETE("delete"),
    @SerializedName("exchange")
    EXCHANGE("exchange"),
    @SerializedName("join")
    JOIN("join"),
    @SerializedName("moveto")
    MOVETO("moveto"),
    @SerializedName("recreate")
    RECREATE("recreate"),
    @SerializedName("remove")
    REMOVE("remove"),
    @SerializedName("rename")
    RENAME("rename"),
    @SerializedName("search")
    SEARCH("search"),
    @SerializedName("select-all")
    SELECT_ALL("select-all"),
    @SerializedName("start")
    START("start"),
    @SerializedName("end")
    END("end");

    private final String value;
    /**
     * Filled in the static block below from values(), so it holds one entry per constant, keyed by
     * its wire value; adding a constant registers it automatically.
     */
    private static final Map<String, BreakoutSessionAction> CONSTANTS = new HashMap<>();

    static {
        for (BreakoutSessionAction c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    BreakoutSessionAction(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match on the wire value. "select-all" gives SELECT_ALL, "SELECT_ALL"
     * gives BreakoutSessionAction_UNKNOWN, while "" or null throws IllegalArgumentException.
     */
    public static BreakoutSessionAction fromValue(String value) {
        final BreakoutSessionAction constant = CONSTANTS.get(value);
        if (constant == null) {
            // Unrecognised non-empty values map to the UNKNOWN constant; null or empty values are rejected.
            if ( (value != null) && !value.isEmpty() ) {
                return CONSTANTS.get("BreakoutSessionAction_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    /**
     * Returns the wire value rather than the constant name, so concatenation and logging show
     * "moveto", not MOVETO.
     */
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }
}
