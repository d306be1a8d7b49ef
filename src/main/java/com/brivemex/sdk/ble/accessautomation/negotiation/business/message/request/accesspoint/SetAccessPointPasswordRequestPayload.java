/*
 * Payload of uuidm, access index, then old and new password, each length-prefixed. The two strings
 * have no markers, so only their order tells them apart; parse reads the old one first, as toBytes
 * writes it.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetAccessPointPasswordRequestPayload extends AccessPointIdxRequestPayload
{
	private String		oldPassword;
	private String		newPassword;

	public SetAccessPointPasswordRequestPayload(){}
	SetAccessPointPasswordRequestPayload(int accessIdx,
														 String oldPassword,
														 String newPassword)
	{
		super(accessIdx);
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}




	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		out.addLengthAndData(oldPassword);
		out.addLengthAndData(newPassword);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		// Swapping these two reads would silently exchange old and new password.
		oldPassword	= in.readLengthAndString();
		newPassword	= in.readLengthAndString();

	}


	public String getNewPassword()
	{
		return newPassword;
	}

	public String getOldPassword()
	{
		return oldPassword;
	}
}
