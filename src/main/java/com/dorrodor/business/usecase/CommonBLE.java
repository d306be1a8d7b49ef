package com.dorrodor.business.usecase;

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice;
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener;
import com.dorrodor.business.NegotiatorsPool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * How a use case reaches an access point's board over Bluetooth. A Java interface, so that its
 * callers read isConnected and isConnecting both as properties and as calls.
 */
public interface CommonBLE {
    /** The board in range or linked; null when the scan has not found it and no link to it is open. */
    JWAccessAutomationBleDevice getBluetoothDevice();

    boolean isConnected();

    boolean isConnecting();

    /** Opens the link to the board; completion gets it once connected, or null. */
    void connect(Function1<? super NegotiatorsPool.Item, Unit> completion);

    void registerIfAlreadyExists(JWAccessAutomationBleDevice device, JWAccessAutomationNegotiatorListener listener,
                                 Function1<? super NegotiatorsPool.Item, Unit> completion);

    void unregister(JWAccessAutomationBleDevice bluetoothDevice, JWAccessAutomationNegotiatorListener listener);
}
