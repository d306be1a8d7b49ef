/*
 * Groups BLE beacons reported by the shared beacon provider into devices identified by scan-record
 * fields (brand, installation code, device type, lane and dispenser), and tells registered
 * listeners when a device appears, changes or disappears. One process-wide instance starts the
 * provider when the first owner asks to scan. The provider calls back into the beacon callbacks,
 * which update the device map under this object's lock and then notify listeners. Stopping the
 * last owner stops the provider and clears the map, and a scan failure releases every owner before
 * listeners hear of it.
 */
package com.brivemex.sdk.ble.common.providers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.brivemex.sdk.ble.JWSdkBleImpl;
import com.brivemex.sdk.ble.common.device.BeaconSample;
import com.brivemex.sdk.ble.common.device.GenericBeacon;
import com.brivemex.sdk.ble.common.device.JWBeacon;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.utils.LogBle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceProvider implements BeaconProvider.Listener {
    private static DeviceProvider instance;

    /**
     * Devices found so far. The map is emptied when the last owner stops scanning.
     */
    private HashMap<Key, JWBleDevice> devices;
    private List<Listener> listeners;

    /**
     * Priority reported to the provider through getPriority. It starts at foreground and changes
     * only through switchPriority.
     */
    private BeaconProvider.Priority priority = BeaconProvider.Priority.P_FOREGROUND;

    private BeaconProvider provider;
    /**
     * Callers that asked for scanning. Scanning counts as running exactly while this list is
     * non-empty, and an owner is stored at most once because startScanning returns early for a
     * known owner.
     */
    private List<Object> owners;

    private DeviceProvider(BluetoothAdapter bluetoothAdapter) {
        this.provider = BeaconProviderSdk.getInstance(bluetoothAdapter);
        this.devices = new HashMap<>();
        this.listeners = new ArrayList<>();
        this.owners = new ArrayList<>();
    }

    /**
     * Only the first call builds the instance, so the adapter given on later calls has no effect.
     * Synchronizing on the class keeps two first callers from creating two instances.
     */
    public synchronized static DeviceProvider getInstance(BluetoothAdapter bluetoothAdapter) {
        if (instance == null) {
            instance = new DeviceProvider(bluetoothAdapter);
        }

        return instance;
    }

    /**
     * Returns true once scanning runs for this owner. The provider is started only when no owner
     * exists yet; if that start fails, false is returned and the owner is not recorded. Beacons
     * the provider already holds are replayed through onBeaconAppeared, so listeners learn about
     * devices found before this call.
     */
    public synchronized boolean startScanning(Context context, Object owner) {

        //already scanning an existing owner is OK
        if(owners.contains(owner)) {
            return true;
        }

        if (!isRunning()) {
            if (!provider.startScanning(context, this)) {
                return false;
            }
        }

        // some devices may already be in the list
        // if so they are added as they were new to list listeners
        for (GenericBeacon beacon : provider.getBeaconMap().values()) {
            onBeaconAppeared(beacon);
        }
        owners.add(owner);

        return true;
    }

    /**
     * A null owner drops every owner at once, as onScanFailed does. The provider is stopped and
     * the map cleared only when no owner remains, so one owner stopping never ends another owner's
     * scan.
     */
    public synchronized void stopScanning(Object owner) {

        if(owner==null) {
            owners.clear();
        }
        else {
            owners.remove(owner);
        }

        if(!owners.isEmpty()) {
            return;
        }

        provider.stopScanning(this);
        // Devices are dropped here without any onDeviceDisappeared call to listeners.
        devices.clear();
    }

    public synchronized boolean isRunning() {
        return !owners.isEmpty();
    }

    public synchronized void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the HashMap's live values view, so later changes to the map show through it.
     */
    public Collection<JWBleDevice> buildList() {
        return devices.values();
    }

    /**
     * Sends onDeviceChanged to every listener for every known device, in map iteration order.
     */
    public synchronized void notifyAllListeners() {
        for (JWBleDevice jwBleDevice : buildList()) {
            notifyDeviceChanged(jwBleDevice);
        }
    }

    /**
     * Device identity built from the beacon's scan record; beacons whose keys are equal are
     * gathered into the same JWBleDevice.
     */
    private class Key {

        private JWBleDevice.Brand brandType;
        private String installationCode;
        private int laneNumber;
        private int dispenserId;
        private final JWBleDevice.DeviceType deviceType;

        Key(JWBeacon beacon) {
            brandType = beacon.scanRecord.getBrandType();
            installationCode = beacon.scanRecord.getInstallationCode();
            laneNumber = beacon.scanRecord.getLane();
            dispenserId = beacon.scanRecord.getDispenserId();
            this.deviceType = beacon.scanRecord.getDeviceType();
        }

        public int hashCode() {
            // Brand and device type must be non-null, since name() is called on them. For example,
            // installation code "123", type ENTRY, lane 2 and dispenser 5 give
            // "<brand>_123_entry_2_5".
            String hashString = brandType.name().toLowerCase() + "_" + installationCode + "_" + deviceType.name().toLowerCase() + "_" + laneNumber + "_" + dispenserId;
            return hashString.hashCode();
        }

        /**
         * A null brand or installation code on this key skips that comparison, so such a key
         * matches any value there. Lane and dispenser must match exactly.
         */
        public boolean equals(Object o) {
            if (o == null)
                return false;

            if (!(o instanceof Key))
                return false;

            if (brandType != null) {
                if (!brandType.equals(((Key) o).brandType))
                    return false;
            }

            if (installationCode != null) {
                if (!installationCode.equals(((Key) o).installationCode))
                    return false;
            }

            if (laneNumber != ((Key) o).laneNumber)
                return false;

            if (dispenserId != ((Key) o).dispenserId)
                return false;

            return true;
        }
    }

    /**
     * Samples are not used here; devices change only through the appear, disappear and RSSI
     * callbacks.
     */
    @Override
    public void onBeaconSample(BeaconSample sample) {
    }

    @Override
    public synchronized void onBeaconAppeared(GenericBeacon beacon) {
        if (!(beacon instanceof JWBeacon)) {
            return;
        }

        JWBeacon jwBeacon = (JWBeacon) beacon;

        // we need to know if this is one of our devices
        switch (jwBeacon.getDeviceType()) {
            case ENTRY:
            case PASS_BY_STATION:
            case PAYMENT_STATION:
            case EXIT:
            case PAYMENT_STATION_AND_EXIT:

                if (!JWSdkBleImpl.getInstance().isValidInstallationCode(jwBeacon.scanRecord.getInstallationCode()))
                    return;

                break;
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
                break;
            default:
                return;
        }

        Key key = new Key(jwBeacon);
        JWBleDevice device = devices.get(key);

        //is a new device
        if (device == null) {

            // create may return null for a scan record it cannot turn into a device; in that case
            // nothing is stored or announced.
            device = JWBleDevice.create(jwBeacon.scanRecord);

            if (device == null) {
                return;
            }

            devices.put(key, device);
            device.addBeacon(jwBeacon);
            notifyDeviceAppeared(device);
        }
        //is a new beacon to be considered
        else {
            //the beacon should be in the device
            if (device.getBeacon(beacon.getBluetoothDevice().getAddress()) == null) {
                return;
            }

            device.addBeacon(jwBeacon);
            notifyDeviceChanged(device);
        }
    }

    @Override
    public synchronized void onBeaconDisappeared(GenericBeacon beacon) {
        if (!(beacon instanceof JWBeacon)) {
            return;
        }

        JWBeacon jwBeacon = (JWBeacon) beacon;
        JWBleDevice device = getDevice(beacon);

        // the beacon should have been seen
        if (device == null) {
            return;
        }

        GenericBeacon removedBeacon = device.removeBeacon(beacon);

        if (removedBeacon == null) {
            throw new RuntimeException("Failed to remove a beacon that should be there.");
        }

        if (device.countBeacons() > 0) {
            notifyDeviceChanged(device);
        } else {
            Key key = new Key(jwBeacon);

            JWBleDevice removedDevice = devices.remove(key);
            // A null result means the map had no entry under this beacon's key. This is only
            // logged, and listeners are still told the device disappeared.
            if (removedDevice == null) {
                LogBle.G.warn("Failed to remove device.");
            }

            LogBle.G.debug("Removed device from the map " + devices.size());

            notifyDeviceDisappeared(device);
        }
    }

    @Override
    public synchronized void onBeaconEstRssiChanged(GenericBeacon beacon) {
        JWBleDevice device = getDevice(beacon);

        if (device == null) {
            return;
        }

        notifyDeviceChanged(device);
    }

    @Override
    public synchronized void onScanResult(android.bluetooth.le.ScanResult result) {
        // nothing to do for now
    }

    @Override
    public synchronized void onScanFailed(BeaconProvider.ScanFailure failure) {
        // Releasing all owners stops the provider and clears the devices before listeners learn of
        // the failure.
        stopScanning(null);
        notifyDeviceProviderFailed(failure);
    }

    /**
     * Linear search that returns the first device containing the beacon. Non-JW beacons yield
     * null, and so does any exception during the search, after a log warning.
     */
    private JWBleDevice getDevice(GenericBeacon beacon) {
        if (!(beacon instanceof JWBeacon)) {
            return null;
        }

        try {
            for (Map.Entry<Key, JWBleDevice> entry : devices.entrySet()) {
                JWBleDevice d = entry.getValue();

                // for each device check if we have seen it
                if (d.containsBeacon(beacon)) {
                    return d;
                }
            }

            return null;
        } catch (Exception e) {
            LogBle.G.warn("Failed to find device for beacon " + beacon + ".", e);
            return null;
        }
    }

    /**
     * Listeners are called in registration order while this object's lock is held.
     */
    private synchronized void notifyDeviceAppeared(JWBleDevice device) {
        for (Listener l : listeners) {
            l.onDeviceAppeared(device);
        }
    }

    private synchronized void notifyDeviceDisappeared(JWBleDevice device) {
        for (Listener l : listeners) {
            l.onDeviceDisappeared(device);
        }
    }

    private synchronized void notifyDeviceChanged(JWBleDevice device) {
        for (Listener l : listeners) {
            l.onDeviceChanged(device);
        }
    }

    private synchronized void notifyDeviceProviderFailed(BeaconProvider.ScanFailure scanFailure) {
        for (Listener l : listeners) {
            l.onDeviceProviderFailed(scanFailure);
        }
    }

    /**
     * Only a non-null priority that differs from the current one is stored and makes the provider
     * reset its priority. The new value is then what getPriority returns.
     */
    public void switchPriority(BeaconProvider.Priority priority) {

        if (priority != null && priority != this.priority) {
            this.priority = priority;
            provider.resetPriority();
        }
    }

    @Override
    public BeaconProvider.Priority getPriority() {
        return this.priority;
    }

    public BeaconProvider getProvider() {
        return this.provider;
    }

    /**
     * Callbacks run on the thread that triggered them, with this provider's lock held.
     */
    public interface Listener {

        public void onDeviceProviderFailed(BeaconProvider.ScanFailure scanFailure);

        public void onDeviceAppeared(JWBleDevice device);

        public void onDeviceDisappeared(JWBleDevice device);

        public void onDeviceChanged(JWBleDevice device);

    }
}
