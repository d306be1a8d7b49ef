/*
 * Turns the manufacturer-specific bytes of an advertisement into a JWScanRecord. It throws
 * InvalidScanRecordException when the bytes are too short, carry another company id, name an
 * unknown brand or device type, or cut the serial number short.
 */
package com.brivemex.sdk.ble.accessautomation.device;

import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.common.device.JWScanRecord;
import com.brivemex.sdk.ble.common.device.JWScanRecordParser;
import com.brivemex.sdk.ble.common.device.ScanRecord;
import com.brivemex.sdk.ble.common.device.ScanRecordFactory;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Manufacturer data of an access automation controller:
 * company id (2 bytes, little-endian), brand, device type, protocol version, measured power
 * (signed), flags, then the length-prefixed serial number (the installation code).
 */
public class JWAccessAutomationScanRecordParserImpl implements JWScanRecordParser {

    public static final int COMPANY_ID = 0xFFFF;
    private static final int HEADER_LENGTH = 8;

    @Override
    public ScanRecord parseFromManufacturerData(byte[] data) throws ScanRecordFactory.InvalidScanRecordException {
        // A null array is rejected with the same exception as a short one.
        if (data == null || data.length < HEADER_LENGTH)
            throw new ScanRecordFactory.InvalidScanRecordException("Manufacturer data too short.");

        // The id is little-endian, with each byte masked to stop sign extension: data[0] 0x34 and
        // data[1] 0x12 give 0x1234.
        int companyId = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        if (companyId != COMPANY_ID)
            throw new ScanRecordFactory.InvalidScanRecordException("Not an access automation controller.");

        JWBleDevice.Brand brand = JWBleDevice.Brand.fromId(data[2]);
        JWBleDevice.DeviceType deviceType = JWBleDevice.DeviceType.fromId(data[3]);
        // Byte 7 is the serial length, read unsigned as 0 to 255. With length 6 the array needs at
        // least 14 bytes, and bytes 8 to 13 become the installation code.
        int length = data[7] & 0xFF;
        if (brand == null || deviceType == null || data.length < HEADER_LENGTH + length)
            throw new ScanRecordFactory.InvalidScanRecordException("Unknown brand, device type or serial number.");

        // Every record built here is marked NEAR, whatever the signal strength.
        return new JWScanRecord.Builder()
                .setScanRecord(data)
                .setBrandType(brand)
                .setDeviceType(deviceType)
                .setProtocolVersion(data[4] & 0xFF)
                .setMeasuredPower(data[5])
                .setFlags(new byte[]{data[6]})
                .setInstallationCode(new String(Arrays.copyOfRange(data, HEADER_LENGTH, HEADER_LENGTH + length), Charset.forName("UTF-8")))
                .setDeviceAreaType(JWBeacon.AreaType.NEAR)
                .build();
    }
}
