/*
 * Decodes the response to an MQTT connection-change notification. After the parent's result byte,
 * an ACK carries a boolean connected flag followed by one sub-status byte. Non-ACK results leave
 * connected false and the sub-status UNKNOWN.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.MQTTConnectionStatus;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class NotifyMQTTConnectionStatusChangedResponsePayload extends ResponsePayload {

    private boolean connected;
    /**
     * Stays UNKNOWN unless an ACK payload carries a sub-status byte that fromId maps successfully.
     */
    private MQTTConnectionStatus mqttSubStatus = MQTTConnectionStatus.UNKNOWN;

    NotifyMQTTConnectionStatusChangedResponsePayload() {
        super();
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray(super.toBytes());
        b.addBoolean(connected);
        return b.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if (!isACK()) return;

        connected = reader.readBoolean();
        // Any exception thrown while reading or mapping the sub-status byte falls back to UNKNOWN,
        // so the connected flag already read is kept.
        try {
            mqttSubStatus = MQTTConnectionStatus.fromId(reader.readByte());
        } catch (Exception e) {
            mqttSubStatus = MQTTConnectionStatus.UNKNOWN;
        }
    }

    /**
     * Returns a default-constructed instance: result ACK, connected false, sub-status UNKNOWN.
     */
    public static ResponsePayload fake() {
        return new NotifyMQTTConnectionStatusChangedResponsePayload();
    }

    public MQTTConnectionStatus getMqttSubStatus() {
        return mqttSubStatus;
    }

    public boolean isConnected() {
        return connected;
    }


}
