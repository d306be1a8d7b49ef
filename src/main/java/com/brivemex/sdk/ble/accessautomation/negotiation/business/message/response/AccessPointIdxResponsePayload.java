/*
 * Response payload that adds one access point index byte after the base frame. The subclasses here
 * call these methods first, so their own fields follow this byte on the wire.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AccessPointIdxResponsePayload extends ResponsePayload {
    private int accessIdx;

    public AccessPointIdxResponsePayload() {
    }

    public AccessPointIdxResponsePayload(int accessIdx) {
        this.accessIdx = accessIdx;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());
        // Only the low eight bits are written, so an index of 257 goes out as 1.
        byteArray.add((byte) this.accessIdx);

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        try {
            // If the read throws, accessIdx keeps its prior value, which is 0 for an instance made
            // with the no-argument constructor.
            this.accessIdx = reader.readByte();
        } catch (Exception e) {
            // access idx may be missing from the response
        }
    }

    public int getAccessIdx() {
        return accessIdx;
    }
}
