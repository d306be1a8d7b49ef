/*
 * Specialises the shared BLE base for access-automation hardware. getInstance installs a single
 * process-wide instance that uses an access-automation scan-record parser. Two factory overrides
 * turn parsed scan records into device or beacon objects. Both accept the same eleven device types
 * and return null for any other.
 */
package com.brivemex.sdk.ble;

import android.bluetooth.BluetoothAdapter;

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBeacon;
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice;
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationScanRecordParserImpl;
import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.common.device.JWScanRecord;

public class JWSdkBleAccessAutomation extends JWSdkBleImpl {


    /**
     * Creates the shared instance only when the base holds none, so the adapter argument matters
     * on the first call alone. If another subclass was installed first, the cast below throws
     * ClassCastException.
     */
    public static JWSdkBleAccessAutomation getInstance(BluetoothAdapter bluetoothAdapter) {

        if (JWSdkBleImpl.getInstance() == null)
            JWSdkBleImpl.setupInstance(new JWSdkBleAccessAutomation(new JWAccessAutomationScanRecordParserImpl(), bluetoothAdapter));

        return (JWSdkBleAccessAutomation) JWSdkBleImpl.getInstance();
    }

    /**
     * Private, so getInstance is the only way to create an instance; the string passed to super is
     * used as it stands.
     */
    private JWSdkBleAccessAutomation(JWAccessAutomationScanRecordParserImpl parser, BluetoothAdapter bluetoothAdapter) {
        super("SC", parser, bluetoothAdapter);
    }

    /**
     * Each of the listed types yields a device built from the record's name, brand, type and
     * installation code. Callers must handle null for any other type.
     */
    @Override
    public JWBleDevice createDevice(JWScanRecord scanRecord) {

        switch (scanRecord.getDeviceType()) {
            case ACCESS_AUTOMATION_DEVICE_PLUG_WIFI_A0:
            case ACCESS_AUTOMATION_DEVICE_PLUG_ETH_A1:
            case ACCESS_AUTOMATION_DEVICE_EXT_GSM_A2:
            case ACCESS_AUTOMATION_DEVICE_EXT_WIFI_A3:
            case ACCESS_AUTOMATION_DEVICE_EXT_ETH_A4:
            case ACCESS_AUTOMATION_DEVICE_PLUG_GSM_A5:
            case ACCESS_AUTOMATION_DEVICE_PLUG_GSM_A6:
            case ACCESS_AUTOMATION_DEVICE_EXT_GSM_A7:
            case ACCESS_AUTOMATION_DEVICE_WSC_B0:
            case ACCESS_AUTOMATION_DEVICE_MWBL_B1:
            case ACCESS_AUTOMATION_DEVICE_MMBX_B2:
                return new JWAccessAutomationBleDevice(scanRecord.getName(), scanRecord.getBrandType(), scanRecord.getDeviceType(), scanRecord.getInstallationCode());
        }
        return null;
    }

    /**
     * For the same types, wraps the scanned address and record together with the inherited
     * Bluetooth adapter; any other type gives null.
     */
    @Override
    public JWBeacon createBeacon(String address, JWScanRecord scanRecord) {
        switch (scanRecord.getDeviceType()) {
            case ACCESS_AUTOMATION_DEVICE_PLUG_WIFI_A0:
            case ACCESS_AUTOMATION_DEVICE_PLUG_ETH_A1:
            case ACCESS_AUTOMATION_DEVICE_EXT_GSM_A2:
            case ACCESS_AUTOMATION_DEVICE_EXT_WIFI_A3:
            case ACCESS_AUTOMATION_DEVICE_EXT_ETH_A4:
            case ACCESS_AUTOMATION_DEVICE_PLUG_GSM_A5:
            case ACCESS_AUTOMATION_DEVICE_PLUG_GSM_A6:
            case ACCESS_AUTOMATION_DEVICE_EXT_GSM_A7:
            case ACCESS_AUTOMATION_DEVICE_WSC_B0:
            case ACCESS_AUTOMATION_DEVICE_MWBL_B1:
            case ACCESS_AUTOMATION_DEVICE_MMBX_B2:
                return new JWAccessAutomationBeacon(address, scanRecord, bluetoothAdapter);
        }
        return null;
    }
}
