/*
 * Lists the server kinds a ServerInfo can report, each tied to the exact string used on the wire.
 * @SerializedName drives Gson, while value(), toString() and fromValue() use the same string held
 * in value, so both must agree when a constant is added.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum ServerType {

  @SerializedName("ServerType_UNKNOWN")
  ServerType_UNKNOWN("ServerType_UNKNOWN"),
  @SerializedName("CB")
  CB("CB"),
  @SerializedName("CMS")
  CMS("CMS"),
  @SerializedName("LINUS")
  LINUS("LINUS"),
  @SerializedName("MCS")
  MCS("MCS"),
  @SerializedName("MYGDONUS")
  MYGDONUS("MYGDONUS"),
  @SerializedName("MZM")
  MZM("MZM"),
  @SerializedName("TPGW")
  TPGW("TPGW"),
  @SerializedName("UNKNOWN")
  UNKNOWN("UNKNOWN");
  private final String value;
  /**
   * Filled once in the static block after all constants exist, keyed by wire value.
   * ServerType_UNKNOWN and UNKNOWN are separate keys, so fromValue("UNKNOWN") returns UNKNOWN, not
   * the placeholder.
   */
  private final static Map<String, ServerType> CONSTANTS = new HashMap<String, ServerType>();

  static {
    for (ServerType c: values()) {
      CONSTANTS.put(c.value, c);
    }
  }

  private ServerType(String value) {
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
   * Only an exact wire value resolves. Any other non-empty input gives ServerType_UNKNOWN; null
   * or empty ends in IllegalArgumentException.
   */
  public static ServerType fromValue(String value) {
    ServerType constant = CONSTANTS.get(value);
    if (constant == null) {
      if (value != null && !value.isEmpty()) {
        return CONSTANTS.get("ServerType_UNKNOWN");
      }
      throw new IllegalArgumentException(value);
    } else {
      return constant;
    }
  }

}
