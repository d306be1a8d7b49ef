/*
 * Payload of uuidm, access index, a two-byte command index, a length-prefixed password and a
 * checksum. parse reads them in the order toBytes writes them, with the checksum last.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetCommandRequestPayload extends AccessPointIdxRequestPayload
{

	public static int RADIO_ACTION_DELETE_FROM_DEVICE 				= 1001;
	public static int RADIO_ACTION_DELETE_FROM_DEVICE_AND_BOARD 	= 1002;


	private int			commandIdx;
	private int			checksum;
	private String		password;

	public SetCommandRequestPayload(){}

	SetCommandRequestPayload(int		accessIdx,
											 int		commandIdx,
											 int		checksum,
											 String		password)
	{
		super(accessIdx);
		this.commandIdx = commandIdx;
		this.checksum = checksum;
		this.password = password;
	}


	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		// Read back as an unsigned short, so values up to 65 535 fit, including the action
		// constants 1001 and 1002.
		out.addShort(commandIdx);
		out.addLengthAndData(password);
		out.addChecksum(checksum);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		commandIdx		= in.readUnsignedShort();
		password		= in.readLengthAndString();
		// The checksum is read as one unsigned byte after the password, matching where addChecksum
		// places it.
		checksum = in.readUnsignedByte();

	}


	public int getChecksum() {
		return checksum;
	}

	public int getCommandIdx() {
		return commandIdx;
	}

	public String getPassword() {
		return password;
	}
}
