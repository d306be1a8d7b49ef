/*
 * Keeps a static map from address to controller, which AccessPointGattShadow reads to find the
 * device behind a GATT, and feeds Robolectric's Bluetooth shadows so the app can find that device.
 * advertise registers the controller, switches Bluetooth on and hands the scan result to running
 * and later scans. clear empties the map between tests.
 */
package com.brivemex.sdk.ble.testsupport;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import com.brivemex.stubs.device.AccessPointController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts device stand-ins in Bluetooth range: Bluetooth on, its permissions granted, and each
 * controller's advertisement handed to the LE scanner (to scans running now and to later ones).
 */
public final class DeviceStandIns {

    /**
     * Static, so it lasts across tests in the process until clear() runs. Advertising a second
     * controller at the same address replaces the first.
     */
    private static final Map<String, AccessPointController> controllers = new HashMap<>();

    private DeviceStandIns() {
    }

    public static BluetoothAdapter bluetoothOn() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    public static AccessPointController controllerAt(String address) {
        return controllers.get(address);
    }

    public static void advertise(AccessPointController controller, String address) {
        controllers.put(address, controller);
        // The controller is registered first, so a connection that the app starts from a scan
        // callback finds it.
        BluetoothAdapter adapter = bluetoothOn();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // Each GATT that the app opens on this device is passed to connect at once.
        shadowOf(device).setGattConnectionInterceptor(BluetoothGatt::connect);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(controller.advertisement()),
                -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        // addScanResult only serves scans started later; scans already running learn of the device
        // only through these callbacks.
        for (ScanCallback callback : scanner.getScanCallbacks()) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }

    public static void clear() {
        controllers.clear();
    }
}
