/*
 * Tracks one beacon over time: each BeaconSample passed to registerSample is smoothed by a
 * BeaconFilterAverage, and the estimate getters read back the filtered RSSI and distance. It also
 * keeps the last distance it counted as a change, so that small moves can be told apart. A Parcel
 * round trip carries the type, device, that distance and the last raw sample. The filter is built
 * fresh on both creation paths.
 */
package com.brivemex.sdk.ble.common.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivemex.sdk.ble.common.filters.BeaconFilter;
import com.brivemex.sdk.ble.common.filters.BeaconFilterAverage;

import java.util.List;

public class GenericBeacon implements Parcelable {
    public static final Creator<GenericBeacon> CREATOR = new Creator<GenericBeacon>() {
        @Override
        public GenericBeacon createFromParcel(Parcel in) {
            return new GenericBeacon(in);
        }

        @Override
        public GenericBeacon[] newArray(int size) {
            return new GenericBeacon[size];
        }
    };

    public enum BeaconType {
        JANUS_WORLD,
        UNKNOWN;
    }

    private BeaconType type;
    private BluetoothDevice bluetoothDevice;

    private BeaconSample lastBeaconSample;
    private BeaconSampleFiltered lastBeaconSampleFiltered;
    /**
     * This is NaN until the first sample, so the first registerSample call always stores a
     * distance and returns false.
     */
    private double lastNotifiedDistanceM;
    private BeaconFilter beaconFilter;

    public GenericBeacon(String mac, BeaconType type, BluetoothAdapter adapter) {
        this.type = type;
        this.bluetoothDevice = adapter == null ? null : adapter.getRemoteDevice(mac);
        beaconFilter = new BeaconFilterAverage();
        lastNotifiedDistanceM = Double.NaN;
    }

    /**
     * A null protocol version counts as 0. Because this class's getProtocolVersion returns null,
     * the result is true only for negative arguments.
     */
    public boolean isProtocolVersionGreater(int version) {
        Integer protocolVersion = getProtocolVersion();
        int vers = protocolVersion == null ? 0 : protocolVersion;
        return vers > version;
    }

    public Integer getProtocolVersion() {
        return null;
    }

    /**
     * The comparison is strictly greater than 3, so support starts at protocol version 4.
     */
    public boolean isBusinessModelSupported() {
        return isProtocolVersionGreater(3);
    }

    /**
     * Fields are read in the order writeToParcel writes them. The filter's history is not
     * parcelled, so averaging restarts from empty.
     */
    public GenericBeacon(Parcel in) {
        type = BeaconType.valueOf(in.readString());
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        lastNotifiedDistanceM = in.readDouble();
        lastBeaconSample = (BeaconSample) in.readSerializable();
        beaconFilter = new BeaconFilterAverage();
    }

    /**
     * Returns true, leaving the stored distance unchanged, when the filtered distance moved less
     * than 0.02 m from it. Otherwise it stores the new distance and returns false. E.g. stored
     * 1.50 and filtered 1.51 gives true; filtered 1.53 gives false and stores 1.53. A NaN
     * difference also returns false.
     */
    public synchronized boolean registerSample(BeaconSample sample) {
        lastBeaconSample = sample;
        lastBeaconSampleFiltered = beaconFilter.offerSample(lastBeaconSample);
        double dd = Math.abs(lastNotifiedDistanceM - lastBeaconSampleFiltered.filteredDistanceM);
        if (!Double.isNaN(dd) && !(dd >= 0.02)) return true;
        lastNotifiedDistanceM = lastBeaconSampleFiltered.filteredDistanceM;
        return false;
    }

    public synchronized double getEstimatedRssi() {
        // Before any registerSample call this returns Double.MIN_VALUE, the smallest positive
        // double, not zero or a negative number; the distance getter below does the same.
        return lastBeaconSampleFiltered == null ? Double.MIN_VALUE : lastBeaconSampleFiltered.filteredRssi;
    }

    public synchronized double getEstimatedDistanceM() {
        return lastBeaconSampleFiltered == null ? Double.MIN_VALUE : lastBeaconSampleFiltered.filteredDistanceM;
    }

    public synchronized long getLastSeenNanos() {
        return lastBeaconSample == null ? -1L : lastBeaconSample.getLastSeenNanos();
    }

    public boolean setServices(List<BluetoothGattService> list) {
        return true;
    }

    public synchronized BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * Throws NullPointerException when the beacon was built with a null adapter, since the device
     * is then null.
     */
    public synchronized String getBluetoothDeviceMac() {
        return getBluetoothDevice().getAddress();
    }

    public synchronized boolean isBriveMex() {
        return (type == BeaconType.JANUS_WORLD);
    }

    @Override
    public String toString() {
        String distStr = String.format("%.2f", getEstimatedDistanceM());
        String powStr = String.format("%.2f", getEstimatedRssi());
        return "{" + bluetoothDevice.getAddress() + ", " + powStr + "dBm, dist = " + distStr + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(type.name());
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeDouble(lastNotifiedDistanceM);
        dest.writeSerializable(lastBeaconSample);
    }

    public BeaconSample getLastSample() {
        return lastBeaconSample;
    }
}
