/*
 * Holds the status and optional error of a service response, with Gson mapping the JSON status
 * strings onto Status through SerializedName.
 */
package com.brivemex.sdk.service.model;

import com.google.gson.annotations.SerializedName;

public class JWResponse {

    public class Error {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum Status {
        @SerializedName("error")
        ERROR,
        @SerializedName("not_authorized")
        NOT_AUTHORIZED,
        @SerializedName("ok")
        OK
    }

    private Error error;
    private Status status;

    public Error getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }
}
