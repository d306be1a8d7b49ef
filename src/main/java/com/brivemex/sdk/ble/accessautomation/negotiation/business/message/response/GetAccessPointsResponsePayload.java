/*
 * Reply listing the access points of a device: a count byte, then for each entry an activation
 * status id, a category id and a length-prefixed access id. Entries are numbered by their position
 * when parsed, starting at 1, and parsing stops after the base fields on a non-ACK reply.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public class GetAccessPointsResponsePayload extends ResponsePayload {

    private List<JWBleAccessPoint> accessPoints = new LinkedList<>();

    GetAccessPointsResponsePayload() {
    }

    public GetAccessPointsResponsePayload(List<JWBleAccessPoint> accessPoints) {
        // A null list keeps the empty default, so toBytes and the getter never see null.
        if (accessPoints != null) {
            this.accessPoints = accessPoints;
        }
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {

        ByteArray byteArray = new ByteArray(super.toBytes());

        byte length = (byte) this.accessPoints.size();

        byteArray.add(length);

        for (JWBleAccessPoint accessPoint : this.accessPoints) {
            byteArray.add(accessPoint.getStatus().getId());

            // A not-active entry is sent with category 0 and an empty access id whatever its own
            // fields hold, which gives every entry the same three-field shape.
            if (accessPoint.getStatus() == JWBleAccessPoint.AccessPointActivationStatus.S00_NOT_ACTIVE) {
                byteArray.add((byte) 0);
                byteArray.addLengthAndData(new byte[0]);
            } else {
                // A missing category is also sent as 0.
                if (accessPoint.getCategory() == null) {
                    byteArray.add((byte) 0);
                } else {
                    byteArray.add(accessPoint.getCategory().getId());
                }

                byteArray.addLengthAndData(accessPoint.getAccessId());
            }
        }

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if(!this.isACK()) {
            return;
        }

        byte length = reader.readByte();

        for(int i = 0; i < length; i++) {
            JWBleAccessPoint.AccessPointActivationStatus status = JWBleAccessPoint.AccessPointActivationStatus.fromId(reader.readByte());
            JWBleAccessPoint.AccessPointCategory category = JWBleAccessPoint.AccessPointCategory.fromId(reader.readByte());
            String accessId = reader.readLengthAndString();
            // The access point number is i+1, so the third entry read becomes number 3; no number
            // is carried on the wire.
            this.accessPoints.add(new JWBleAccessPoint(i+1, category, status, accessId));
        }
    }

    public List<JWBleAccessPoint> getAccessPoints() {
        return accessPoints;
    }

}
