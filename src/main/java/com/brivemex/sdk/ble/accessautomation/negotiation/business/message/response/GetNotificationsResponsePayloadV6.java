/*
 * Carries a list of notification codes for an access point, after the access-point-indexed header,
 * as a count byte followed by one two-byte value per code. parse reads the count as unsigned (0 to
 * 255) and each code as an unsigned short. toBytes writes a null list as a count of zero.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class GetNotificationsResponsePayloadV6 extends AccessPointIdxResponsePayload {

    //Properties
    private int[] notifications;

    //Constructor
    GetNotificationsResponsePayloadV6() {
    }

    public GetNotificationsResponsePayloadV6(int accessPointidx, int[] notifications) {
        super(accessPointidx);
        // The copy keeps later changes to the caller's array out of this payload.
        if(notifications != null) this.notifications = Arrays.copyOfRange(notifications, 0, notifications.length);
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        int[] _notifications = this.notifications != null ? this.notifications : new int[0];
        // The cast keeps only the low eight bits, so at most 255 codes encode correctly; for
        // example, {5, 300} becomes count 2 followed by two shorts, five bytes in all.
        array.add((byte)_notifications.length);
        for(int i=0; i<_notifications.length; i++) {
            array.addShort(_notifications[i]);
        }
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }
        int _count = reader.readUnsignedByte();
        this.notifications = new int[_count];
        for(int i=0; i<_count; i++) {
            this.notifications[i] = reader.readUnsignedShort();
        }
    }

    //Getters
    public int[] getNotifications() {
        return notifications;
    }
}
