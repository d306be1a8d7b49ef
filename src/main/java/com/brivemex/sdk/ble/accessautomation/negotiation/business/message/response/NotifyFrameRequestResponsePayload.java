/*
 * Response payload for a frame-request notification. After the fields the parent class writes and
 * reads, it carries an optional two-byte message code. The code is written only when set and read
 * back only when the result is ACK, so a non-ACK response leaves it null.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class NotifyFrameRequestResponsePayload extends AccessPointIdxResponsePayload {
    private Message.Code code;

    NotifyFrameRequestResponsePayload() {
        super();
    }

    public NotifyFrameRequestResponsePayload(int accessPointIdx, Message.Code code) {
        super(accessPointIdx);

        this.code = code;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray(super.toBytes());
        // A null code adds nothing, so the output is just the parent's bytes.
        if (code != null) b.addShort(code.getId());
        return b.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if (!isACK()) return;

        this.code = Message.Code.fromId(reader.readShort());
    }

    public Message.Code getCode() {
        return code;
    }

}
