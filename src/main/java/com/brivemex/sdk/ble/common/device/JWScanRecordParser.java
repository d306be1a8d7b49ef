package com.brivemex.sdk.ble.common.device;

/**
 * Reads the manufacturer-specific data of one family of devices.
 */
public interface JWScanRecordParser {

    ScanRecord parseFromManufacturerData(byte[] manufacturerData) throws ScanRecordFactory.InvalidScanRecordException;
}
