/*
 * Represents scan records in the JANUS_WORLD advertising format and parses raw advertisement bytes
 * into them. parseScanRecord walks the length-type-value fields and hands each
 * manufacturer-specific field to the SDK's registered parsers until one yields a known record. It
 * also tracks the advertised local name and marks the record unknown when that name is not among
 * the SDK's device names. Builder collects decoded fields and copies them into a new record in
 * build.
 */
package com.brivemex.sdk.ble.common.device;

import com.brivemex.sdk.ble.JWSdkBleImpl;
import com.brivemex.sdk.ble.utils.LogBle;
import com.brivemex.sdk.ble.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class JWScanRecord extends ScanRecord {

    /**
     * Any field not set keeps its Java default, 0 or null, in the built record.
     */
    public static class Builder {
        private byte[] scanRecord;
        private JWBleDevice.Brand brandType;
        private JWBleDevice.DeviceType deviceType;
        private int protocolVersion;
        private int measuredPower;
        private String installationCode;
        private int dispenserId;
        private int lane;
        private JWBeacon.AreaType deviceAreaType;
        private byte[] flags;

        public Builder setScanRecord(byte[] scanRecord) {
            this.scanRecord = scanRecord;
            return this;
        }

        public Builder setBrandType(JWBleDevice.Brand brandType) {
            this.brandType = brandType;
            return this;
        }

        public Builder setDeviceType(JWBleDevice.DeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public Builder setMeasuredPower(int measuredPower) {
            this.measuredPower = measuredPower;
            return this;
        }

        public Builder setInstallationCode(String installationCode) {
            this.installationCode = installationCode;
            return this;
        }

        public Builder setDispenserId(int dispenserId) {
            this.dispenserId = dispenserId;
            return this;
        }

        public Builder setLane(int lane) {
            this.lane = lane;
            return this;
        }

        public Builder setDeviceAreaType(JWBeacon.AreaType deviceAreaType) {
            this.deviceAreaType = deviceAreaType;
            return this;
        }

        public Builder setFlags(byte[] flags) {
            this.flags = flags;
            return this;
        }

        public JWScanRecord build() {
            // Every built record is tagged JANUS_WORLD, whatever fields were supplied.
            JWScanRecord record = new JWScanRecord(Type.JANUS_WORLD);
            record.scanRecord = scanRecord;
            record.brandType = brandType;
            record.deviceType = deviceType;
            record.protocolVersion = protocolVersion;
            record.measuredPower = measuredPower;
            record.installationCode = installationCode;
            record.dispenserId = dispenserId;
            record.lane = lane;
            record.deviceAreaType = deviceAreaType;
            record.flags = flags;
            return record;
        }
    }

    private int lane;

    private JWBleDevice.Brand brandType;
    private JWBleDevice.DeviceType deviceType;
    private int protocolVersion;
    private JWBeacon.AreaType deviceAreaType;

    private int dispenserId;
    private String installationCode;

    public byte[] flags;

    private JWScanRecord(Type type) {
        super(type);
    }

    /**
     * Throws when no parser recognised any manufacturer field. When several manufacturer fields
     * are recognised, the last one wins, because result is overwritten for each field.
     */
    static ScanRecord parseScanRecord(byte[] scanRecord) throws Exception {
        int currentPos = 0;
        ScanRecord result = null;

        String devName = null;

        // E.g. bytes 02 01 06 05 FF a b c d: the first length is 2, so typePos is 1 and endPos is
        // 3, and type 01 is skipped. The next field starts at 3 with length 5, so endPos is 9 and
        // positions 5 to 8 become manufacturer data.
        while (currentPos < scanRecord.length) {
            // length includes the length of the field type
            int length = scanRecord[currentPos];

            // a non-positive length indicates the end of the scan record.
            if (length <= 0) break;

            int typePos = currentPos + 1;
            int endPos = typePos + length;

            // a field running past the end of the record is malformed.
            if (endPos > scanRecord.length) break;

            byte fieldType = scanRecord[typePos];

            // The manufacturer data starts after the length and type bytes, at currentPos + 2, and
            // runs to endPos exclusive.
            if (fieldType == (byte) 0xFF) {
                // manufacturer specific data
                byte[] manufacturerDataScanRecord = Arrays.copyOfRange(scanRecord,
                        currentPos + 2, endPos);

                // Parsers are tried in the SDK's order. A null result, an UNKNOWN result or an
                // InvalidScanRecordException moves on to the next parser.
                for (JWScanRecordParser parser : JWSdkBleImpl.getInstance().getScanRecordParsers()) {
                    try {
                        ScanRecord sr = parser.parseFromManufacturerData(manufacturerDataScanRecord);
                        if (sr == null || sr.type == ScanRecord.Type.UNKNOWN) continue;

                        result = sr;
                        break;
                    }
                    catch (ScanRecordFactory.InvalidScanRecordException e) {}
                }
            }
            else {
                try {
                    // shortened local name only if none was found yet, complete local name always
                    if (fieldType == 0x08 && devName == null) {
                        devName = new String(Arrays.copyOfRange(scanRecord, currentPos + 2,
                                endPos), "UTF-8");
                    }
                    else if (fieldType == 0x09) {
                        devName = new String(Arrays.copyOfRange(scanRecord, currentPos + 2,
                                endPos), "UTF-8");
                    }
                } catch (UnsupportedEncodingException ignore) {
                    // we consider this is an unexpected error
                }
            }

            currentPos = endPos;
        }

        if (result == null) throw new Exception("No manufacturer data recognized in scan record.");

        // When no name field was seen, devName is still null here and is passed on as is.
        result.setName(devName);

        if (!JWSdkBleImpl.getInstance().getBluetoothDeviceNames().contains(result.getName())) {
            result.setAsUnknonw();
        }

        return result;
    }

    /**
     * Returns null instead of throwing when index + length runs past the array. E.g. with a
     * 10-byte array, index 8 and length 4 need 12 bytes, so the method returns null.
     */
    public static byte[] parseArray(byte[] scanRecord, int index, int length) {
        if (scanRecord.length < index + length) {
            LogBle.G.warn("Array has length " + length + " but sr is too short.");
            return null;
        }

        return Arrays.copyOfRange(scanRecord, index, index + length);
    }

    /**
     * A missing flags array reads as all bits clear. When the array exists, pos must be inside it.
     */
    public boolean isFlagsBitSet(int pos, int bitNumber) {
        return (flags == null ? false : Utils.isBitSet(flags[pos], bitNumber));
    }

    public JWBleDevice.Brand getBrandType() {
        return brandType;
    }

    public JWBeacon.AreaType getDeviceAreaType() {
        return deviceAreaType;
    }

    public JWBleDevice.DeviceType getDeviceType() {
        return deviceType;
    }

    public int getDispenserId() {
        return dispenserId;
    }

    public String getInstallationCode() {
        return installationCode;
    }

    public int getLane() {
        return lane;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    @Override
    public String toString() {
        return "{" +
                "lane: " + lane + ", " +
                "type: " + deviceType.name() + ", " +
                "installationCode: " + installationCode + " - " + brandType.name() +
                "}";
    }
}
