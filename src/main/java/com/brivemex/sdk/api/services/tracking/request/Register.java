package com.brivemex.sdk.api.services.tracking.request;

/**
 * The app installation being tracked: app, version, phone and user.
 */
public interface Register {
    String getAppName();

    String getAppVersion();

    String getCountry();

    Details getDetails();

    String getDeviceId();

    String getJwUserId();

    String getOperativeSystem();

    String getOperativeSystemVersion();
}
