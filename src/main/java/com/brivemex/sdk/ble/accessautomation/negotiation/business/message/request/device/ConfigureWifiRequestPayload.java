/*
 * Encodes a Wi-Fi join request: the SSID, a one-byte security type and the password follow the
 * parent payload's bytes. The nested enum maps each security type to that byte, and parse uses it
 * to turn the byte back into a ConfiguredWiFi before it reads the password.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.ConfiguredWiFi;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class ConfigureWifiRequestPayload extends UuidmRequestPayload {

	/**
	 * The ids run from 0 to 6, and the id, not the constant's name, is the value sent on the wire.
	 */
	public enum WiFiSecurityType {
		OPEN((byte) 0),
		WPA_WPA2((byte) 1),
		WPS_PBC((byte) 2),
		WPS_PIN((byte) 3),
		WPA_ENT((byte) 4),
		P2P_PBC((byte) 5),
		WEP((byte) 6);

		private byte id;

		WiFiSecurityType(byte id) {
			this.id = id;
		}

		public byte getId() {
			return this.id;
		}

		/**
		 * Searches all seven constants in turn; an unknown byte such as 7 returns null rather than
		 * throwing.
		 */
		public static WiFiSecurityType fromId(byte id) {
			for (WiFiSecurityType type : WiFiSecurityType.values()) {
				if (type.getId() == id) {
					return type;
				}
			}
			return null;
		}
	}

	private ConfiguredWiFi configuredWiFi;
	private String password;
	
	public ConfigureWifiRequestPayload() {
	}
	
	ConfigureWifiRequestPayload(ConfiguredWiFi configuredWiFi, String password) {
		this.configuredWiFi = configuredWiFi;
		this.password = password;
	}
	
	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteArray byteArray = new ByteArray(super.toBytes());
		
		byteArray.addLengthAndData(this.configuredWiFi.getSsid());
		// Needs a non-null security type, because its id byte is written directly with no length
		// prefix.
		byteArray.add(this.configuredWiFi.getSecurityType().getId());
		byteArray.addLengthAndData(this.password);
		
		return byteArray.toBytes();
	}
	
	@Override
	public void parse(ByteArrayReader reader) {
		super.parse(reader);
		String ssid = reader.readLengthAndString();
		WiFiSecurityType securityType = WiFiSecurityType.fromId(reader.readByte());
		this.configuredWiFi = new ConfiguredWiFi(ssid, securityType);
		this.password = reader.readLengthAndString();
	}

	public ConfiguredWiFi getConfiguredWiFi() {
		return configuredWiFi;
	}

	public String getPassword() {
		return password;
	}
}
