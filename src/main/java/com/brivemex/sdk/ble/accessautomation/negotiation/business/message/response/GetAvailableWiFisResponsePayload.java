/*
 * Reply listing Wi-Fi networks seen by the device: a count byte, then for each network a
 * length-prefixed SSID, one power byte and a protected flag. Parsed networks are added in wire
 * order, and isLast is true once a reply carries none.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public class GetAvailableWiFisResponsePayload extends ResponsePayload {
    private List<AvailableWiFi> availableWiFis = new LinkedList<>();

    public GetAvailableWiFisResponsePayload() {
    }

    public GetAvailableWiFisResponsePayload(List<AvailableWiFi> availableWiFis) {
        // A null argument leaves the empty default list.
        if (availableWiFis != null) {
            this.availableWiFis = availableWiFis;
        }
    }

    @Override
    public boolean isLast() {
        return this.availableWiFis.isEmpty();
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());
        byte num = (byte) this.availableWiFis.size();

        byteArray.add(num);

        for (AvailableWiFi availableWiFi : this.availableWiFis) {
            byteArray.addLengthAndData(availableWiFi.getSsid());
            // Power is narrowed to one byte, so values outside -128 to 127 wrap, while -70
            // survives unchanged.
            byteArray.add((byte) availableWiFi.getPower());
            byteArray.addBoolean(availableWiFi.isProtected());
        }

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if (!isACK()) {
            return;
        }

        byte num = reader.readByte();

        for (int i = 0; i < num; i++) {
            String ssid = reader.readLengthAndString();
            // The Java byte is signed and widens to int with its sign, so the byte 0xBA comes back
            // as a power of -70.
            byte power = reader.readByte();
            boolean isProtected = reader.readBoolean();

            AvailableWiFi availableWiFi = new AvailableWiFi(ssid, power, isProtected);
            this.availableWiFis.add(availableWiFi);
        }
    }

    public List<AvailableWiFi> getAvailableWiFis() {
        return availableWiFis;
    }
}
