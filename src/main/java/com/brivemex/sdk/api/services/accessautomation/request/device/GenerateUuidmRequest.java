/*
 * Collects a device serial number, an account email and a mobile ID into one request. Each builder
 * setter stores its value and returns the builder for chaining. build passes the builder to the
 * private constructor, which copies all three values. Unset values stay null, and the class offers
 * no accessors.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GenerateUuidmRequest {
	/**
	 * The serial number of the device to generate the UUIDm for
	 */
	@Nullable
	private String serialNumber;

	/**
	 * The BriveMex account to associate with the device
	 */
	@Nullable
	private String email;

	@Nullable
	private String mobileId;

	private GenerateUuidmRequest(Builder builder) {
		this.serialNumber = builder.serialNumber;
		this.email = builder.email;
		this.mobileId = builder.mobileId;
	}

	final static public class Builder {
		@Nullable
		private String serialNumber;

		@Nullable
		private String email;

		@Nullable
		private String mobileId;

		public Builder serialNumber(@Nullable String serialNumber) {
			this.serialNumber = serialNumber;
			return this;
		}

		public Builder email(@Nullable String email) {
			this.email = email;
			return this;
		}

		public Builder mobileId(@Nullable String mobileId) {
			this.mobileId = mobileId;
			return this;
		}

		@NonNull
		public GenerateUuidmRequest build() {
			return new GenerateUuidmRequest(this);
		}
	}
}
