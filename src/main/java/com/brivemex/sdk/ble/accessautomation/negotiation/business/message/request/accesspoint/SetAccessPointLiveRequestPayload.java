/*
 * Payload of uuidm, access index, a one-byte Mode and a four-byte timeout, read back in the same
 * order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetAccessPointLiveRequestPayload extends AccessPointIdxRequestPayload
{
	/**
	 * The byte on the wire is the ordinal: DISABLED 0, ENABLED 1, ADVANCED 2, so reordering the
	 * constants changes the bytes.
	 */
	public enum Mode
	{
		DISABLED,
		ENABLED,
		ADVANCED
	}

	private Mode		mode;
	private long	timeout;

	public SetAccessPointLiveRequestPayload(){}
	SetAccessPointLiveRequestPayload(int accessIdx,
											  Mode mode,
											  long timeout)
	{
		super(accessIdx);
		this.mode = mode;
		this.timeout = timeout;
	}




	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		// mode must be non-null here, or ordinal throws NullPointerException.
		out.add((byte) mode.ordinal());
		out.addInt(timeout);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		try
		{
			// A byte outside 0 to 2, such as 3 or a negative value, throws
			// ArrayIndexOutOfBoundsException and falls back to DISABLED; the timeout is still read
			// after it, keeping the reader aligned.
			mode = Mode.values()[in.readByte()];
		}
		catch (Exception exc)
		{
			mode = Mode.DISABLED;
		}

		timeout = in.readInt();
	}


	public Mode getMode()
	{
		return mode;
	}

	public long getTimeout()
	{
		return timeout;
	}
}
