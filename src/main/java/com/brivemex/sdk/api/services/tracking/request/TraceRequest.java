/*
 * Builds the body of a tracking event: device, configuration, country, action name, timestamp
 * string, optional coordinates and an optional map of extra details. The Builder gathers the
 * values, and build checks the five required strings before calling the private constructor, which
 * copies each field across.
 */
package com.brivemex.sdk.api.services.tracking.request;

import java.util.Map;

public class TraceRequest {

	private String action;
	private String configurationId;
	private String country;
	private Map<String, Object> details;
	private String deviceId;
	private String timestamp;
	/**
	 * Either null, when coordinates was never called, or a two-element array holding latitude
	 * first and longitude second.
	 */
	private Double[] coordinates;

	private TraceRequest(Builder builder) {
		this.deviceId = builder.deviceId;
		this.configurationId = builder.configurationId;
		this.country = builder.country;
		this.action = builder.action;
		this.timestamp = builder.timestamp;
		this.coordinates = builder.coordinates;
		this.details = builder.details;
	}

	public static final class Builder {
		private String action;
		private String configurationId;
		private String country;
		private Double[] coordinates = null;
		private Map<String, Object> details;
		private String deviceId;
		private String timestamp;

		public Builder action(String action) {
			this.action = action;
			return this;
		}

		public Builder configurationId(String configurationId) {
			this.configurationId = configurationId;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		/**
		 * Allocates a new array on each call, so a repeated call replaces the earlier pair rather
		 * than adding to it; for example, coordinates(40.4, -3.7) stores [40.4, -3.7].
		 */
		public Builder coordinates(double latitude, double longitude) {
			this.coordinates = new Double[2];
			this.coordinates[0] = latitude;
			this.coordinates[1] = longitude;
			return this;
		}

		/**
		 * Keeps the caller's map by reference, so changes made to it after build are visible in
		 * the request.
		 */
		public Builder details(Map<String, Object> details) {
			this.details = details;
			return this;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public Builder timestamp(String timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		/**
		 * The first null among deviceId, configurationId, country, action and timestamp throws,
		 * checked in that order; coordinates and details may stay null.
		 */
		public TraceRequest build() {
			if (this.deviceId == null) {
				throw new IllegalArgumentException("deviceId is mandatory");
			}
			if (this.configurationId == null) {
				throw new IllegalArgumentException("configurationId is mandatory");
			}
			if (this.country == null) {
				throw new IllegalArgumentException("country is mandatory");
			}
			if (this.action == null) {
				throw new IllegalArgumentException("action is mandatory");
			}
			if (this.timestamp == null) {
				throw new IllegalArgumentException("timestamp is mandatory");
			}
			return new TraceRequest(this);
		}
	}
}
