/*
 * Keeps one shared delegate that supplies the app version, settings file name and user id. setup
 * must run first, because getDelegate returns null until it does.
 */
package com.brivemex.common;

public class JWCommonSDK {

  private static final JWCommonSDK instance = new JWCommonSDK();
  private Delegate delegate;

  @SuppressWarnings("unused") public static void setup(Delegate delegate) {
    instance.delegate = delegate;
  }

  public static JWCommonSDK getInstance() {
    return instance;
  }

  public Delegate getDelegate() {
    return delegate;
  }

  public interface Delegate {

    String getAppVersion();

    String getSettingsFileName();

    String getUserId();
  }
}
