/*
 * Reply to an add-me request carrying the device serial number, the uuidm and a public key.
 * toBytes writes the base fields and then the three values as length-prefixed data; parse reads
 * them back in the same order, but only when the base frame reports an ACK, so a negative reply
 * leaves all three null.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AddMeResponsePayload extends ResponsePayload{

    private String serialNumber;
    private String uuidm;
    private byte[] publicKey;

    AddMeResponsePayload() {
    }

    public AddMeResponsePayload(String serialNumber, String uuidm, byte[] publicKey) {
        this.serialNumber = serialNumber;
        this.uuidm = uuidm;
        this.publicKey = publicKey;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());

        // The order here must match parse: serial number, then uuidm, then public key.
        byteArray.addLengthAndData(this.serialNumber);
        byteArray.addLengthAndData(this.uuidm);
        byteArray.addLengthAndData(this.publicKey);

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if(!this.isACK()) {
            return;
        }

        this.serialNumber = reader.readLengthAndString();
        this.uuidm = reader.readLengthAndString();
        this.publicKey = reader.readLengthAndBytes();
    }


    public byte[] getPublicKey() {
        return publicKey;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUuidm() {
        return uuidm;
    }
}
