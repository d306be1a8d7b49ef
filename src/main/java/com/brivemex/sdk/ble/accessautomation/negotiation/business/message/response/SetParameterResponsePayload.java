/*
 * Response payload echoing a parameter write. After the parent's fields, an ACK carries a 2-byte
 * parameter index, a 4-byte value and a checksum. The checksum is written with addChecksum and
 * read back as one unsigned byte.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetParameterResponsePayload extends AccessPointIdxResponsePayload {
    private int parameterIdx;
    private long value;
    private int checksum;

    SetParameterResponsePayload() {
        super();
    }

    public SetParameterResponsePayload(int accessPointIdx, int parameterIdx, long value, int checksum) {
        super(accessPointIdx);

        this.parameterIdx = parameterIdx;
        this.value = value;
        this.checksum = checksum;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Long getValue() {
        return value;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray(super.toBytes());
        b.addShort(parameterIdx);
        // Only four bytes go on the wire even though the field is a long, mirroring readInt in
        // parse.
        b.addInt(value);
        b.addChecksum(checksum);

        return b.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        // Non-ACK leaves index, value and checksum at 0, or at the values given to the public
        // constructor.
        if (!isACK()) return;

        parameterIdx = reader.readUnsignedShort();
        value = reader.readInt();
        // Unsigned, so the checksum ranges 0 to 255.
        checksum = reader.readUnsignedByte();
    }

    public int getChecksum() {
        return checksum;
    }

    public int getParameterIdx() {
        return parameterIdx;
    }
}
