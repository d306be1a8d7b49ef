/*
 * Models one tracked event: an action, user, device, configuration and country, plus free-form
 * details keyed by DetailsKey string names. The constructor stamps the current time and records
 * which register the event belongs to. The tracker fills in the rest and may add a session
 * duration computed from an earlier Trace's traceTimestamp. getTimestamp renders the event time as
 * a formatted string with a zone offset.
 */
package com.brivemex.common.tracking.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Trace implements Serializable,
    com.brivemex.sdk.api.services.tracking.request.Trace {
  private String action;
  private long registerTimestamp;
  private long traceTimestamp;
  /**
   * Starts as a two-slot array of nulls, which the tracker never fills.
   */
  private Double[] coordinates = new Double[2];
  /**
   * Stays null until the first addDetails call, so getDetails can return null.
   */
  private Map<String, Object> details;
  private String userId;
  private String configurationId;
  private String deviceId;
  private String country;

  /**
   * The argument is the owning register's timestamp, not the event time; the event time comes from
   * the clock. For example, an old trace at 1000 and this one at 61000 give a session duration of
   * 60000 ms.
   */
  public Trace(long timestamp) {
    this.registerTimestamp = timestamp;
    traceTimestamp = System.currentTimeMillis();
  }

  @Override public String getTimestamp() {
    // Uses the default time zone, and Locale.US so the digits stay Latin whatever the phone's
    // language. Z writes the offset as digits with no colon, such as +0100.
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        .format(new Date(getTraceTimestamp()));
  }

  /**
   * Converts each enum key to its string value; a later put with the same key replaces the value.
   * In the tracker this map is added first and SESSION_DURATION afterwards, so the computed
   * duration wins over any passed in. A null map still creates the empty details map.
   */
  public void addDetails(Map<DetailsKey, Object> details) {
    if (this.details == null) this.details = new HashMap<>();
    if (details != null) {
      for (Map.Entry<DetailsKey, Object> pair : details.entrySet()) {
        this.details.put(pair.getKey().getValue(), pair.getValue());
      }
    }
  }

  /**
   * key must be non-null, since its string value is read before the put.
   */
  public void addDetails(DetailsKey key, Object details) {
    if (this.details == null) this.details = new HashMap<>();
    this.details.put(key.getValue(), details);
  }

  // <editor-fold defaultstate="collapsed" desc="Getters/Setters">
  public String getAction() {
    return action;
  }

  public String getConfigurationId() {
    return configurationId;
  }

  /**
   * Returns the stored array itself, so changes made by the caller show up in this trace.
   */
  public Double[] getCoordinates() {
    return coordinates;
  }

  public String getCountry() {
    return country;
  }

  public Map<String, Object> getDetails() {
    return details;
  }

  public String getDeviceId() {
    return deviceId;
  }

  /**
   * Ties the trace to Register.getTimestamp; the tracker keeps every register whose timestamp a
   * pending trace still refers to.
   */
  public long getRegisterTimestamp() {
    return registerTimestamp;
  }

  public long getTraceTimestamp() {
    return traceTimestamp;
  }

  public String getUserId() {
    return userId;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setConfigurationId(String configurationId) {
    this.configurationId = configurationId;
  }

  public void setCoordinates(Double[] coordinates) {
    this.coordinates = coordinates;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
  // </editor-fold>

  public enum DetailsKey {
    SESSION_DURATION("sessionDuration"),
    INSTALLATION_CODE("installationCode"),
    QUALIFIER("qualifier"),
    ERROR_CODE("errorCode"),
    ERROR_NAME("errorName"),
    TRANSACTION_ERROR_CODE("transactionErrorCode"),
    TRANSACTION_ERROR_NAME("transactionErrorName"),
    TITLE("title"),
    TITLE_STATE("titleState"),
    AMOUNT_VALUE("amountValue"),
    AMOUNT_CURRENCY("amountCurrency"),
    TIME_TO_EXIT_IN_MINUTES("timeToExitInMinutes"),
    PROTOCOL_VERSION("protocolVersion"),
    TITLE_RECEIVED_DATA("titleReceivedData"),
    DEVICE_TYPE("deviceType"),
    DISPENSER_ID("dispenserId"),
    GMT("gmt"),
    TIMESTAMP("timestamp"),
    IS_TITLE_VALIDATION_SUPPORTED("isTitleValidationSupported"),
    JW_PARKING_ID("jwParkingId"),
    JW_PASS_ID("jwPassId"),
    PASS_TYPE("passType"),
    ADV("adv");

    /**
     * This string, not the enum name, becomes the key in the details map.
     */
    private final String value;

    DetailsKey(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }
}
