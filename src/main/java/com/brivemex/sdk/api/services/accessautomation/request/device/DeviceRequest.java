/*
 * Carries a device's identity, hardware and firmware details and two optional keys for a device
 * request. The Builder gathers values through chained setters, and build hands the builder to the
 * private constructor, which copies the values across. There is no setter for name, because the
 * constructor takes it from serialNumber. Any value that is never set stays null.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.Nullable;

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO;
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceCommonDTO;

public class DeviceRequest {

	@Nullable
	private String id;

	/** Always set to the serial number */
	@Nullable
	private String name;

	@Nullable
	private AccessPointDTO.Manufacturer manufacturer;

	@Nullable
	private String serialNumber;

	@Nullable
	private String boardType;

	@Nullable
	private String configuration;

	@Nullable
	private DeviceCommonDTO.Type type;

	@Nullable
	private String firmware;

	@Nullable
	private String hardware;

	@Nullable
	private String timezone;

	/**
	 * Both key arrays are stored as the same references the builder received, with no copy, so
	 * changing the caller's array after build also changes the request.
	 */
	@Nullable
	private byte[] publicKey;

	@Nullable
	private byte[] specialKey;

	private DeviceRequest(Builder builder) {
		this.id = builder.id;
		// A null serialNumber therefore leaves name null as well, and setting a serial on the
		// builder fills both fields at once.
		this.name = builder.serialNumber;
		this.manufacturer = builder.manufacturer;
		this.serialNumber = builder.serialNumber;
		this.boardType = builder.boardType;
		this.configuration = builder.configuration;
		this.type = builder.type;
		this.firmware = builder.firmware;
		this.hardware = builder.hardware;
		this.timezone = builder.timezone;
		this.publicKey = builder.publicKey;
		this.specialKey = builder.specialKey;
	}

	final static public class Builder {

		@Nullable
		private String id;

		@Nullable
		private AccessPointDTO.Manufacturer manufacturer;

		@Nullable
		private String serialNumber;

		@Nullable
		private String boardType;

		@Nullable
		private String configuration;

		@Nullable
		private DeviceCommonDTO.Type type;

		@Nullable
		private String firmware;

		@Nullable
		private String hardware;

		@Nullable
		private String timezone;

		@Nullable
		private byte[] publicKey;

		@Nullable
		private byte[] specialKey;

		/**
		 * Starts with every field null. Setters may be called in any order and repeated, and the
		 * last call wins.
		 */
		public Builder() {
		}

		public Builder id(@Nullable String id) {
			this.id = id;
			return this;
		}

		public Builder manufacturer(@Nullable AccessPointDTO.Manufacturer manufacturer) {
			this.manufacturer = manufacturer;
			return this;
		}

		public Builder serialNumber(@Nullable String serialNumber) {
			this.serialNumber = serialNumber;
			return this;
		}

		public Builder boardType(@Nullable String boardType) {
			this.boardType = boardType;
			return this;
		}

		public Builder configuration(@Nullable String configuration) {
			this.configuration = configuration;
			return this;
		}

		public Builder type(@Nullable DeviceCommonDTO.Type type) {
			this.type = type;
			return this;
		}

		public Builder firmware(@Nullable String firmware) {
			this.firmware = firmware;
			return this;
		}

		public Builder hardware(@Nullable String hardware) {
			this.hardware = hardware;
			return this;
		}

		public Builder timezone(@Nullable String timezone) {
			this.timezone = timezone;
			return this;
		}

		public Builder publicKey(@Nullable byte[] publicKey) {
			this.publicKey = publicKey;
			return this;
		}

		public Builder specialKey(@Nullable byte[] specialKey) {
			this.specialKey = specialKey;
			return this;
		}

		/**
		 * Each call returns a new request from the builder's current values, so one builder can
		 * produce several requests, and all of them share the key arrays.
		 */
		public DeviceRequest build() {
			return new DeviceRequest(this);
		}
	}
}
