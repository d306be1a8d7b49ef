/*
 * Links each BluetoothGatt to the AccessPointController found by its device's address.
 * discoverServices builds the service once and tells the controller it is connected.
 * writeDescriptor raises a pending flag, which a main-looper post lowers. writeCharacteristic
 * passes the request bytes to the controller at once, then posts the write acknowledgement, the
 * answer and the queued pushes to the callback in that order. The flag and the response
 * characteristic belong to each shadow, so every GATT keeps its own.
 */
package com.brivemex.sdk.ble.testsupport;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Handler;
import android.os.Looper;

import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator;
import com.brivemex.stubs.device.AccessPointController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

/**
 * Joins a GATT client to the device stand-in advertised at its address: the controller's service
 * is discovered, and each request written is answered by the controller as a notification of the
 * response characteristic, followed by the notifications the controller sent meanwhile. As on a
 * phone, one write is in flight at a time: a request written while the notifications' descriptor
 * write is pending is refused as busy.
 */
@Implements(BluetoothGatt.class)
public class AccessPointGattShadow extends ShadowBluetoothGatt {

    @RealObject
    private BluetoothGatt gatt;

    /**
     * Null until the first discovery that finds a controller. It guards the building of the
     * service, so the service is built and onConnected called only once per GATT, and every
     * notification names it.
     */
    private BluetoothGattCharacteristic response;
    private boolean descriptorWritePending;

    private AccessPointController controller() {
        // Looked up on each call, so it is null once DeviceStandIns.clear has emptied the map, or
        // for an address that was never advertised.
        return DeviceStandIns.controllerAt(gatt.getDevice().getAddress());
    }

    @Implementation
    @Override
    protected boolean discoverServices() {
        if (response == null && controller() != null) {
            BluetoothGattService service = new BluetoothGattService(JWAccessAutomationNegotiator.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(JWAccessAutomationNegotiator.REQUEST_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            response = new BluetoothGattCharacteristic(JWAccessAutomationNegotiator.RESPONSE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            // The standard Client Characteristic Configuration descriptor, which a client writes
            // to switch notifications on.
            response.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(response);
            addDiscoverableService(service);
            controller().onConnected();
        }
        return super.discoverServices();
    }

    @Implementation
    @Override
    protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        // Nothing is recorded here: answers and pushes arrive as notifications whether or not this
        // was called.
        return true;
    }

    @Implementation
    @Override
    protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
        descriptorWritePending = true;
        // The callback runs only when the main looper next runs, so a request written before then
        // still finds the flag raised and is refused as busy.
        new Handler(Looper.getMainLooper()).post(() -> {
            descriptorWritePending = false;
            getGattCallback().onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_SUCCESS);
        });
        return BluetoothStatusCodes.SUCCESS;
    }

    @Implementation
    @Override
    protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
        AccessPointController controller = controller();
        if (controller == null || !isConnected()) return BluetoothGatt.GATT_FAILURE;
        if (descriptorWritePending) return BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY;
        // The controller answers now, while the write is made. The pushes it queued are taken at
        // the same moment and follow the answer. A null answer leaves only the pushes.
        byte[] answer = controller.handle(value);
        java.util.List<byte[]> pushes = controller.takePushes();
        new Handler(Looper.getMainLooper()).post(() -> {
            getGattCallback().onCharacteristicWrite(gatt, characteristic, BluetoothGatt.GATT_SUCCESS);
            if (answer != null) getGattCallback().onCharacteristicChanged(gatt, response, answer);
            for (byte[] push : pushes) getGattCallback().onCharacteristicChanged(gatt, response, push);
        });
        return BluetoothGatt.GATT_SUCCESS;
    }
}
