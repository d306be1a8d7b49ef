/*
 * Payload used for the three access-point-id codes: uuidm, access index, then a length-prefixed
 * access id string. parse reads the id after the inherited fields, the same position toBytes
 * writes it.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetAccessPointIdRequestPayload extends AccessPointIdxRequestPayload
{
	private String accessId;

	public SetAccessPointIdRequestPayload(){}
	SetAccessPointIdRequestPayload(int accessIdx,
											String accessId)
	{
		super(accessIdx);
		this.accessId = accessId;
	}



	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		out.addLengthAndData(accessId);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		accessId = in.readLengthAndString();

	}


	public String getAccessId() {
		return accessId;
	}
}
