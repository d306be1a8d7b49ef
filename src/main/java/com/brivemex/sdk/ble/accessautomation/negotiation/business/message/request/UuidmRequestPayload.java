/*
 * Base request payload holding a length-prefixed uuidm string, written by toBytes and read by
 * parse at the same position. Subclasses call super first in both methods, so the uuidm always
 * leads the payload and their own fields follow it.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class UuidmRequestPayload
{
    /**
     * Not part of the bytes; RequestMessage sets it before parse and toBytes.
     */
    private int protocolVersion;
    protected String uuidm;


    public byte[] toBytes() throws UnsupportedEncodingException
    {
		ByteArray out = new ByteArray();
		out.addLengthAndData(uuidm);

        return out.toBytes();
    }


	public void parse(ByteArrayReader in)
	{
		this.uuidm = in.readLengthAndString();
	}

    /*
     * Getters
     * */
	public String getUuidm()
	{
		return uuidm;
	}

    public boolean isProtocolVersionGreater(int compareValue)
    {
        return (this.protocolVersion > compareValue);
    }

    /*
     * Setters
     * */
    public void setProtocolVersion(int protocolVersion)
    {
        this.protocolVersion = protocolVersion;
    }

    /**
     * Package-private, so outside this package it is set only through RequestMessage.setUuidm.
     */
    void setUuidm(String uuidm)
    {
        this.uuidm = uuidm;
    }
}
