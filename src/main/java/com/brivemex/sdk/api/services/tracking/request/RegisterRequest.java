/*
 * Builds the body of a registration call that describes an app install: app name and version,
 * operating system and its version, country, device model, device id and user id. Values are
 * collected on the Builder and checked in build, which is the only caller of the private
 * constructor, so every instance has passed the mandatory checks.
 */
package com.brivemex.sdk.api.services.tracking.request;

public class RegisterRequest {

	private String appName;
	private String appVersion;
	private String country;
	private DetailsImpl details;
	private String deviceId;
	private String jwUserId;
	private String operativeSystem;
	private String operativeSystemVersion;

	/**
	 * Copies every builder field, so later changes to the Builder do not affect a request that has
	 * already been built.
	 */
	private RegisterRequest(Builder builder) {
		this.operativeSystem = builder.operativeSystem;
		this.operativeSystemVersion = builder.operativeSystemVersion;
		this.country = builder.country;
		this.details = builder.details;
		this.appName = builder.appName;
		this.appVersion = builder.appVersion;
		this.deviceId = builder.deviceId;
		this.jwUserId = builder.jwUserId;
	}

	public static final class Builder {
		private String appName;
		private String appVersion;
		private String country;
		private DetailsImpl details;
		private String deviceId;
		private String jwUserId;
		/**
		 * Defaults to android, so callers need not set it, but passing null to operativeSystem
		 * makes build throw.
		 */
		private String operativeSystem = "android";
		private String operativeSystemVersion;

		public Builder appName(String appName) {
			this.appName = appName;
			return this;
		}

		public Builder appVersion(String appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		/**
		 * Copies only the model into a private DetailsImpl, so the caller's Details object is not
		 * kept; a null argument throws NullPointerException here rather than in build.
		 */
		public Builder details(Details details) {
			this.details = new DetailsImpl(details.getModel());
			return this;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public Builder jwUserId(String jwUserId) {
			this.jwUserId = jwUserId;
			return this;
		}

		public Builder operativeSystem(String operativeSystem) {
			this.operativeSystem = operativeSystem;
			return this;
		}

		public Builder operativeSystemVersion(String operativeSystemVersion) {
			this.operativeSystemVersion = operativeSystemVersion;
			return this;
		}

		/**
		 * The checks run in a fixed order and the first missing value throws, so with both appName
		 * and country unset the message names appName. deviceId and jwUserId are not checked and
		 * may stay null.
		 */
		public RegisterRequest build() {
			if (this.appName == null) {
				throw new IllegalArgumentException("appName is mandatory");
			}
			if (this.appVersion == null) {
				throw new IllegalArgumentException("appVersion is mandatory");
			}
			if (this.operativeSystem == null) {
				throw new IllegalArgumentException("operativeSystem is mandatory");
			}
			if (this.operativeSystemVersion == null) {
				throw new IllegalArgumentException("operativeSystemVersion is mandatory");
			}
			if (this.country == null) {
				throw new IllegalArgumentException("country is mandatory");
			}
			if (this.details == null) {
				throw new IllegalArgumentException("details is mandatory");
			}
			return new RegisterRequest(this);
		}
	}

	/**
	 * Private holder for the model string, used so that the request keeps its own Details object
	 * rather than the caller's.
	 */
	private static class DetailsImpl implements Details {

		private String model;

		public DetailsImpl(String model) {
			this.model = model;
		}

		@Override
		public String getModel() {
			return this.model;
		}
	}
}
