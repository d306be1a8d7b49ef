/*
 * Reports a change in a device's connection: a connected flag and, when present, a Wi-Fi status
 * byte after the base response header. parse reads the flag only on an ACK and treats the status
 * byte as optional, falling back to UNKNOWN if reading it fails. toBytes writes the flag alone.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.WIFIConnectionStatus;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class NotifyConnectionStatusChangedResponsePayload extends ResponsePayload {

    //Properties
    private boolean connected;
    private WIFIConnectionStatus networkStatus = WIFIConnectionStatus.UNKNOWN;

    //CTOR
    NotifyConnectionStatusChangedResponsePayload() {
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        array.addBoolean(this.connected);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }
        this.connected = reader.readBoolean();
        try {
        	this.networkStatus = WIFIConnectionStatus.fromId(reader.readByte());
        }
        catch(Exception e) {
        	this.networkStatus = WIFIConnectionStatus.UNKNOWN;
        }
    }

    //Factory methods
    public static ResponsePayload fake() {
        // Returns an unparsed instance, so connected is false and networkStatus is UNKNOWN.
        return new NotifyConnectionStatusChangedResponsePayload();
    }

    //Getters
    public WIFIConnectionStatus getNetworkStatus() { return networkStatus; }

    public boolean isConnected() {
        return connected;
    }
    
}
