/*
 * Response payload confirming an access point id change. After the parent's fields, it carries the
 * id as a length-prefixed string. The string is read only on ACK.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetAccessPointIdResponsePayload extends AccessPointIdxResponsePayload {
    private String accessId;

    SetAccessPointIdResponsePayload() {
        super();
    }

    public SetAccessPointIdResponsePayload(int accessPointIdx, String accessId) {
        super(accessPointIdx);

        this.accessId = accessId;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray(super.toBytes());
        // Writes the string with its length prefix, mirroring readLengthAndString in parse.
        b.addLengthAndData(accessId);
        return b.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        // On a non-ACK result accessId stays null, or keeps the value given to the public
        // constructor.
        if (!isACK()) return;

        accessId = reader.readLengthAndString();
    }

    public String getAccessId() {
        return accessId;
    }

}
