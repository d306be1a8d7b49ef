package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant's wire value is the same as its name, and toString() returns that value.
 */
public enum MediaServerRole {

  @SerializedName("ServerRole_UNKNOWN")
  ServerRole_UNKNOWN("ServerRole_UNKNOWN");
  private final String value;

  private MediaServerRole(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
