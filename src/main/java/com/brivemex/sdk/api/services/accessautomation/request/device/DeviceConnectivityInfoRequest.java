/*
 * Describes a device's network setup, hardware addresses, cellular details and MQTT settings as
 * one request object. Values are gathered on the Builder through chained setters, each returning
 * the same builder. build copies every value into a new request through the private constructor.
 * Any field that is never set stays null, and nothing in the request reassigns a field after
 * construction.
 */
package com.brivemex.sdk.api.services.accessautomation.request.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class DeviceConnectivityInfoRequest {
	/**
	 * None is a real constant and differs from leaving the mode unset, which keeps networkMode
	 * null.
	 */
	public enum DeviceNetworkMode {
		WiFi,
		Ethernet,
		GSM,
		None
	}
	
	private String networkIp;
	
	private DeviceNetworkMode networkMode;

	/**
	 * Boxed so that an unset DHCP flag stays null rather than false; the builder setter takes a
	 * primitive and autoboxes it.
	 */
	private Boolean networkDHCP;
	
	private String networkMask;

	private String networkGateway;
	
	private String networkDNS;

	@Nullable
	private String networkWiFiSSID;

	@Nullable
	private String macWiFi;

	@Nullable
	private String macEthernet;

	@Nullable
	private String macBLE;

	@Nullable
	private String rev;

	@Nullable
	private String imsi;

	/**
	 * Boxed Integer, so null means no reading was given, and the builder passes that null through
	 * unchanged.
	 */
	@Nullable
	private Integer rssi;

	@Nullable
	private String iccid;

	// MQTT
	@Nullable private String mqttIp;
	@Nullable private String mqttPort;
	@Nullable private String mqttUsername;

	/**
	 * Gson writes and reads these two fields under the keys ntwk and ntwk_type instead of their
	 * Java field names.
	 */
	@Nullable @SerializedName("ntwk") private String networkName;
	@Nullable @SerializedName("ntwk_type") private String networkType;

	/**
	 * Copies each of the builder's 19 values. A field added to both classes must also be copied
	 * here, or it always stays null in the request.
	 */
	private DeviceConnectivityInfoRequest(Builder builder) {
		this.mqttIp = builder.mqttIp;
		this.mqttPort = builder.mqttPort;
		this.mqttUsername = builder.mqttUsername;
		this.networkIp = builder.networkIp;
		this.networkMode = builder.networkMode;
		this.networkWiFiSSID = builder.networkWiFiSSID;
		this.networkDHCP = builder.networkDHCP;
		this.networkMask = builder.networkMask;
		this.networkGateway = builder.networkGateway;
		this.networkDNS = builder.networkDNS;
		this.macWiFi = builder.macWiFi;
		this.macEthernet = builder.macEthernet;
		this.macBLE = builder.macBLE;
		this.rev = builder.rev;
		this.imsi = builder.imsi;
		this.rssi = builder.rssi;
		this.iccid = builder.iccid;
		this.networkName = builder.networkName;
		this.networkType = builder.networkType;
	}

	/**
	 * The builder fields carry no nullability annotations, but each starts as null, and every
	 * setter except networkDHCP accepts null.
	 */
	final static public class Builder {
		private String mqttIp;

		private String mqttPort;

		private String mqttUsername;

		private String networkIp;

		private DeviceNetworkMode networkMode;

		private String networkWiFiSSID;

		private Boolean networkDHCP;

		private String networkMask;

		private String networkGateway;

		private String networkDNS;

		private String macWiFi;

		private String macEthernet;

		private String macBLE;

		private String rev;

		private String imsi;

		private Integer rssi;

		private String iccid;

		private String networkName;

		private String networkType;

		public Builder mqttIp(String mqttIp) {
			this.mqttIp = mqttIp;
			return this;
		}

		public Builder mqttPort(String mqttPort) {
			this.mqttPort = mqttPort;
			return this;
		}

		public Builder mqttUsername(String mqttUsername) {
			this.mqttUsername = mqttUsername;
			return this;
		}

		public Builder networkIp(String networkIp) {
			this.networkIp = networkIp;
			return this;
		}

		public Builder networkMode(DeviceNetworkMode networkMode) {
			this.networkMode = networkMode;
			return this;
		}

		public Builder networkWiFiSSID(String networkWiFiSSID) {
			this.networkWiFiSSID = networkWiFiSSID;
			return this;
		}

		/**
		 * Passing true or false always sets a non-null value, so this builder cannot clear the
		 * flag back to null.
		 */
		public Builder networkDHCP(boolean networkDHCP) {
			this.networkDHCP = networkDHCP;
			return this;
		}

		public Builder networkMask(String networkMask) {
			this.networkMask = networkMask;
			return this;
		}

		public Builder networkGateway(String networkGateway) {
			this.networkGateway = networkGateway;
			return this;
		}

		public Builder networkDNS(String networkDNS) {
			this.networkDNS = networkDNS;
			return this;
		}

		public Builder macWiFi(String macWiFi) {
			this.macWiFi = macWiFi;
			return this;
		}

		public Builder macEthernet(String macEthernet) {
			this.macEthernet = macEthernet;
			return this;
		}

		public Builder macBLE(String macBLE) {
			this.macBLE = macBLE;
			return this;
		}

		public Builder rev(String rev) {
			this.rev = rev;
			return this;
		}

		public Builder imsi(String imsi) {
			this.imsi = imsi;
			return this;
		}

		public Builder rssi(Integer rssi) {
			this.rssi = rssi;
			return this;
		}

		public Builder iccid(String iccid) {
			this.iccid = iccid;
			return this;
		}

		public Builder networkName(String networkName) {
			this.networkName = networkName;
			return this;
		}

		public Builder networkType(String networkType) {
			this.networkType = networkType;
			return this;
		}

		@NonNull
		public DeviceConnectivityInfoRequest build() {
			return new DeviceConnectivityInfoRequest(this);
		}
	}
}
