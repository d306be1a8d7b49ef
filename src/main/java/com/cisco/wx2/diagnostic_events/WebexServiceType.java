/*
 * Maps the service-type codes used on the wire to enum constants and back. Each constant stores
 * its wire string, which @SerializedName gives to Gson and which toString and value() return; the
 * static block indexes every constant by that string, so fromValue can resolve input and fall back
 * to WebexServiceType_UNKNOWN for unmatched text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum WebexServiceType {

    @SerializedName("WebexServiceType_UNKNOWN")
    WebexServiceType_UNKNOWN("WebexServiceType_UNKNOWN"),
    @SerializedName("MC")
    MC("MC"),
    @SerializedName("EC")
    EC("EC"),
    @SerializedName("SC")
    SC("SC"),
    @SerializedName("TC")
    TC("TC"),
    @SerializedName("AA")
    AA("AA"),
    @SerializedName("RA")
    RA("RA"),
    @SerializedName("NBR")
    NBR("NBR"),
    @SerializedName("WRF")
    WRF("WRF"),
    @SerializedName("HOL")
    HOL("HOL");
    private final String value;
    private final static Map<String, WebexServiceType> CONSTANTS = new HashMap<String, WebexServiceType>();

    static {
        // Runs once at class load, after all constants exist; keys are the value strings, so two
        // constants sharing a value would leave only the later one in the map.
        for (WebexServiceType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private WebexServiceType(String value) {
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
     * Exact, case-sensitive match. Unlisted non-empty values give WebexServiceType_UNKNOWN;
     * null and empty end in IllegalArgumentException.
     */
    public static WebexServiceType fromValue(String value) {
        WebexServiceType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
                return CONSTANTS.get("WebexServiceType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
