/*
 * Carries a serial number, a uuidm and a public key as one request body, writing and reading them
 * as length-prefixed fields in that fixed order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AddMeRequestPayload extends UuidmRequestPayload {
	
	private byte[] publicKey;
	private String serialNumber;
	
	public AddMeRequestPayload() {
	}
	
	AddMeRequestPayload(byte[] publicKey, String serialNumber) {
		this.publicKey = publicKey;
		this.serialNumber = serialNumber;
	}
	
	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		// Starts from an empty buffer rather than super.toBytes(), so the inherited uuidm is
		// written here, between the serial number and the key; parse must read the same three
		// fields in the same order.
		ByteArray byteArray = new ByteArray();
		byteArray.addLengthAndData(this.serialNumber);
		byteArray.addLengthAndData(this.uuidm);
		byteArray.addLengthAndData(this.publicKey);
		
		return byteArray.toBytes();
	}
	
	@Override
	public void parse(ByteArrayReader reader) {
		this.serialNumber = reader.readLengthAndString();
		this.uuidm = reader.readLengthAndString();
		this.publicKey = reader.readLengthAndBytes();
	}

	public byte[] getPublicKey() {
		return publicKey;
	}
	
}
