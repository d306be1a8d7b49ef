/*
 * Builds and reads a request that adds a serial number, a new uuidm and a public key after
 * whatever the parent payload serializes. Both toBytes and parse call the parent first, so the
 * parent's fields lead the byte stream and these three length-prefixed values follow in a fixed
 * order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AddMeWithOTKRequestPayload extends UuidmRequestPayload {

	private String newUuidm;
	private byte[] publicKey;
	private String serialNumber;

	public AddMeWithOTKRequestPayload() {
	}

	AddMeWithOTKRequestPayload(String newUuidm, byte[] publicKey, String serialNumber) {
		this.newUuidm = newUuidm;
		this.publicKey = publicKey;
		this.serialNumber = serialNumber;
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteArray byteArray = new ByteArray(super.toBytes());
		byteArray.addLengthAndData(this.serialNumber);
		byteArray.addLengthAndData(this.newUuidm);
		byteArray.addLengthAndData(this.publicKey);

		return byteArray.toBytes();
	}

	@Override
	public void parse(ByteArrayReader reader) {
		// The parent fields must be consumed first so that the reader sits at the serial number.
		super.parse(reader);
		this.serialNumber = reader.readLengthAndString();
		this.newUuidm = reader.readLengthAndString();
		this.publicKey = reader.readLengthAndBytes();
	}

	public String getNewUuidm() {
		return newUuidm;
	}

	public byte[] getPublicKey() {
		return publicKey;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
}
