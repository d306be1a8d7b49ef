package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The slimmest pairing body, with only email and access point ID and no user role or organization.
 * Both may be null after build().
 */
public class PairRequestLite {
	/** The email of the BriveMex account to associate to the AccessPoint */
	@Nullable private String email;
	
	/** The ID of the AccessPoint to associate the BriveMex account to */
	@Nullable private String accessPointId;
	
	private PairRequestLite(Builder builder) {
		this.email = builder.email;
		this.accessPointId = builder.accessPointId;
	}
	
	final static public class Builder {
		@Nullable private String email;
		@Nullable private String accessPointId;

		public Builder email(@Nullable String email) {
			this.email = email;
			return this;
		}

		public Builder accessPointId(@Nullable String accessPointId) {
			this.accessPointId = accessPointId;
			return this;
		}

		@NonNull
		public PairRequestLite build() {
			return new PairRequestLite(this);
		}
	}
}
