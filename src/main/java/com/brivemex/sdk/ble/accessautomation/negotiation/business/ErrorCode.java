package com.brivemex.sdk.ble.accessautomation.negotiation.business;

/**
 * Why a request sent to a device got no response: it could not be sent or the link dropped
 * (FAILURE), or no response came in time (TIME_OUT).
 */
public enum ErrorCode {
    FAILURE,
    TIME_OUT
}
