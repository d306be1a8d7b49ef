package com.brivemex.sdk.api.services.tracking.request;

/**
 * The binding of a tracked installation to the user who logged in on it.
 */
public interface BindHistory {
    String getConfigurationId();

    String getDeviceId();
}
