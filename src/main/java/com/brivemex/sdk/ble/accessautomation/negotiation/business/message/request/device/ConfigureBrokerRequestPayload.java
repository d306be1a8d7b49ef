/*
 * Holds broker connection settings (URL, port, username, password and a private URL) and writes
 * them as length-prefixed strings after the parent payload's bytes. The wire order differs from
 * the field order: the private URL goes last, after the password, and parse reads the values back
 * in that same order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class ConfigureBrokerRequestPayload extends UuidmRequestPayload {
	
	private String url;
	private String privateUrl;
	private String port;
	private String username;
	private String password;
	
	public ConfigureBrokerRequestPayload() {
	}
	
	ConfigureBrokerRequestPayload(String url, String privateUrl, String port, String username, String password) {
		this.url = url;
		this.privateUrl = privateUrl;
		this.port = port;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteArray byteArray = new ByteArray(super.toBytes());
		
		byteArray.addLengthAndData(this.url);
		byteArray.addLengthAndData(this.port);
		byteArray.addLengthAndData(this.username);
		byteArray.addLengthAndData(this.password);
		byteArray.addLengthAndData(this.privateUrl);
		// Only when isProtocolVersionGreater(2) holds, a boolean follows that is true when a
		// non-null, non-empty private URL is set; for example, both null and "" give false.
		if(this.isProtocolVersionGreater(2)){
			byteArray.addBoolean((this.privateUrl != null && !this.privateUrl.isEmpty()));
		}

		return byteArray.toBytes();
	}
	
	@Override
	public void parse(ByteArrayReader reader) {
		super.parse(reader);
		
		this.url = reader.readLengthAndString();
		this.port = reader.readLengthAndString();
		this.username = reader.readLengthAndString();
		this.password = reader.readLengthAndString();
		this.privateUrl = reader.readLengthAndString();
	}

	public String getPassword() {
		return password;
	}

	public String getPort() {
		return port;
	}

	public String getPrivateUrl() {
		return privateUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}
}
