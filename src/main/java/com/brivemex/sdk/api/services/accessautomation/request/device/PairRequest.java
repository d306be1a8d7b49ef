/*
 * Holds an email, a user role, an access point ID and an organization ID for a pairing request.
 * Chained builder setters store the values, and build copies all four into a new request through
 * the private constructor. Unset values remain null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PairRequest {
	/**
	 * Three roles are accepted. A null userType means no role was chosen, because the enum has no
	 * default constant.
	 */
	public enum UserType {
		MANAGER_USER,
		STANDARD_USER,
		INSTALLER
	}
	
	@Nullable
	private String email;
	
	@Nullable
	private UserType userType;
	
	@Nullable
	private String accessPointId;
	
	@Nullable
	private String organizationId;
	
	private PairRequest(Builder builder) {
		this.email = builder.email;
		this.userType = builder.userType;
		this.accessPointId = builder.accessPointId;
		this.organizationId = builder.organizationId;
	}
	
	final static public class Builder {
		@Nullable
		private String email;
		
		@Nullable
		private UserType userType;
		
		@Nullable
		private String accessPointId;
		
		@Nullable
		private String organizationId;

		public Builder email(@Nullable String email) {
			this.email = email;
			return this;
		}

		public Builder userType(@Nullable UserType userType) {
			this.userType = userType;
			return this;
		}

		public Builder accessPointId(@Nullable String accessPointId) {
			this.accessPointId = accessPointId;
			return this;
		}

		public Builder organizationId(@Nullable String organizationId) {
			this.organizationId = organizationId;
			return this;
		}

		@NonNull
		public PairRequest build() {
			return new PairRequest(this);
		}
	}
}
