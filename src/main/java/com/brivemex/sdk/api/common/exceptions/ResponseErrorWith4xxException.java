package com.brivemex.sdk.api.common.exceptions;

/**
 * A request refused by the server with a 4xx status.
 */
public class ResponseErrorWith4xxException extends ResponseException {

    public ResponseErrorWith4xxException(String message, Throwable cause) {
        super(message, cause);
    }
}
