/*
 * Carries three MAC addresses (Wi-Fi, Ethernet, BLE) as fixed six-byte fields after the base
 * response header, held in memory as hex strings. parse reads 18 bytes in that order and converts
 * each block with Utils.bytesToHex; toBytes reverses this with Utils.hexToBytes.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;
import com.brivemex.sdk.ble.utils.Utils;

import java.io.UnsupportedEncodingException;

public class GetMACAddressesResponsePayload extends ResponsePayload {

    //Properties
    private String macWIFI;
    private String macETH;
    private String macBLE;

    //Constructor
    public GetMACAddressesResponsePayload() {
    }

    GetMACAddressesResponsePayload(String macWIFI, String macETH, String macBLE) {
        this.macWIFI = macWIFI;
        this.macETH = macETH;
        this.macBLE = macBLE;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        // No length prefix is written, so each address string must decode to exactly six bytes,
        // which is twelve hex digits, for parse to read the fields back at the right offsets.
        array.addBytes(Utils.hexToBytes(macWIFI));
        array.addBytes(Utils.hexToBytes(macETH));
        array.addBytes(Utils.hexToBytes(macBLE));
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        this.macWIFI = Utils.bytesToHex(reader.readBytes(6));
        this.macETH = Utils.bytesToHex(reader.readBytes(6));
        this.macBLE = Utils.bytesToHex(reader.readBytes(6));
    }

    //Getters
    public String getMacBLE() {
        return macBLE;
    }

    public String getMacETH() {
        return macETH;
    }

    public String getMacWIFI() {
        return macWIFI;
    }
}
