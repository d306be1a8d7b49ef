package com.brivemex.sdk.ble.accessautomation.negotiation.listener;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage;

/**
 * Events of a negotiator's link to one device, delivered on the main thread.
 */
public interface JWAccessAutomationNegotiatorListener {

    void onConnected();

    void onDisconnected();

    /**
     * The response to a request; getRequestMessage() gives the request.
     */
    void onResponseReceived(ResponseMessage message);

    /**
     * One of the responses a device sends later, or in parts, for a request.
     */
    void onAsyncResponseReceived(ResponseMessage message);

    /**
     * A message the device sent on its own.
     */
    void onPushReceived(ResponseMessage message);

    void onRequestFailed(RequestMessage<?> message, ErrorCode errorCode);
}
