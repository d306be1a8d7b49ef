package com.brivemex.sdk.ble.accessautomation.device;

import android.bluetooth.BluetoothAdapter;

import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWScanRecord;

/**
 * The beacon of an access automation controller, through which its GATT link is opened.
 */
public class JWAccessAutomationBeacon extends JWBeacon {

    public JWAccessAutomationBeacon(String address, JWScanRecord scanRecord, BluetoothAdapter adapter) {
        super(address, scanRecord, adapter);
    }
}
