package com.brivemex.sdk.api.services.tracking.request;

/**
 * The phone's details: its model.
 */
public interface Details {
    String getModel();
}
