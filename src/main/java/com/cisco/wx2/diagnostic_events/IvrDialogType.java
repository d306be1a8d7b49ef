package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant's wire value is the same as its name, and toString() returns that value.
 */
public enum IvrDialogType {

  @SerializedName("IvrDialogType_UNKNOWN")
  IvrDialogType_UNKNOWN("IvrDialogType_UNKNOWN");
  private final String value;

  private IvrDialogType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
