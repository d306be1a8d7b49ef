/*
 * Sends a SIM expiration period in seconds and a SIM service id after the parent payload's bytes,
 * and reads them back in the same order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class ForceSimExpRequestPayload extends UuidmRequestPayload {

	/**
	 * Stored as a long rather than an int; parse fills it from readUnsignedInt and toBytes hands
	 * it to addInt, so the value must fit what those helpers encode.
	 */
	private long simExpirationPeriodInSeconds;
	private String simServiceId;
	
	public ForceSimExpRequestPayload() {
	}
	
	ForceSimExpRequestPayload(long simExpirationPeriodInSeconds, String simServiceId) {
		this.simExpirationPeriodInSeconds = simExpirationPeriodInSeconds;
		this.simServiceId = simServiceId;
	}
	
	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteArray byteArray = new ByteArray(super.toBytes());
		
		byteArray.addInt(this.simExpirationPeriodInSeconds);
		byteArray.addLengthAndData(this.simServiceId);
		
		return byteArray.toBytes();
	}
	
	@Override
	public void parse(ByteArrayReader reader) {
		super.parse(reader);
		this.simExpirationPeriodInSeconds = reader.readUnsignedInt();
		this.simServiceId = reader.readLengthAndString();
	}

	public long getSimExpirationPeriodInSeconds() {
		return simExpirationPeriodInSeconds;
	}

	public String getSimServiceId() {
		return simServiceId;
	}
}
