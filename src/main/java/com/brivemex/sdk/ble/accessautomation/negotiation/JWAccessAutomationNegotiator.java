/*
 * Drives one GATT session from connect, through service discovery and notification setup, to a
 * ready state, then writes queued requests to the controller strictly one at a time. Each request
 * is framed as header, two-byte length and a payload passed through the security engine. Replies
 * are unwrapped the same way, rebuilt as a plain frame and matched by code to the single pending
 * request. Both the per-request timer and link loss fail requests through the listener. While a
 * link exists the device object holds this negotiator, so its disconnectNow can reach it.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBeacon;
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeRequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;
import com.brivemex.sdk.ble.utils.LogBle;
import com.obmebex.sdk.security.SCEndToEndSecurityEngine;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.UUID;

/**
 * The link to one access automation controller over GATT. Requests are written to the request
 * characteristic one at a time; the controller answers, and pushes, on the response
 * characteristic. Payloads go through the end-to-end security engine, except WHO_AM_I, which tells
 * the controller who is talking. Every listener call runs on the main thread.
 */
public class JWAccessAutomationNegotiator {

    /**
     * The controller must expose this service with both characteristics below; if any is missing,
     * discovery ends the link.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("5c0a0001-4a57-4d65-8000-00805f9b34fb");
    public static final UUID REQUEST_UUID = UUID.fromString("5c0a0002-4a57-4d65-8000-00805f9b34fb");
    public static final UUID RESPONSE_UUID = UUID.fromString("5c0a0003-4a57-4d65-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE
     * to it turns on notifications from the response characteristic.
     */
    static final UUID CLIENT_CONFIGURATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Allowed time from writing a request to its last response part: 15000 ms, after which the
     * timeout runnable fails the request with TIME_OUT.
     */
    static final long RESPONSE_TIMEOUT_MS = 15000;

    /**
     * DISCONNECTED becomes CONNECTING in connect and CONNECTED in onReady, and returns to
     * DISCONNECTED in onLinkLost.
     */
    private enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    private final Context context;
    private final JWAccessAutomationBleDevice device;
    private final SCEndToEndSecurityEngine endToEndSecurityEngine;
    private final JWAccessAutomationNegotiatorListener listener;
    /**
     * Main-looper handler through which GATT callbacks, timeouts and real-time polling all run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null before connect and after onLinkLost.
     */
    private BluetoothGatt gatt;
    /**
     * Set during service discovery; sendNext writes every request to it.
     */
    private BluetoothGattCharacteristic requestCharacteristic;
    private State state = State.DISCONNECTED;
    /**
     * Cleared on every link loss, so a new link needs WHO_AM_I or ADD_ME again.
     */
    private boolean authenticated;
    private String uuidm;

    /**
     * Requests waiting to be written. pending is the one already written and not yet finished by
     * its last response part.
     */
    private final LinkedList<RequestMessage<?>> queue = new LinkedList<>();
    private RequestMessage<?> pending;
    /**
     * The current polling runnable, kept so that stopRealTime can cancel exactly that one.
     */
    private Runnable realTime;

    /**
     * Fires when no last response arrived in time. It drops the pending request, reports TIME_OUT
     * and moves on to the next queued request, so one silent reply does not stall the queue. A
     * late reply for the dropped request then matches nothing unless the next request has the same
     * code, and is reported as a push.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            RequestMessage<?> request = pending;
            pending = null;
            if (request != null) listener.onRequestFailed(request, ErrorCode.TIME_OUT);
            sendNext();
        }
    };

    public JWAccessAutomationNegotiator(Context context,
                                        JWAccessAutomationBleDevice device,
                                        SCEndToEndSecurityEngine endToEndSecurityEngine,
                                        JWAccessAutomationNegotiatorListener listener) {
        this.context = context;
        this.device = device;
        this.endToEndSecurityEngine = endToEndSecurityEngine;
        this.listener = listener;
    }

    /**
     * Opens the GATT link through the device's beacon; returns false when no beacon is in range.
     */
    public boolean connect() {
        // Already connecting or connected counts as success, so a second call does not open a
        // second GATT client.
        if (state != State.DISCONNECTED) return true;
        JWAccessAutomationBeacon beacon = getBeacon();
        if (beacon == null || beacon.getBluetoothDevice() == null) return false;
        state = State.CONNECTING;
        // Registered before the GATT exists, so device.disconnectNow can reach this link while it
        // is still connecting.
        device.setLink(this);
        // autoConnect false asks for a direct connection and TRANSPORT_LE forces Bluetooth LE; the
        // outcome arrives in gattCallback.
        gatt = beacon.getBluetoothDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        return true;
    }

