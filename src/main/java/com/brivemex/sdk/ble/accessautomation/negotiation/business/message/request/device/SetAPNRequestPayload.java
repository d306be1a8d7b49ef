/*
 * Serializes and parses the set-APN payload. toBytes appends three length-prefixed strings after
 * the inherited uuidm bytes, and parse reads them back in the same order. The field order matches
 * what GetAPNInfoResponsePayload writes after its result, so the two layouts must change together.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

/**
 * Layout: uuidm, then the length-prefixed APN url, username and password, in the order
 * GetAPNInfoResponsePayload reads them back.
 */
public class SetAPNRequestPayload extends UuidmRequestPayload {

	/**
	 * The three fields are filled either by the package-private constructor or by parse.
	 */
	private String url;
	private String username;
	private String password;

	/**
	 * Leaves every field null, for an instance that parse fills in.
	 */
	public SetAPNRequestPayload() {
	}

	/**
	 * Package-private, so outside this package the payload is only built through
	 * SetAPNRequestMessage.
	 */
	SetAPNRequestPayload(String url, String username, String password) {
		this.url = url;
		this.username = username;
		this.password = password;
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		// Starts from the inherited bytes, so the strings always follow the uuidm.
		ByteArray byteArray = new ByteArray(super.toBytes());
		// Each string carries its own length prefix, which lets the reader find where the next one
		// starts; swapping these lines would swap the values on the device side.
		byteArray.addLengthAndData(this.url);
		byteArray.addLengthAndData(this.username);
		byteArray.addLengthAndData(this.password);
		return byteArray.toBytes();
	}

	@Override
	public void parse(ByteArrayReader reader) {
		// The inherited fields must be read first so that the reader sits at the URL's length
		// prefix.
		super.parse(reader);
		this.url = reader.readLengthAndString();
		this.username = reader.readLengthAndString();
		this.password = reader.readLengthAndString();
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
