/*
 * Carries one parameter reading for an access point after the access-point-indexed header: a
 * parameter index, its value and a checksum. On an ACK, parse reads them with readUnsignedShort,
 * readInt and readUnsignedByte; toBytes writes them with addShort, addInt and addChecksum in the
 * same order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetParameterResponsePayload extends AccessPointIdxResponsePayload {

    //Properties
    private int parameterIdx;
    /**
     * Held as a long, but it travels through addInt and readInt, so only values that fit that int
     * encoding round-trip.
     */
    private long value;
    private int checksum;

    //Constructor
    GetParameterResponsePayload() {
    }

    public GetParameterResponsePayload(int accessPointIdx, int parameterIdx, long value, int checksum) {
        super(accessPointIdx);
        this.parameterIdx = parameterIdx;
        this.value = value;
        this.checksum = checksum;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        array.addShort(this.parameterIdx);
        array.addInt(this.value);
        array.addChecksum(this.checksum);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }
        this.parameterIdx = reader.readUnsignedShort();
        this.value = reader.readInt();
        this.checksum = reader.readUnsignedByte();
    }

    //Getters
    public int getChecksum() {
        return checksum;
    }

    public int getParameterIdx() {
        return parameterIdx;
    }

    public long getValue() {
        return value;
    }

}
