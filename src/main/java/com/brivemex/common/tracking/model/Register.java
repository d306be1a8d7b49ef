/*
 * Describes one device registration: app name and version, OS version, country, user, device and
 * configuration ids, a timestamp that serves as its key, and a type. Instances come from Builder,
 * which fills in the app version and OS release by default, takes the app name from the
 * white-label configuration, and rejects missing required fields. The tracker later calls
 * isUpdateAvailable to decide whether a stored registration is stale and a fresh one must be
 * created and queued.
 */
package com.brivemex.common.tracking.model;

import android.content.Context;
import android.os.Build;

import com.brivemex.common.JWCommonSDK;
import com.brivemex.common.whitelabel.JWWhiteLabel;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class Register implements Serializable, com.brivemex.sdk.api.services.tracking.request.Register {

  private static final String OPERATIVE_SYSTEM = "android";

  private String appName;
  private String country;
  private String appVersion;
  private String operativeSystemVersion;
  private String jwUserId;
  private String deviceId;
  private String configurationId;
  private long timestamp;
  private Details details = new Details();
  private Type type;

  /**
   * Leaves every field unset apart from details; the null type is reported as NORMAL by getType.
   */
  private Register() {
  }

  /**
   * Copies each builder field as is; build has already checked that appVersion,
   * operativeSystemVersion, country, details and type are non-null, while the ids, user and
   * appName may still be null.
   */
  private Register(Builder builder) {
    deviceId = builder.deviceId;
    appVersion = builder.appVersion;
    operativeSystemVersion = builder.operativeSystemVersion;
    country = builder.country;
    details = builder.details;
    jwUserId = builder.jwUserId;
    appName = builder.appName;
    timestamp = builder.timestamp;
    configurationId = builder.configurationId;
    type = builder.type;
  }

  /**
   * Do just a compare with stored build info
   *
   * @param ctx the {@link Context} of the application
   * @return true if any stored details info is different from the actual details
   */
  public boolean isUpdateAvailable(Context ctx) {
    // Calls equals on the stored strings, so appVersion, operativeSystemVersion and country must
    // be non-null, which the builder guarantees for the registers it builds.
    boolean appVersionChanged = !appVersion.equals(JWCommonSDK.getInstance().getDelegate().getAppVersion());
    boolean operativeSystemVersionChanged = !operativeSystemVersion.equals(Build.VERSION.RELEASE);
    boolean countryChanged =
        !country.equals(ctx.getResources().getConfiguration().locale.getCountry());

    // A single difference is enough: with the same app version and OS release but the locale
    // country moved from IT to FR, countryChanged alone makes this true.
    return (operativeSystemVersionChanged || appVersionChanged || countryChanged);
  }

  public Type getType() {
    // A null type is reported as NORMAL, so callers never get null here.
    return type == null ? Type.NORMAL : type;
  }

  //<editor-fold desc="Getters/Setters">
  @Override
  public String getAppName() {
    return appName;
  }

  @Override
  public String getAppVersion() {
    return appVersion;
  }

  public String getConfigurationId() {
    return configurationId;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public com.brivemex.sdk.api.services.tracking.request.Details getDetails() {
    return details;
  }

  @Override
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public String getJwUserId() {
    return jwUserId;
  }

  @Override
  public String getOperativeSystem() {
    // Fixed to "android" for every instance; it is not stored per register.
    return OPERATIVE_SYSTEM;
  }

  @Override
  public String getOperativeSystemVersion() {
    return operativeSystemVersion;
  }

  /**
   * The tracker uses this value as the register's key: in the register map, for removeRegister,
   * and as Trace.registerTimestamp.
   */
  public long getTimestamp() {
    return timestamp;
  }

  public void setConfigurationId(String configurationId) {
    this.configurationId = configurationId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setJwUserId(String jwUserId) {
    this.jwUserId = jwUserId;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * The tracker uses this to turn a WAITING_FOR_BINDING register into NORMAL once a user id is
   * known.
   */
  public void setType(Type type) {
    this.type = type;
  }
  //</editor-fold>

  public enum Type {
    NORMAL,
    /**
     * The tracker keeps these apart until bindHistoryToLoggedUser promotes the most recent one to
     * NORMAL and deletes the rest.
     */
    WAITING_FOR_BINDING
  }

  public static final class Builder {

    private String appName;
    /**
     * Read when the builder is created, so JWCommonSDK.setup must already have run; otherwise
     * getDelegate returns null and this throws.
     */
    private String appVersion = JWCommonSDK.getInstance().getDelegate().getAppVersion();
    private String operativeSystemVersion = Build.VERSION.RELEASE;
    private String deviceId;
    private String country;
    private String jwUserId;
    private String configurationId;
    private long timestamp;
    private Details details = new Details();
    private Type type;

    public Register build() {
      // The app name is always overwritten here and has no setter; a null white-label
      // configuration throws before validation runs, which is why the tracker checks it first.
      appName = JWWhiteLabel.INSTANCE.getSetup().getConfiguration().getJwAppId();

      // <editor-fold defaultstate="collapsed" desc="Validation">
      if (appVersion == null)
        throw new IllegalArgumentException("appVersion must be non null");

      if (operativeSystemVersion == null)
        throw new IllegalArgumentException("operativeSystemVersion must be non null");

      if (country == null)
        throw new IllegalArgumentException("country must be non null");

      if (details == null) throw new IllegalArgumentException("details must be non null");

      // Only these five fields are required; the ids and user may stay null, and the timestamp
      // defaults to 0 unless timestamp is called.
      if (type == null) throw new IllegalArgumentException("type must be non null");
      // </editor-fold>

      return new Register(this);
    }

    //<editor-fold desc="Setters">
    public Builder appVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder configurationId(String configurationId) {
      this.configurationId = configurationId;
      return this;
    }

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    public Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder jwUserId(String jwUserId) {
      this.jwUserId = jwUserId;
      return this;
    }

    public Builder operativeSystemVersion(String operativeSystemVersion) {
      this.operativeSystemVersion = operativeSystemVersion;
      return this;
    }

    public Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }
    //</editor-fold>
  }

  /**
   * Reports only the device model, read once into a static field when the class loads, so every
   * Details instance returns the same value.
   */
  public static class Details
      implements com.brivemex.sdk.api.services.tracking.request.Details {

    private static String model = Build.MODEL;

    @Override
    public String getModel() {
      return model;
    }
  }
}
