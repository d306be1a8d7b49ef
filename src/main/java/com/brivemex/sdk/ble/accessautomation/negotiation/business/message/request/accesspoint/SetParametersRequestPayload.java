/*
 * Payload for writing a batch of parameters: uuidm, access index, a length-prefixed password, a
 * one-byte count, then per parameter a two-byte index, a four-byte value and a checksum, and
 * finally two booleans. pageIndex is kept on the object but neither written nor read, so a parsed
 * payload reports 0 for it. The constructor copies the caller's list, and parse appends to the
 * same list.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public class SetParametersRequestPayload extends AccessPointIdxRequestPayload
{
	private int 						pageIndex;
	/**
	 * Starts empty so toBytes works with no parameters and parse can append; the constructor
	 * copies into it, so later changes to the caller's list do not affect it.
	 */
	private List<JWBLEParameter> parameters	= new LinkedList<>();
	private String						password;
	private boolean						isLast;
	private boolean						isSendingAllParameters;


	public SetParametersRequestPayload(){}
	SetParametersRequestPayload(int 						accessIdx,
										 int						pageIndex,
										 List<JWBLEParameter>	parameters,
										 boolean					isLast,
										 boolean					isSendingAllParameters,
										 String						password)
	{
		super(accessIdx);

		this.pageIndex 		= pageIndex;
		// A null list leaves it empty, and toBytes then writes a count of 0.
		if(parameters != null)
			this.parameters.addAll(parameters);
		this.isLast 		  = isLast;
		this.isSendingAllParameters = isSendingAllParameters;
		this.password = password;
	}


	@Override
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		ByteArray out = new ByteArray(super.toBytes());

		out.addLengthAndData(password);
		// The count is one byte and read back unsigned, so up to 255 parameters round-trip; 300
		// would be written as 44 while all 300 entries still follow.
		out.add((byte) parameters.size());

		for(JWBLEParameter parameter : parameters)
		{
			out.addShort(parameter.getIdx());
			out.addInt(parameter.getValue());
			out.addChecksum(parameter.getChecksum());
		}

		out.addBoolean(isLast);
		out.addBoolean(isSendingAllParameters);

		return out.toBytes();
	}

	@Override
	public void parse(ByteArrayReader in)
	{
		super.parse(in);

		password 	= in.readLengthAndString();

		int numberOfParameters = in.readUnsignedByte();
		for (int iIndex = 0; iIndex<numberOfParameters; iIndex++)
		{
			int 	parameterIdx		 	= in.readUnsignedShort();
			long 	parameterValue	 		= in.readInt();
			int 	parameterChecksum		= in.readUnsignedByte();

			// parse appends, so parsing twice into one instance accumulates both batches.
			parameters.add(new JWBLEParameter(parameterIdx, parameterValue, parameterChecksum));
		}

		// The two flags follow the parameter list, so they are read only after every entry has
		// been consumed.
		isLast 					= in.readBoolean();
		isSendingAllParameters 	= in.readBoolean();

	}


	public int getPageIndex()
	{
		return pageIndex;
	}

	public List<JWBLEParameter> getParameters()
	{
		return parameters;
	}

	public String getPassword()
	{
		return password;
	}


	/**
	 * Returns the flag set in the constructor or read by parse; this class is not a Message, so it
	 * is separate from Message.isLast.
	 */
	public boolean isLast()
	{
		return isLast;
	}
}
