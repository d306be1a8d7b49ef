/*
 * Builds a trace event body from a device id, configuration id, action name and optional details
 * keyed by TrackingHandler.ActionDetailsKey, plus the default-locale country and a timestamp.
 * build throws IllegalArgumentException when the device id, configuration id or action is missing,
 * then copies each builder field into the request.
 */
package com.brivemex.sdk.service.model;

import com.brivemex.sdk.service.TrackingHandler;

import java.util.Locale;
import java.util.Map;

public class TraceRequest {
    public static final class Builder {
        private String country = Locale.getDefault().getCountry();
        /**
         * Captured in milliseconds when the Builder is created, not when build is called, so every
         * request built from one builder carries the same time.
         */
        private long timestamp = System.currentTimeMillis();
        private String deviceId;
        private String configurationId;
        private String action;
        /**
         * Optional; stays null unless details is called. The given map is stored as the same
         * reference, not copied.
         */
        private Map<TrackingHandler.ActionDetailsKey, Object> details;

        public TraceRequest build() {
            if (deviceId == null) {
                throw new IllegalArgumentException("deviceId is mandatory");
            }
            if (configurationId == null) {
                throw new IllegalArgumentException("configurationId is mandatory");
            }
            if (action == null) {
                throw new IllegalArgumentException("action is mandatory");
            }

            return new TraceRequest(this);
        }

        public Builder action(String value) {
            action = value;
            return this;
        }

        public Builder configurationId(String value) {
            configurationId = value;
            return this;
        }

        public Builder details(Map<TrackingHandler.ActionDetailsKey, Object> value) {
            details = value;
            return this;
        }

        public Builder deviceId(String value) {
            deviceId = value;
            return this;
        }
    }

    private String country;
    private long timestamp;
    private String deviceId;
    private String configurationId;
    private String action;
    private Map<TrackingHandler.ActionDetailsKey, Object> details;

    private TraceRequest(Builder builder) {
        this.deviceId = builder.deviceId;
        this.configurationId = builder.configurationId;
        this.action = builder.action;
        this.country = builder.country;
        this.timestamp = builder.timestamp;
        this.details = builder.details;
    }
}
