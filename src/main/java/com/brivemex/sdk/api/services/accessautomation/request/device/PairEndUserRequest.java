/*
 * Links an account email, a user permission and an access point ID in one request. The builder's
 * chained setters fill in values in any order. build copies all three into a new request through
 * the private constructor, and any value left unset is null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO;

public class PairEndUserRequest {
	
	@Nullable
	private String email;
	
	/**
	 * Typed by WhitelistedUserDTO.Permission, not by the UserType enum that PairRequest defines.
	 */
	@Nullable
	private WhitelistedUserDTO.Permission userType;
	
	@Nullable
	private String accessPointId;
	
	private PairEndUserRequest(Builder builder) {
		this.email = builder.email;
		this.userType = builder.userType;
		this.accessPointId = builder.accessPointId;
	}
	
	final static public class Builder {
		@Nullable
		private String email;
		
		@Nullable
		private WhitelistedUserDTO.Permission userType;
		
		@Nullable
		private String accessPointId;

		public Builder email(@Nullable String email) {
			this.email = email;
			return this;
		}

		public Builder userType(@Nullable WhitelistedUserDTO.Permission userType) {
			this.userType = userType;
			return this;
		}

		public Builder accessPointId(@Nullable String accessPointId) {
			this.accessPointId = accessPointId;
			return this;
		}

		@NonNull
		public PairEndUserRequest build() {
			return new PairEndUserRequest(this);
		}
	}
}
