package com.brivemex.sdk.ble.accessautomation.device;

import android.os.Parcel;

import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWBleDevice;

/**
 * An access automation controller seen over Bluetooth. It can be connected to while one of its
 * beacons is in range.
 */
public class JWAccessAutomationBleDevice extends JWBleDevice {

    public static final Creator<JWAccessAutomationBleDevice> CREATOR = new Creator<JWAccessAutomationBleDevice>() {
        @Override
        public JWAccessAutomationBleDevice createFromParcel(Parcel in) {
            return new JWAccessAutomationBleDevice(in);
        }

        @Override
        public JWAccessAutomationBleDevice[] newArray(int size) {
            return new JWAccessAutomationBleDevice[size];
        }
    };

    public JWAccessAutomationBleDevice(String name, Brand brand, DeviceType deviceType, String installationCode) {
        super(name, brand, deviceType, installationCode);
    }

    public JWAccessAutomationBleDevice(Parcel in) {
        super(in);
    }

    public boolean isConnectable() {
        return getBeaconNear() != null;
    }

    /**
     * The beacon to connect through: the near one.
     */
    public JWAccessAutomationBeacon getBeacon() {
        JWBeacon beacon = getBeaconNear();
        return beacon instanceof JWAccessAutomationBeacon ? (JWAccessAutomationBeacon) beacon : null;
    }
}
