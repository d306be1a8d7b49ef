/*
 * Groups the beacons of one physical installation device, keyed by Bluetooth address, with its
 * type, brand, installation code, dispenser id and name. Beacons are added, removed and looked up
 * through methods synchronized on the device. The NEAR-area beacon answers protocol-version
 * questions for the whole device. Brand and DeviceType map advertised byte ids to enum constants.
 * Only the descriptive fields go through a Parcel, so a device rebuilt from one starts with no
 * beacons.
 */
package com.brivemex.sdk.ble.common.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivemex.sdk.ble.JWSdkBleImpl;
import com.brivemex.sdk.ble.utils.LogBle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JWBleDevice implements Parcelable {
    public static final Creator<JWBleDevice> CREATOR = new Creator<JWBleDevice>() {
        @Override
        public JWBleDevice createFromParcel(Parcel in) {
            return new JWBleDevice(in);
        }

        @Override
        public JWBleDevice[] newArray(int size) {
            return new JWBleDevice[size];
        }
    };

    /**
     * Ids above 0x7F, such as 0x80, are stored as negative bytes. fromId unboxes and compares
     * numerically, so the same cast byte taken from a record still matches.
     */
    public enum Brand {
        PARQUBE(Byte.valueOf((byte) 0x00)),
        ZEAG(Byte.valueOf((byte) 0x01)),
        DATAPARK(Byte.valueOf((byte) 0x02)),
        CTR(Byte.valueOf((byte) 0x03)),
        HUB(Byte.valueOf((byte) 0x04)),
        FAAC(Byte.valueOf((byte) 0x65)),
        DAAB(Byte.valueOf((byte) 0x80)),
        MAGNETIC(Byte.valueOf((byte) 0x85)),
        ROSSI(Byte.valueOf((byte) 0x86));

        private Byte id;

        Brand(Byte id) {
            this.id = id;
        }

        public Byte getId() {
            return id;
        }

        /**
         * Scans the constants in declaration order and returns null for an unmatched id, so
         * callers get null rather than an exception.
         */
        public static Brand fromId(byte id) {
            for (Brand val : values()) {
                if (val.id != null && val.id == id) return val;
            }

            return null;
        }
    }

    public enum DeviceType {
        ENTRY(Byte.valueOf((byte) 0x00)),
        EXIT(Byte.valueOf((byte) 0x01)),
        PAYMENT_STATION(Byte.valueOf((byte) 0x04)),
        PAYMENT_STATION_AND_EXIT(Byte.valueOf((byte) 0x05)),
        PASS_BY_STATION(Byte.valueOf((byte) 0x06)),
        ACCESS_AUTOMATION_DEVICE_PLUG_WIFI_A0(Byte.valueOf((byte) 0xA0)),
        ACCESS_AUTOMATION_DEVICE_EXT_WIFI_A3(Byte.valueOf((byte) 0xA3)),
        ACCESS_AUTOMATION_DEVICE_PLUG_ETH_A1(Byte.valueOf((byte) 0xA1)),
        ACCESS_AUTOMATION_DEVICE_EXT_ETH_A4(Byte.valueOf((byte) 0xA4)),
        ACCESS_AUTOMATION_DEVICE_PLUG_GSM_A5(Byte.valueOf((byte) 0xA5)),
        ACCESS_AUTOMATION_DEVICE_EXT_GSM_A2(Byte.valueOf((byte) 0xA2)),
        ACCESS_AUTOMATION_DEVICE_PLUG_GSM_A6(Byte.valueOf((byte) 0xA6)),
        ACCESS_AUTOMATION_DEVICE_EXT_GSM_A7(Byte.valueOf((byte) 0xA7)),
        ACCESS_AUTOMATION_DEVICE_WSC_B0(Byte.valueOf((byte) 0xB0)),
        ACCESS_AUTOMATION_DEVICE_MWBL_B1(Byte.valueOf((byte) 0xB1)),
        ACCESS_AUTOMATION_DEVICE_MMBX_B2(Byte.valueOf((byte) 0xB2));

        private Byte id;

        DeviceType(Byte id) {
            this.id = id;
        }

        public Byte getId() {
            return id;
        }

        /**
         * Returns null for ids with no constant, e.g. 0x02 or 0x03, which fall between EXIT and
         * PAYMENT_STATION.
         */
        public static DeviceType fromId(byte id) {
            for (DeviceType val : values()) {
                if (val.id != null && val.id == id) return val;
            }

            return null;
        }
    }

    private DeviceType deviceType;
    private Brand brand;

    private int dispenserId;
    private String installationCode;
    private String name;

    /**
     * Keyed by each beacon's Bluetooth address, so adding a second beacon with the same address
     * replaces the first.
     */
    private HashMap<String, JWBeacon> beacons = new HashMap<String, JWBeacon>();

    /**
     * Reads in writeToParcel's order. valueOf throws if a stored name is not a constant, and the
     * beacon map starts empty.
     */
    public JWBleDevice(Parcel in) {
        deviceType = DeviceType.valueOf(in.readString());
        brand = Brand.valueOf(in.readString());
        dispenserId = in.readInt();
        installationCode = in.readString();
        name = in.readString();
    }

    /**
     * This constructor leaves name null; the one below leaves dispenserId at 0.
     */
    public JWBleDevice(DeviceType deviceType, Brand brand, String installationCode, int dispenserId) {
        this.deviceType = deviceType;
        this.brand = brand;
        this.installationCode = installationCode;
        this.dispenserId = dispenserId;
    }

    public JWBleDevice(String name, Brand brand, DeviceType deviceType, String installationCode) {
        this.name = name;
        this.deviceType = deviceType;
        this.brand = brand;
        this.installationCode = installationCode;
    }

    public synchronized DeviceType getDeviceType() {
        return deviceType;
    }

    public synchronized Brand getBrand() {
        return brand;
    }

    /**
     * Both protocol queries defer to the NEAR beacon. With none present, the version is null and
     * the comparison is false.
     */
    public Integer getProtocolVersion() {
        JWBeacon beaconNear = getBeaconNear();
        return beaconNear == null ? null : beaconNear.getProtocolVersion();
    }

    public boolean isProtocolVersionGreater(int version) {
        JWBeacon beaconNear = getBeaconNear();
        return beaconNear == null ? false : beaconNear.isProtocolVersionGreater(version);
    }

    public synchronized void addBeacon(JWBeacon beacon) {
        // Throws NullPointerException if the beacon's getBluetoothDevice returns null, because the
        // address key comes from it; removeBeacon behaves the same way.
        beacons.put(beacon.getBluetoothDevice().getAddress(), beacon);
        LogBle.N.warn("JWBleDevice - GenericBeacon added to device: " + this);
    }

    public synchronized JWBeacon removeBeacon(GenericBeacon beacon) {
        JWBeacon res = beacons.remove(beacon.getBluetoothDevice().getAddress());
        LogBle.N.warn("JWBleDevice - GenericBeacon deleted from device: " + this);
        return res;
    }

    public synchronized void clearBeacons() {
        beacons.clear();
    }

    public synchronized GenericBeacon getBeacon(String mac) {
        return beacons.get(mac);
    }

    /**
     * Returns the first beacon with the given area type. HashMap iteration order is unspecified,
     * so when several beacons match, which one comes back is not fixed.
     */
    private synchronized JWBeacon getBeacon(JWBeacon.AreaType areaType) {
        for (JWBeacon beacon : beacons.values()) {
            if (beacon.areaType == areaType) return beacon;
        }
        return null;
    }

    public synchronized JWBeacon getBeaconNear() {
        return getBeacon(JWBeacon.AreaType.NEAR);
    }

    public synchronized JWBeacon getBeaconLane() {
        return getBeacon(JWBeacon.AreaType.LANE);
    }

    /**
     * Unlike addBeacon and removeBeacon, a lookup failure here is logged and reported as not
     * contained instead of being thrown.
     */
    public synchronized boolean containsBeacon(GenericBeacon beacon) {
        try {
            return beacons.containsKey(beacon.getBluetoothDevice().getAddress());
        }
        catch (Exception e) {
            LogBle.G.warn("Failed to test if beacon belongs to device.", e);
            return false;
        }
    }

    /**
     * Returns a new list filled under the device's lock, so callers can iterate it while other
     * threads add or remove beacons.
     */
    public synchronized List<JWBeacon> buildList() {
        return new ArrayList<JWBeacon>(beacons.values());
    }

    public synchronized int countBeacons() {
        return beacons.size();
    }

    @Override
    public String toString() {
        // A device with no beacons prints as empty even when its other fields are set.
        if (!beacons.values().iterator().hasNext()) return "{empty device}";
        return "{" +
                "dispenserId: " + dispenserId + ", " +
                "deviceType: " + deviceType + ", " +
                "installationCode: " + installationCode + " - " + brand.name() +
                "}";
    }

    /**
     * Construction from a record goes through the JWSdkBleImpl singleton, so how record fields map
     * onto a device is decided there.
     */
    public static JWBleDevice create(JWScanRecord scanRecord) {
        return JWSdkBleImpl.getInstance().createDevice(scanRecord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(deviceType.name());
        dest.writeString(brand.name());
        dest.writeInt(dispenserId);
        dest.writeString(installationCode);
        dest.writeString(name);
    }

    public int getDispenserId() {
        return dispenserId;
    }

    public String getInstallationCode() {
        return installationCode;
    }

    public String getName() {
        return name;
    }
}
