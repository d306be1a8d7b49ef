/*
 * Payload made of the uuidm and access index, three single-byte counters, a one-byte Scode, then
 * three length-prefixed strings: checksum, server url and url. parse reads the fields in exactly
 * the order toBytes writes them. RequestMessage maps NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE to
 * AccessPointIdxRequestPayload, so this parse runs only when called directly.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class NotifyAccessPointSoftwareUpdateRequestPayload extends AccessPointIdxRequestPayload
{
	/**
	 * One-byte selector with ids 1 to 3; fromId returns null for any other id, such as 0.
	 */
	public enum Scode
	{
		BOARD							((byte)0x01),

		AUX								((byte)0x02),

		SECONDARY_AUX					((byte)0x03);



		private byte id;

		Scode(byte id)
		{
			this.id = id;
		}

		public static Scode fromId(byte id)
		{
			for(Scode code : Scode.values())
			{
				if(code.id == id)
					return code;
			}
			return null;
		}


		public byte getId()
		{
			return id;
		}
	}

	/**
	 * These three are written as single bytes and read as unsigned bytes, so values from 0 to 255
	 * round-trip and 300 comes back as 44.
	 */
	private int	index;
	private int	total;
	private int	type;
	private Scode		scode;
	private String		checksum;
	private String		serverUrl;
	private String		url;


	public NotifyAccessPointSoftwareUpdateRequestPayload(){}
	public NotifyAccessPointSoftwareUpdateRequestPayload(int	index,
																												 int	total,
																												 int	accessIdx,
																												 int	type,
																												 Scode	scode,
																												 String		checksum,
																												 String		serverUrl,
																												 String		url)
	{
		super(accessIdx);

		this.index 				= index;
		this.total 				= total;
		this.type 				= type;
		this.scode 				= scode;
		this.checksum 			= checksum;
		this.serverUrl 			= serverUrl;
		this.url				= url;
	}


	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		out.add((byte) index);
		out.add((byte) total);
		out.add((byte) type);
		// scode must be non-null here or NullPointerException is thrown; parsing an unknown scode
		// id leaves it null, so such a parsed payload cannot be written back.
		out.add(scode.getId());
		out.addLengthAndData(checksum);
		out.addLengthAndData(serverUrl);
		out.addLengthAndData(url);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		index		 	= in.readUnsignedByte();
		total		 	= in.readUnsignedByte();
		type			= in.readUnsignedByte();
		scode			= Scode.fromId(in.readByte());

		checksum		= in.readLengthAndString();
		serverUrl		= in.readLengthAndString();
		url				= in.readLengthAndString();
	}

	public String getUrl()
	{
		return url;
	}

	/**
	 * Lets a caller change the total after construction; it takes effect at the next toBytes.
	 */
	public void setTotal(int total)
	{
		this.total = total;
	}
}
