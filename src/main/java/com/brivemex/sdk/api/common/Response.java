/*
 * Holds the status and optional error of a service response, which Gson can fill through the
 * annotated Status constants and the ErrorCode inside Error. setup copies both fields from another
 * Response or takes them directly.
 */
package com.brivemex.sdk.api.common;

import com.google.gson.annotations.SerializedName;

public class Response {
    private Status status;
    private Error error;

    /**
     * Copies references, not contents, so this object and the source share the same Error
     * instance.
     */
    public void setup(Response response) {
        this.status = response.status;
        this.error = response.error;
    }

    public Error getError() {
        return this.error;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setup(Status status, Error error) {
        this.status = status;
        this.error = error;
    }

    public enum Status {
        @SerializedName("error")
        ERROR("error"),
        @SerializedName("not_authorized")
        NOT_AUTHORIZED("not_authorized"),
        @SerializedName("ok")
        OK("ok");

        private final String statusName;

        Status(String statusName) {
            this.statusName = statusName;
        }
    }

    public class Error {
        private ErrorCode code;
        private String message;

        public ErrorCode getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
