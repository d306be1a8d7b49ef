/*
 * Uses the same wire layout as the plain add-me reply: serial number, uuidm and public key as
 * length-prefixed values after the base fields, parsed only on an ACK. A static fake() returns an
 * instance with fixed contents.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AddMeWithOTKResponsePayload extends ResponsePayload{

    private String serialNumber;
    private String uuidm;
    private byte[] publicKey;

    AddMeWithOTKResponsePayload() {
    }

    public AddMeWithOTKResponsePayload(String serialNumber, String uuidm, byte[] publicKey) {
        this.serialNumber = serialNumber;
        this.uuidm = uuidm;
        this.publicKey = publicKey;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());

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

        // The read order mirrors toBytes; reordering either side breaks the round trip.
        this.serialNumber = reader.readLengthAndString();
        this.uuidm = reader.readLengthAndString();
        this.publicKey = reader.readLengthAndBytes();

    }

    /**
     * Builds an instance with an empty serial number and uuidm and a 33-byte array of zeros as the
     * key; the base fields keep the base class defaults.
     */
    public static ResponsePayload fake() {
        return new AddMeWithOTKResponsePayload("","",new byte[33]);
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
