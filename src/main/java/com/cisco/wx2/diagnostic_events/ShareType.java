/*
 * Lists how content is shared, as wire strings that Gson reads and writes through the
 * SerializedName annotations. ShareType_UNKNOWN is the fallback that fromValue returns for
 * unrecognised non-empty text, and ShareResult.validate() rejects it.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum ShareType {

    @SerializedName("ShareType_UNKNOWN")
    ShareType_UNKNOWN("ShareType_UNKNOWN"),
    @SerializedName("cb-normal-share")
    CB_NORMAL_SHARE("cb-normal-share"),
    @SerializedName("mcs-normal-share")
    MCS_NORMAL_SHARE("mcs-normal-share"),
    @SerializedName("mcs-normal-audio-share")
    MCS_NORMAL_AUDIO_SHARE("mcs-normal-audio-share"),
    @SerializedName("mcs-hfps-share")
    MCS_HFPS_SHARE("mcs-hfps-share"),
    @SerializedName("mcs-hfps-audio-share")
    MCS_HFPS_AUDIO_SHARE("mcs-hfps-audio-share");
    private final String value;
    /**
     * Maps each wire string to its constant. The static block fills it once all constants exist,
     * and fromValue reads it.
     */
    private final static Map<String, ShareType> CONSTANTS = new HashMap<String, ShareType>();

    static {
        for (ShareType c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private ShareType(String value) {
        this.value = value;
    }

    /**
     * Gives the wire string, for example mcs-hfps-share for MCS_HFPS_SHARE, not the constant name.
     */
    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }

    /**
     * Case-sensitive lookup by wire string. "cb-normal-share" gives CB_NORMAL_SHARE,
     * "CB_NORMAL_SHARE" gives ShareType_UNKNOWN, while null and "" throw IllegalArgumentException.
     */
    public static ShareType fromValue(String value)
        throws IllegalArgumentException
    {
        ShareType constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
                return CONSTANTS.get("ShareType_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

}
