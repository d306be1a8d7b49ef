/*
 * Builds the body of a registration request. The builder fills in the platform, OS release,
 * default-locale country and model from the running device, and the caller supplies the app name
 * and, optionally, a device id. build rejects a missing app name, and the private constructor
 * copies each field, wrapping the model in a nested Details object.
 */
package com.brivemex.sdk.service.model;

import android.os.Build;

import java.util.Locale;

public class RegisterRequest {
    /**
     * Wraps the model so that it sits in its own nested object rather than at the top level of the
     * request.
     */
    private static class Details {
        private String model;

        Details(String model) {
            this.model = model;
        }
    }

    public static final class Builder {
        /**
         * These defaults are read when the Builder is created. Only appName and deviceId have
         * setters, so the other values stay as read.
         */
        private String appVersion = "2.10.3";
        private String operativeSystem = "android";
        private String operativeSystemVersion = Build.VERSION.RELEASE;
        private String country = Locale.getDefault().getCountry();
        private String model = Build.MODEL;
        private String appName;
        private String deviceId;

        public RegisterRequest build() {
            // deviceId may stay null; appName is the only required value.
            if (appName == null) {
                throw new IllegalArgumentException("appName is mandatory");
            }

            return new RegisterRequest(this);
        }

        public Builder appName(String value) {
            appName = value;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }

    private String appVersion;
    private String operativeSystem;
    private String operativeSystemVersion;
    private String country;
    private Details details;
    private String appName;
    private String deviceId;

    private RegisterRequest(Builder builder) {
        this.operativeSystem = builder.operativeSystem;
        this.operativeSystemVersion = builder.operativeSystemVersion;
        this.country = builder.country;
        this.details = new Details(builder.model);
        this.appName = builder.appName;
        this.appVersion = builder.appVersion;
        this.deviceId = builder.deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCountry() {
        return country;
    }

    public String getOperativeSystemVersion() {
        return operativeSystemVersion;
    }
}
