/*
 * Response payload for the live-mode setting of an access point. The mode travels as one byte
 * holding the enum ordinal of SetAccessPointLiveRequestPayload.Mode. The mode is decoded only on
 * ACK.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointLiveRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class SetAccessPointLiveResponsePayload extends AccessPointIdxResponsePayload {
    private SetAccessPointLiveRequestPayload.Mode mode;

    SetAccessPointLiveResponsePayload() {
        super();
    }

    public SetAccessPointLiveResponsePayload(int accessPointIdx, SetAccessPointLiveRequestPayload.Mode mode) {
        super(accessPointIdx);

        this.mode = mode;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray(super.toBytes());
        // Uses the ordinal, so reordering Mode constants changes the wire value. mode must be
        // non-null here.
        b.add((byte) mode.ordinal());
        return b.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if (!isACK()) return;

        try {
            // A byte that is not a valid index into Mode.values(), whether negative or too large,
            // throws and is caught below, giving DISABLED.
            mode = SetAccessPointLiveRequestPayload.Mode.values()[reader.readByte()];
        } catch (Exception e) {
            mode = SetAccessPointLiveRequestPayload.Mode.DISABLED;
        }
    }

    public SetAccessPointLiveRequestPayload.Mode getMode() {
        return mode;
    }

}
