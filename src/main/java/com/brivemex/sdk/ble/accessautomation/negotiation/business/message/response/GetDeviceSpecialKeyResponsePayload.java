/*
 * Carries a device's special key as a length-prefixed byte block after the base response header.
 * parse reads the block only when the response is an ACK and leaves specialKey null otherwise;
 * getSpecialKey returns the stored array itself.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetDeviceSpecialKeyResponsePayload extends ResponsePayload {

    //Properties
    private byte[] specialKey;

    //Constructor
    GetDeviceSpecialKeyResponsePayload() {
    }

    public GetDeviceSpecialKeyResponsePayload(byte[] specialKey) {
        this.specialKey = specialKey;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        // Writing and reading must both use the length-prefixed form, or the key's boundary within
        // the payload is lost.
        array.addLengthAndData(this.specialKey);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }
        this.specialKey = reader.readLengthAndBytes();
    }

    //Getters
    public byte[] getSpecialKey() {
        return specialKey;
    }

}
