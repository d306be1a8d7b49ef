/*
 * Announces a software update: a one-byte device type id, then the firmware, checksum, server URL
 * and URL as length-prefixed strings, all after the parent payload's bytes. parse follows the same
 * order and maps the type byte back through JWBleDevice.DeviceType.fromId; of these fields, only
 * the URL has a getter.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class NotifyDeviceSoftwareUpdateRequestPayload extends UuidmRequestPayload {

    /**
     * Written as its one-byte id, so toBytes needs it non-null; the public constructor sets it
     * before serializing.
     */
    private JWBleDevice.DeviceType deviceType;
    private String firmware;
    private String checksum;
    private String serverUrl;
    private String url;

    public NotifyDeviceSoftwareUpdateRequestPayload() { }

    public NotifyDeviceSoftwareUpdateRequestPayload(JWBleDevice.DeviceType deviceType, String firmware, String checksum, String serverUrl, String url) {
        this.deviceType = deviceType;
        this.firmware = firmware;
        this.checksum = checksum;
        this.serverUrl = serverUrl;
        this.url = url;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());

        byteArray.add(this.deviceType.getId());
        byteArray.addLengthAndData(this.firmware);
        byteArray.addLengthAndData(this.checksum);
        byteArray.addLengthAndData(this.serverUrl);
        byteArray.addLengthAndData(this.url);

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        // The parent's fields come first in the stream, so they are consumed before the type byte.
        super.parse(reader);
        this.deviceType = JWBleDevice.DeviceType.fromId(reader.readByte());
        this.firmware = reader.readLengthAndString();
        this.checksum = reader.readLengthAndString();
        this.serverUrl = reader.readLengthAndString();
        this.url = reader.readLengthAndString();
    }

    public String getUrl() {
        return url;
    }
}
