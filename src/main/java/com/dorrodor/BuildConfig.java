package com.dorrodor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.develop.obmebex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "obmebexAWSEnduser";
  public static final int VERSION_CODE = 6517;
  public static final String VERSION_NAME = "2.6.31";
  public static final String ENVIRONMENT = "PROD";
  public static final String SETUP_ADMIN_PASSWORD = "SETUP_ADMIN_PASSWORD_PLACEHOLDER";
  public static final String FLAVOR_mode = "enduser";
  public static final Boolean ALLOW_PROGRAMMING_WITHOUT_BLE = false;
  public static final Boolean AVOID_OTK_ENCRYPTION = ALLOW_PROGRAMMING_WITHOUT_BLE;
  public static final Boolean AVOID_PSK_ENCRYPTION = AVOID_OTK_ENCRYPTION;
  public static final Boolean AVOID_SHARED_SECRET_ENCRYPTION = AVOID_PSK_ENCRYPTION;
  public static final Boolean AVOID_TO_SEND_WHO_AM_I = AVOID_SHARED_SECRET_ENCRYPTION;
  public static final Boolean ENABLE_DEVELOPER_FEATURES = AVOID_TO_SEND_WHO_AM_I;
  public static final String FLAVOR_app = "obmebexAWS";
}
