/*
 * Carries the cellular identifiers a device reports (IMEI, IMSI, a revision string and ICCID) as
 * length-prefixed strings after the base response header. toBytes and parse both use the order
 * imei, imsi, rev, iccid, which differs from the order the fields are declared in. The
 * package-private constructor takes its arguments in the wire order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetMobileInfoResponsePayload extends ResponsePayload {

    //Properties
    private String imei;
    private String imsi;
    private String iccid;
    private String rev;

    //Constructor
    public GetMobileInfoResponsePayload() {
    }

    GetMobileInfoResponsePayload(String imei, String imsi, String rev, String iccid) {
        this.imei = imei;
        this.imsi = imsi;
        this.iccid = iccid;
        this.rev = rev;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        array.addLengthAndData(this.imei);
        array.addLengthAndData(this.imsi);
        array.addLengthAndData(this.rev);
        array.addLengthAndData(this.iccid);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        // The four strings are read right after the base header, with no isACK check.
        this.imei = reader.readLengthAndString();
        this.imsi =reader.readLengthAndString();
        this.rev = reader.readLengthAndString();
        this.iccid = reader.readLengthAndString();
    }

    //Getters
    public String getICCID() {
        return iccid;
    }

    public String getIMEI() {
        return imei;
    }

    public String getIMSI() {
        return imsi;
    }

    public String getREV() {
        return this.rev;
    }

}
