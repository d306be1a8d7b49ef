/*
 * Names one whitelist entry to remove by its uuidm, written as a length-prefixed string after the
 * parent payload's bytes.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class RemoveWhitelistItemRequestPayload extends UuidmRequestPayload {

    /**
     * Declaring uuidm here hides the inherited field of the same name, so this value and the
     * parent's are separate, and getUuidm is overridden to return this one.
     */
    private String uuidm;

    public RemoveWhitelistItemRequestPayload(){}

    public RemoveWhitelistItemRequestPayload(String uuidm) {
        this.uuidm = uuidm;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());
        byteArray.addLengthAndData(this.uuidm);

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        this.uuidm = reader.readLengthAndString();
    }

    @Override
    public String getUuidm() {
        return uuidm;
    }
}
