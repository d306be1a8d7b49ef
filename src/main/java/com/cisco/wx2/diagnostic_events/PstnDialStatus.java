package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public enum PstnDialStatus  {

	/**
	 * Wire values here equal the constant names, so value(), toString() and name() agree.
	 */
	@SerializedName("PstnDialStatus_UNKNOWN") PstnDialStatus_UNKNOWN("PstnDialStatus_UNKNOWN"),		// enum constant
	@SerializedName("SUCCESS") SUCCESS("SUCCESS"),		// enum constant
	@SerializedName("FAILURE") FAILURE("FAILURE"),		// enum constant
	@SerializedName("BUSY") BUSY("BUSY"),		// enum constant
	@SerializedName("NOANSWER") NOANSWER("NOANSWER"),		// enum constant
	@SerializedName("DECLINED") DECLINED("DECLINED"),		// enum constant
	@SerializedName("CANCELLED") CANCELLED("CANCELLED"),		// enum constant
	@SerializedName("HUNGUP") HUNGUP("HUNGUP");		// enum constant

    private static final Map<String, PstnDialStatus> CONSTANTS = new HashMap<String, PstnDialStatus>();
    private final String value;

    static {
        for (PstnDialStatus c: values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    private PstnDialStatus(String value) {
        this.value = value;
    }
    
    /**
     * The match is exact. "BUSY" works; other non-empty values such as "busy" give PstnDialStatus_UNKNOWN, but empty or null end in IllegalArgumentException.
     */
    public static PstnDialStatus fromValue(String value) {
         PstnDialStatus constant = CONSTANTS.get(value);
        if (constant == null) {
            if ((value != null) && !value.isEmpty()) {
	            return CONSTANTS.get("PstnDialStatus_UNKNOWN");
            }
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public String value() {
        return this.value;
    }
}
