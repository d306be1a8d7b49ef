/*
 * Payload asking for one parameter: uuidm, access index, then a two-byte parameter index. The
 * no-argument constructor serves RequestMessage before parse; the package-private one builds it
 * for sending.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetParameterRequestPayload extends AccessPointIdxRequestPayload
{
	private int parameterIdx;


	public GetParameterRequestPayload(){}
	GetParameterRequestPayload(int accessIdx, int parameterIdx)
	{
		super(accessIdx);
		this.parameterIdx = parameterIdx;
	}


	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		// Written as a short and read as an unsigned short, so indexes from 0 to 65 535
		// round-trip.
		out.addShort(parameterIdx);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		parameterIdx = in.readUnsignedShort();
	}


	public int getParameterIdx() {
		return parameterIdx;
	}
}
