/*
 * Serializes and parses the set-clock payload. The inherited access-index fields come first and
 * the timestamp comes after them, and parse reads the fields in the same order toBytes writes
 * them.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

/**
 * Layout: uuidm, access index byte, then the time as four-byte seconds since the epoch.
 */
public class SetAccessPointDateTimeRequestPayload extends AccessPointIdxRequestPayload
{
	/**
	 * Holds seconds in a long so that an unsigned four-byte value read by parse fits without
	 * turning negative.
	 */
	private long timestampInSeconds;

	/**
	 * Leaves the fields unset, for an instance that parse fills in.
	 */
	public SetAccessPointDateTimeRequestPayload(){}

	SetAccessPointDateTimeRequestPayload(int accessIdx, long timestampInSeconds)
	{
		super(accessIdx);
		this.timestampInSeconds = timestampInSeconds;
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		// Starts from the inherited bytes, so the timestamp is always appended after them.
		ByteArray out = new ByteArray(super.toBytes());
		out.addInt(timestampInSeconds);
		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);
		// The inherited fields are read first, so the reader is already at the timestamp here.
		timestampInSeconds = in.readUnsignedInt();
	}

	public long getTimestampInSeconds()
	{
		return timestampInSeconds;
	}
}
