/*
 * Chooses a network mode by sending its one-byte id after the parent payload's bytes; parse turns
 * the byte back into a NetworkMode through NetworkMode.fromId.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SelectNetworkModeRequestPayload extends UuidmRequestPayload {
	
	private NetworkMode mode;
	
	public SelectNetworkModeRequestPayload() {
	}
	
	SelectNetworkModeRequestPayload(NetworkMode mode) {
		this.mode = mode;
	}
	
	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteArray byteArray = new ByteArray(super.toBytes());
		// Requires mode to be non-null, which the no-argument constructor leaves unset until parse
		// runs.
		byteArray.add(this.mode.getId());

		return byteArray.toBytes();
	}
	
	@Override
	public void parse(ByteArrayReader reader) {
		super.parse(reader);
		this.mode = NetworkMode.fromId(reader.readByte());
	}

	public NetworkMode getMode() {
		return mode;
	}
}
