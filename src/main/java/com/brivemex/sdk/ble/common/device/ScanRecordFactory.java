package com.brivemex.sdk.ble.common.device;

/**
 * Turns raw advertising bytes into a ScanRecord. Bytes that can't be parsed give an UNKNOWN record,
 * never null.
 */
public class ScanRecordFactory {

    /**
     * Thrown by a parser for manufacturer data that is not its own.
     */
    public static class InvalidScanRecordException extends Exception {
        public InvalidScanRecordException(String message) {
            super(message);
        }
    }

    public static ScanRecord parseScanRecord(byte[] scanRecord) {
        if (scanRecord == null) return new ScanRecord(ScanRecord.Type.UNKNOWN);
        try {
            return JWScanRecord.parseScanRecord(scanRecord);
        }
        catch (Exception e) {
            return new ScanRecord(ScanRecord.Type.UNKNOWN);
        }
    }
}
