/*
 * Gathers an email, an access point ID, an organization ID and a key as bytes into one request.
 * The builder's chained setters record each value, and build copies all four into a new request.
 * Unset values stay null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SendOTKRequest {

	@Nullable
	private String email;

	@Nullable
	private String accessPointId;

	@Nullable
	private byte[] otk;

	@Nullable
	private String organizationId;

	private SendOTKRequest(Builder builder) {
		this.email = builder.email;
		this.accessPointId = builder.accessPointId;
		// Only the reference is copied here, so the request, the builder and the caller share one
		// otk array until one of them replaces it.
		this.otk = builder.otk;
		this.organizationId = builder.organizationId;
	}

	final static public class Builder {
		@Nullable
		private String email;

		@Nullable
		private String accessPointId;

		@Nullable
		private byte[] otk;

		@Nullable
		private String organizationId;

		public Builder email(@Nullable String email) {
			this.email = email;
			return this;
		}

		public Builder accessPointId(@Nullable String accessPointId) {
			this.accessPointId = accessPointId;
			return this;
		}

		public Builder otk(@Nullable byte[] otk) {
			this.otk = otk;
			return this;
		}

		public Builder organizationId(@Nullable String organizationId) {
			this.organizationId = organizationId;
			return this;
		}

		@NonNull
		public SendOTKRequest build() {
			return new SendOTKRequest(this);
		}
	}
}
