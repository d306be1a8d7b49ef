/*
 * Encodes and decodes the device description returned for a device-info request: type and
 * manufacturer ids, serial number, firmware and hardware strings, a broker-configured flag and SIM
 * details. parse builds a JWBLEDeviceInfo only for an ACK. It reads the SIM block only when
 * isProtocolVersionGreater(3) is true, and otherwise uses NOT_ACTIVE and nulls. toBytes always
 * writes the SIM block.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEDeviceInfo;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetDeviceInfoResponsePayload extends ResponsePayload {

    //Properties
    private JWBLEDeviceInfo info;

    //Constructor
    GetDeviceInfoResponsePayload() {
    }

    public GetDeviceInfoResponsePayload(JWBLEDeviceInfo deviceInfo) {
        this.info = deviceInfo;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        // Requires info to be set, which holds only after the public constructor or after a parse
        // of an ACK.
        ByteArray array = new ByteArray(super.toBytes());
        array.add(info.getType().getId());
        array.add(info.getManufacturer().getId());
        array.addLengthAndData(info.getSerialNumber());
        array.addLengthAndData(info.getFirmware());
        array.addLengthAndData(info.getHardware());
        array.addBoolean(info.isBrokerConfigured());
        // The SIM status travels as its enum ordinal, so reordering the SimStatus constants
        // changes the wire value; parse maps the index back through values().
        array.add((byte) info.getSimStatus().ordinal());
        array.addInt(info.getSimExpirationTimestampInSeconds());
        array.addLengthAndData(info.getSimServiceId());

        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        // On a non-ACK response info stays null.
        if (!isACK()) {
            return;
        }

        //general info
        JWBleDevice.DeviceType type = JWBleDevice.DeviceType.fromId(reader.readByte());
        JWBleDevice.Brand manufacturer = JWBleDevice.Brand.fromId(reader.readByte());
        String serialNumber = reader.readLengthAndString();
        String firmware = reader.readLengthAndString();
        String hardware = reader.readLengthAndString();
        boolean isBrokerConfigured = reader.readBoolean();

        //sim info
        JWBLEDeviceInfo.SimStatus simStatus = JWBLEDeviceInfo.SimStatus.NOT_ACTIVE;
        Long simExpirationTimestampInSeconds = null;
        String simServiceId = null;
        if (isProtocolVersionGreater(3)) {
            int simStatusIndex = reader.readUnsignedByte();
            // An index equal to values().length or larger leaves simStatus at NOT_ACTIVE instead
            // of throwing.
            if (simStatusIndex >= 0 && simStatusIndex < JWBLEDeviceInfo.SimStatus.values().length) {
                simStatus = JWBLEDeviceInfo.SimStatus.values()[simStatusIndex];
            }
            simExpirationTimestampInSeconds = reader.readUnsignedInt();
            simServiceId = reader.readLengthAndString();
        }

        info = new JWBLEDeviceInfo(type, manufacturer, serialNumber, firmware, hardware, isBrokerConfigured, simStatus, simExpirationTimestampInSeconds, simServiceId);
    }

    //Getters
    public JWBLEDeviceInfo getDeviceInfo() {
        return info;
    }

}