    /**
     * Closes the link; requests still waiting fail.
     */
    public void disconnect() {
        // gatt is null when no link was opened or it was already lost; onLinkLost still runs to
        // fail waiting requests and reset state.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        onLinkLost();
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public boolean isConnecting() {
        return state == State.CONNECTING;
    }

    public boolean isConnectable() {
        return device.isConnectable();
    }

    /**
     * True once the controller accepted WHO_AM_I or ADD_ME on this link.
     */
    public boolean isAuthenticated() {
        // The connection check keeps this false when whoAmI with avoidToSend set the flag while no
        // link was up.
        return isConnected() && authenticated;
    }

    public JWAccessAutomationBeacon getBeacon() {
        return device.getBeacon();
    }

    public JWAccessAutomationBleDevice getDevice() {
        return device;
    }

    public SCEndToEndSecurityEngine getEndToEndSecurityEngine() {
        return endToEndSecurityEngine;
    }

    public String getUuidm() {
        return uuidm;
    }

    /**
     * The user id that every later request carries.
     */
    public void setUuidm(String uuidm) {
        this.uuidm = uuidm;
    }

    /**
     * Tells the controller who the user is. With avoidToSend the controller is not asked, and an
     * accepted answer is given at once.
     */
    public void whoAmI(String uuidm, Boolean avoidToSend) {
        // uuidm is stored before either branch, so later requests carry it even when nothing is
        // sent.
        setUuidm(uuidm);
        RequestMessage<UuidmRequestPayload> request = new RequestMessage<>(Message.Code.WHO_AM_I, new UuidmRequestPayload());
        // Boolean.TRUE.equals treats a null avoidToSend as false.
        if (Boolean.TRUE.equals(avoidToSend)) {
            authenticated = true;
            ResponseMessage response = new ResponseMessage(Message.Code.WHO_AM_I, new com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload());
            response.setRequestMessage(request);
            // Posted to the handler, so the listener hears the synthetic answer on the main
            // thread.
            handler.post(() -> listener.onResponseReceived(response));
            return;
        }
        sendRequestMessage(request);
    }

    /**
     * Asks the controller to add the user, with the user's public key, to its whitelist.
     */
    public void addMe(String uuidm, String serialNumber) {
        setUuidm(uuidm);
        // The public key comes from the security engine; an accepted ADD_ME answer sets
        // authenticated in onMessage.
        sendRequestMessage(new AddMeRequestMessage(endToEndSecurityEngine.getPublicKey(), serialNumber));
    }

    /**
     * Queues the request; it is sent when the ones before it are answered. On a closed link it
     * fails at once.
     */
    public void sendRequestMessage(RequestMessage<?> message) {
        // Only CONNECTED passes, so a request made while still connecting also fails. The failure
        // is posted so the listener runs on the main thread.
        if (!isConnected()) {
            handler.post(() -> listener.onRequestFailed(message, ErrorCode.FAILURE));
            return;
        }
        queue.add(message);
        // A write starts only when nothing is in flight. Otherwise the pending request's last
        // response or its timeout calls sendNext later.
        if (pending == null) sendNext();
    }

    /**
     * Asks for the real-time status every intervalMs until stopRealTime.
     */
    public void startRealTime(long intervalMs) {
        // Cancels any earlier polling so only one loop runs.
        stopRealTime();
        realTime = new Runnable() {
            @Override
            public void run() {
                // Stops rescheduling once the link is down; onLinkLost also removes the runnable.
                if (!isConnected()) return;
                sendRequestMessage(new RequestMessage<>(Message.Code.GET_REAL_TIME_STATUS, new UuidmRequestPayload()));
                // Rescheduled after queuing, so with intervalMs 1000 a status request is queued
                // about once a second, whether or not the previous one was answered.
                handler.postDelayed(this, intervalMs);
            }
        };
        // The first poll runs on the next main-loop turn, not after intervalMs.
        handler.post(realTime);
    }

    public void stopRealTime() {
        if (realTime != null) handler.removeCallbacks(realTime);
        realTime = null;
    }

    private void sendNext() {
        // This guard keeps at most one request in flight.
        if (pending != null || queue.isEmpty()) return;
        RequestMessage<?> request = queue.removeFirst();
        try {
            // The user id is stamped only on requests with a payload, and only once it is known;
            // the protocol version comes from the device object.
            if (request.getPayload() != null && uuidm != null) request.setUuidm(uuidm);
            request.setProtocolVersion(device.getProtocolVersion());
            // The second argument is true only for WHO_AM_I, so the engine can treat that code
            // apart from the rest.
            byte[] payload = endToEndSecurityEngine.processOutgoingPackage(request.getPayloadBytes(), request.getCode() == Message.Code.WHO_AM_I);
            // The frame is the header bytes, a short with the processed payload's length, then
            // that payload; a 20-byte processed payload adds 22 bytes after the header.
            ByteArray bytes = new ByteArray(request.getHeaderBytes());
            bytes.addShort(payload.length);
            bytes.addBytes(payload);
            // pending and the timer are set before the write, so any reply posted afterwards finds
            // its request waiting.
            pending = request;
            handler.postDelayed(timeout, RESPONSE_TIMEOUT_MS);
            // This overload returns a status code. Anything but success is turned into an
            // exception, so the catch below fails the request.
            if (gatt.writeCharacteristic(requestCharacteristic, bytes.toBytes(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) != BluetoothGatt.GATT_SUCCESS)
                throw new IllegalStateException("write refused");
        }
        catch (Exception e) {
            LogBle.G.warn("JWAccessAutomationNegotiator - failed to send " + request.getCode(), e);
            // Undoes the pending state and timer, reports FAILURE and tries the next queued
            // request, so one bad request does not block the rest.
            handler.removeCallbacks(timeout);
            pending = null;
            listener.onRequestFailed(request, ErrorCode.FAILURE);
            sendNext();
        }
    }

    private void onMessage(byte[] value) {
        ResponseMessage response;
        try {
            // The code is the first unsigned short; the rest of the header is skipped, and the
            // length-prefixed payload goes through the engine.
            ByteArrayReader header = new ByteArrayReader(value);
            Message.Code code = Message.Code.fromId(header.readUnsignedShort());
            // Skips HEADER_LENGTH - 2 bytes because the two-byte code was already read.
            header.readBytes(ResponseMessage.HEADER_LENGTH - 2);
            int length = header.readUnsignedShort();
            byte[] payload = endToEndSecurityEngine.processIncomingPackage(header.readBytes(length), code == Message.Code.WHO_AM_I);
            // Rebuilds the frame with the original header and the processed length. A wire payload
            // of n bytes that comes out as m bytes gives a frame of HEADER_LENGTH + 2 + m, which
            // ResponseMessage then parses.
            ByteArray plain = new ByteArray(Arrays.copyOfRange(value, 0, ResponseMessage.HEADER_LENGTH));
            plain.addShort(payload.length);
            plain.addBytes(payload);
            response = new ResponseMessage(device.getProtocolVersion(), new ByteArrayReader(plain.toBytes()));
        }
        catch (Exception e) {
            // An unreadable frame is dropped without failing the pending request, whose timeout
            // still applies.
            LogBle.G.warn("JWAccessAutomationNegotiator - unreadable message.", e);
            return;
        }

        // Anything not meant for the pending request goes to onPushReceived: a PUSH, a message
        // with no request waiting, or a different code.
        if (response.getType() == Message.Type.PUSH || pending == null || pending.getCode() != response.getCode()) {
            listener.onPushReceived(response);
            return;
        }

        response.setRequestMessage(pending);
        // Accepted means a payload whose isACK is true; only then do the three enrollment codes
        // mark the link authenticated.
        boolean accepted = response.getPayload() != null && response.getPayload().isACK();
        if (accepted && (response.getCode() == Message.Code.WHO_AM_I || response.getCode() == Message.Code.ADD_ME
                || response.getCode() == Message.Code.ADD_ME_WITH_OTK))
            authenticated = true;

        // A reply may come in several parts, and only the last one clears pending and the timer.
        // Earlier parts leave the queue waiting while the timer keeps counting from the write.
        boolean last = response.isLast();
        if (last) {
            handler.removeCallbacks(timeout);
            pending = null;
        }
        // pending is already cleared, so a request sent from this callback can go out at once; the
        // sendNext below then finds it pending and returns.
        if (response.getType() == Message.Type.ASYNC_RESPONSE) listener.onAsyncResponseReceived(response);
        else listener.onResponseReceived(response);
        if (last) sendNext();
    }

    private void onLinkLost() {
        // Captured first because onDisconnected is reported only for a link that reached
        // CONNECTED; a failed attempt only fails its requests.
        boolean wasConnected = state == State.CONNECTED;
        // The device entry is cleared only when connect had registered this negotiator.
        if (state != State.DISCONNECTED) device.setLink(null);
        state = State.DISCONNECTED;
        authenticated = false;
        gatt = null;
        stopRealTime();
        handler.removeCallbacks(timeout);
        RequestMessage<?> request = pending;
        pending = null;
        // The queue is copied and cleared before the listener runs. A request queued from
        // onRequestFailed does not join this list, and with the link down it fails on its own.
        LinkedList<RequestMessage<?>> waiting = new LinkedList<>(queue);
        queue.clear();
        // The in-flight request is reported first, then the queued ones in order.
        if (request != null) waiting.addFirst(request);
        for (RequestMessage<?> message : waiting) listener.onRequestFailed(message, ErrorCode.FAILURE);
        if (wasConnected) listener.onDisconnected();
    }

    private void onReady() {
        // Set before onConnected, so requests sent from that callback are queued rather than
        // failed.
        state = State.CONNECTED;
        listener.onConnected();
        sendNext();
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Callbacks arrive on a Bluetooth thread; posting moves their handling onto the main
            // thread with the rest of the state changes.
            handler.post(() -> {
                // Only a successful connect starts discovery, and a refused discovery counts as a
                // lost link. A connected state with an error status matches neither branch.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!gatt.discoverServices()) onLinkLost();
                }
                else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The gatt argument is closed here because the field may already be null.
                    gatt.close();
                    onLinkLost();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            handler.post(() -> {
                BluetoothGattService service = gatt.getService(SERVICE_UUID);
                // A missing service or characteristic ends the link through disconnect, which
                // fails any waiting requests.
                if (status != BluetoothGatt.GATT_SUCCESS || service == null
                        || service.getCharacteristic(REQUEST_UUID) == null || service.getCharacteristic(RESPONSE_UUID) == null) {
                    disconnect();
                    return;
                }
                requestCharacteristic = service.getCharacteristic(REQUEST_UUID);
                BluetoothGattCharacteristic response = service.getCharacteristic(RESPONSE_UUID);
                // Notifications are enabled both locally and on the controller. When the
                // descriptor write starts, readiness waits for onDescriptorWrite; without the
                // descriptor, or when the write is refused, onReady runs at once.
                gatt.setCharacteristicNotification(response, true);
                BluetoothGattDescriptor configuration = response.getDescriptor(CLIENT_CONFIGURATION_UUID);
                if (configuration != null
                        && gatt.writeDescriptor(configuration, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == BluetoothStatusCodes.SUCCESS)
                    return;
                onReady();
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the configuration descriptor matters here; its completion, with any status,
            // makes the link ready.
            if (!CLIENT_CONFIGURATION_UUID.equals(descriptor.getUuid())) return;
            handler.post(() -> {
                // The state check keeps a callback that comes after a disconnect, or a repeated
                // one, from calling onReady again.
                if (state == State.CONNECTING) onReady();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            if (!RESPONSE_UUID.equals(characteristic.getUuid())) return;
            // Cloned so the posted task keeps its own copy, whatever later happens to the array
            // passed in.
            byte[] copy = value.clone();
            handler.post(() -> onMessage(copy));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Older API levels call this overload; it forwards the characteristic's current value
            // to the newer one.
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }
    };
}
