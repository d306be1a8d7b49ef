/*
 * Carries the outcome of a failed call: an optional ErrorCode and message from the service, the
 * HTTP status code, and any payload object. All of these are filled in through setters after
 * construction.
 */
package com.brivemex.sdk.api.common.exceptions;

import com.brivemex.sdk.api.common.ErrorCode;

public class ResponseException extends Exception {
    private ErrorCode jwErrorCode = null;
    private String jwErrorMessage = null;
    /**
     * Stays 0 until setStatusCode is called.
     */
    private int statusCode;
    private Object payload = null;

    ResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseException() {
    }

    public ErrorCode getJwErrorCode() {
        return this.jwErrorCode;
    }

    public String getJwErrorMessage() {
        return this.jwErrorMessage;
    }

    public Object getPayload() {
        return payload;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * True whenever setJwErrorCode was never called or was given null, whatever statusCode holds.
     */
    public boolean isNetworkError() {
        return jwErrorCode == null;
    }

    public void setJwErrorCode(ErrorCode jwErrorCode) {
        this.jwErrorCode = jwErrorCode;
    }

    public void setJwErrorMessage(String jwErrorMessage) {
        this.jwErrorMessage = jwErrorMessage;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
