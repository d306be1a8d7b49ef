/*
 * Holds one optional mobile ID for a request. The builder stores it, and build copies it into a
 * new request, so one builder can produce several requests.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckTemporaryUuidmRequest {
	@Nullable
	private String mobileId;

	private CheckTemporaryUuidmRequest(Builder builder) {
		this.mobileId = builder.mobileId;
	}

	final static public class Builder {
		@Nullable
		private String mobileId;

		public Builder mobileId(@Nullable String mobileId) {
			this.mobileId = mobileId;
			return this;
		}

		@NonNull
		public CheckTemporaryUuidmRequest build() {
			return new CheckTemporaryUuidmRequest(this);
		}
	}
}
