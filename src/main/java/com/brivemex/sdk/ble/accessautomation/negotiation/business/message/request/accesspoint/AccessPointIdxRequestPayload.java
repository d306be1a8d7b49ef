/*
 * Adds a one-byte access-point index after the uuidm, and subclasses append their fields after
 * that, giving the layout uuidm, index, subclass data.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AccessPointIdxRequestPayload extends UuidmRequestPayload
{
	private int			accessIdx;


	public AccessPointIdxRequestPayload(){}
	public AccessPointIdxRequestPayload(int accessIdx)
	{
		this.accessIdx = accessIdx;
	}


	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());
		// The cast keeps the low 8 bits, so 300 is written as 44.
		out.add((byte) accessIdx);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		// readByte returns a signed byte, so an index above 127 comes back negative: 200 is read
		// as -56.
		this.accessIdx = in.readByte();
	}


	public int getAccessIdx()
	{
		return accessIdx;
	}
}
