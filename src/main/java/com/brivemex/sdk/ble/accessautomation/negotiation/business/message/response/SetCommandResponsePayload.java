/*
 * Response payload for a command request. After the parent's fields, it carries a two-byte command
 * index.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetCommandResponsePayload extends AccessPointIdxResponsePayload {
    private int commandIdx;

    SetCommandResponsePayload() {
        super();
    }

    public SetCommandResponsePayload(int accessPointIdx, int commandIdx) {
        super(accessPointIdx);

        this.commandIdx = commandIdx;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray(super.toBytes());
        b.addShort(commandIdx);

        return b.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        // Read even when the result is not ACK, unlike the sibling payloads. A non-ACK response
        // must therefore still carry the two-byte index.
        commandIdx = reader.readUnsignedShort();
    }

    public int getCommandIdx() {
        return commandIdx;
    }

}
