package com.brivemex.sdk.api.services.tracking.request;

/**
 * One tracked action, with when it happened.
 */
public interface Trace {
    String getTimestamp();
}
