/*
 * Bundles a serial number and a key into one request, built through chained builder setters that
 * each return the builder.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.Nullable;

public class PreinstallDeviceRequest {
	@Nullable private String serialNumber;
	@Nullable private byte[] cryptoKey;

	private PreinstallDeviceRequest(Builder builder) {
		this.serialNumber = builder.serialNumber;
		// The key array is kept by reference, not cloned, so later writes to the caller's array
		// show up in the request.
		this.cryptoKey = builder.cryptoKey;
	}

	final static public class Builder {
		@Nullable private String serialNumber;
		@Nullable private byte[] cryptoKey;

		public Builder serialNumber(String serialNumber) {
			this.serialNumber = serialNumber;
			return this;
		}

		public Builder cryptoKey(byte[] cryptoKey) {
			this.cryptoKey = cryptoKey;
			return this;
		}

		public PreinstallDeviceRequest build() {
			return new PreinstallDeviceRequest(this);
		}
	}
}
