package com.brivemex.sdk.ble.accessautomation.device;

import android.os.Parcel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator;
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

    /**
     * The open link to each controller, by installation code, so that every copy of a device
     * reaches it.
     */
    private static final Map<String, JWAccessAutomationNegotiator> links = new ConcurrentHashMap<>();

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

    /**
     * Kept by the negotiator while its link to this controller is open; null when it closes.
     */
    public void setLink(JWAccessAutomationNegotiator negotiator) {
        String code = getInstallationCode();
        if (code == null) return;
        if (negotiator != null) links.put(code, negotiator);
        else links.remove(code);
    }

    /**
     * Drops the Bluetooth link to this controller at once, when one is open.
     */
    public void disconnectNow() {
        JWAccessAutomationNegotiator negotiator = getInstallationCode() == null ? null : links.get(getInstallationCode());
        if (negotiator != null) negotiator.disconnect();
    }
}
