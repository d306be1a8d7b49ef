/*
 * Reply carrying parameter values for one access point, keyed by parameter index. After the
 * inherited index byte it holds a count and, for each parameter, a two-byte index, a four-byte
 * value and a checksum byte. isLast reports true when the map is empty.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAllParametersResponsePayload extends AccessPointIdxResponsePayload {

    private Map<Integer, JWBLEParameter> parameters = new HashMap<>();

    public GetAllParametersResponsePayload() {
    }

    public GetAllParametersResponsePayload(int accessIdx, List<JWBLEParameter> parameters) {
        super(accessIdx);

        if (parameters  == null) {
            return;
        }

        // The map is keyed by index, so a later parameter with the same index replaces an earlier
        // one.
        for (JWBLEParameter p : parameters) {
            this.parameters.put(p.getIdx(), p);
        }
    }

    @Override
    public boolean isLast() {
        return this.parameters.isEmpty();
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());
        // The count is the number of distinct indices. It is one byte, read back unsigned, so up
        // to 255 parameters round-trip.
        byte num = (byte) this.parameters.size();

        byteArray.add(num);

        // Entries go out in HashMap key order, not in the list order given to the constructor;
        // parse does not depend on order because it keys by index.
        for (Integer idx : this.parameters.keySet()) {
            byteArray.addShort(idx);
            JWBLEParameter p = this.parameters.get(idx);
            byteArray.addInt(p.getValue());
            byteArray.addChecksum(p.getChecksum());
        }

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if(!isACK()) {
            return;
        }

        int num = reader.readUnsignedByte();

        for (int i = 0; i < num; i++) {
            int idx = reader.readUnsignedShort();
            // The four-byte value is widened to long, and the checksum is read unsigned as 0 to
            // 255.
            long value = reader.readInt();
            int checksum = reader.readUnsignedByte();

            this.parameters.put(idx, new JWBLEParameter(idx, value, checksum));
        }

    }

    public Map<Integer, JWBLEParameter> getParameters() {
        return parameters;
    }
}
