/*
 * Carries three fixed-size byte blocks for an access point, after the access-point-indexed
 * response header: er (16 bytes), al (16) and info (32). The array lengths set in the field
 * initializers fix both the bytes that toBytes writes and the bytes that parse reads, 64 in all.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class GetNotificationsResponsePayload extends AccessPointIdxResponsePayload {

    //Properties
    private byte[] er = new byte[16];
    private byte[] al = new byte[16];
    private byte[] info = new byte[32];

    //Constructor
    GetNotificationsResponsePayload() {
    }

    public GetNotificationsResponsePayload(int accessPointIdx, byte[] er, byte[] al, byte[] info) {
        super(accessPointIdx);
        // copyOfRange to the fixed length truncates longer input and zero-pads shorter input; a
        // 10-byte er becomes 16 bytes ending in six zeros.
        if(er != null) this.er = Arrays.copyOfRange(er, 0, this.er.length);
        if(al != null) this.al = Arrays.copyOfRange(al, 0, this.al.length);
        if(info != null) this.info = Arrays.copyOfRange(info, 0, this.info.length);
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        array.addBytes(this.er);
        array.addBytes(this.al);
        array.addBytes(this.info);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }
        this.er = reader.readBytes(this.er.length);
        this.al = reader.readBytes(this.al.length);
        this.info = reader.readBytes(this.info.length);
    }

    //Getters
    public byte[] getAl() {
        return al;
    }

    public byte[] getEr() {
        return er;
    }

    public byte[] getInfo() {
        return info;
    }
}
