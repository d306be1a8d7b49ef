/*
 * Lists the session kinds reported in diagnostic events, each tied to a wire string equal to its
 * constant name. Gson maps JSON through @SerializedName, and fromValue() maps text through
 * CONSTANTS, which is keyed by the strings passed to the constructor. The two paths therefore stay
 * in step only while the annotation and the constructor argument match. Unrecognized non-empty
 * text maps to SessionType_UNKNOWN rather than throwing.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum SessionType {

  @SerializedName("SessionType_UNKNOWN")
  SessionType_UNKNOWN("SessionType_UNKNOWN"),
  @SerializedName("AD_HOC")
  AD_HOC("AD_HOC"),
  @SerializedName("CMR_MEETING")
  CMR_MEETING("CMR_MEETING"),
  @SerializedName("JABBER")
  JABBER("JABBER"),
  @SerializedName("MEDIA")
  MEDIA("MEDIA"),
  @SerializedName("BUTLER")
  BUTLER("BUTLER"),
  @SerializedName("ZTM")
  ZTM("ZTM"),
  @SerializedName("HALF_ZTM")
  HALF_ZTM("HALF_ZTM"),
  @SerializedName("SPARK_CALL")
  SPARK_CALL("SPARK_CALL"),
  @SerializedName("SPARK_MEETING")
  SPARK_MEETING("SPARK_MEETING"),
  @SerializedName("SPARK_SIP_CALL")
  SPARK_SIP_CALL("SPARK_SIP_CALL"),
  @SerializedName("SPARK_SIP_MEETING")
  SPARK_SIP_MEETING("SPARK_SIP_MEETING"),
  @SerializedName("SIP_CALL")
  SIP_CALL("SIP_CALL"),
  @SerializedName("SIP_MEETING")
  SIP_MEETING("SIP_MEETING"),
  @SerializedName("CFNA")
  CFNA("CFNA"),
  @SerializedName("ANSWERED_ELSEWHERE")
  ANSWERED_ELSEWHERE("ANSWERED_ELSEWHERE"),
  @SerializedName("DPC_CONTROL")
  DPC_CONTROL("DPC_CONTROL"),
  @SerializedName("SINGLE_PARTICIPANT")
  SINGLE_PARTICIPANT("SINGLE_PARTICIPANT"),
  @SerializedName("NO_JOINS")
  NO_JOINS("NO_JOINS"),
  @SerializedName("WIRELESS_SHARE")
  WIRELESS_SHARE("WIRELESS_SHARE"),
  @SerializedName("WHITEBOARD_ONLY_SHARE")
  WHITEBOARD_ONLY_SHARE("WHITEBOARD_ONLY_SHARE"),
  /**
   * UNKNOWN is a real constant with its own wire value, distinct from the SessionType_UNKNOWN
   * fallback. fromValue("UNKNOWN") returns UNKNOWN, while fromValue("unknown") returns
   * SessionType_UNKNOWN.
   */
  @SerializedName("UNKNOWN")
  UNKNOWN("UNKNOWN"),
  @SerializedName("SPACE_MEETING")
  SPACE_MEETING("SPACE_MEETING"),
  @SerializedName("EVENT_CENTER_MEETING")
  EVENT_CENTER_MEETING("EVENT_CENTER_MEETING"),
  @SerializedName("SPACE_SHARE")
  SPACE_SHARE("SPACE_SHARE"),
  @SerializedName("MS_TEAMS")
  MS_TEAMS("MS_TEAMS");
  private final String value;
  /**
   * Built once in the static block, after every constant exists. A HashMap lookup with a null key
   * returns null here, which is how null input reaches the exception in fromValue.
   */
  private final static Map<String, SessionType> CONSTANTS = new HashMap<String, SessionType>();

  static {
    for (SessionType c: values()) {
      CONSTANTS.put(c.value, c);
    }
  }

  private SessionType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    // Returns the wire value rather than the constant name; for every constant in this enum the
    // two are the same text.
    return this.value;
  }

  public String value() {
    return this.value;
  }

  /**
   * Only an exact, case-sensitive wire value resolves. Any other non-empty input gives
   * SessionType_UNKNOWN; null or empty ends in IllegalArgumentException.
   */
  public static SessionType fromValue(String value) {
    SessionType constant = CONSTANTS.get(value);
    if (constant == null) {
      if (value != null && !value.isEmpty()) {
        return CONSTANTS.get("SessionType_UNKNOWN");
      }
      throw new IllegalArgumentException(value);
    } else {
      return constant;
    }
  }

}
