/*
 * Reply describing one access point: its access id, category, brand, board, configuration,
 * firmware and hardware strings, an optional list of auxiliary index/value pairs and, on newer
 * protocol versions, a radio flag. parse reads these after the inherited index byte and wraps them
 * in a JWBLEAccessPointInfo that reuses that index. toBytes writes the index, the access id, the
 * category and manufacturer ids and the four strings.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointAuxInfo;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public class GetAccessPointInfoResponsePayload extends AccessPointIdxResponsePayload {

    private JWBLEAccessPointInfo info;
    private boolean isRadioPresent;

    GetAccessPointInfoResponsePayload() {
        isRadioPresent = false;
    }

    public GetAccessPointInfoResponsePayload(JWBLEAccessPointInfo info, boolean isRadioPresent) {
        // The index is taken from info, so info must not be null here.
        super(info.getAccessIdx());
        this.info = info;
        this.isRadioPresent = isRadioPresent;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());

        byteArray.addLengthAndData(this.info.getAccessId());
        // Category and manufacturer must both be non-null; each is sent as its one-byte id.
        byteArray.add(this.info.getCategory().getId());
        byteArray.add(this.info.getManufacturer().getId());
        byteArray.addLengthAndData(this.info.getBoard());
        byteArray.addLengthAndData(this.info.getConfiguration());
        byteArray.addLengthAndData(this.info.getFirmware());
        byteArray.addLengthAndData(this.info.getHardware());

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if (!this.isACK()) {
            return;
        }

        String accessId = reader.readLengthAndString();
        JWBleAccessPoint.AccessPointCategory category = JWBleAccessPoint.AccessPointCategory.fromId(reader.readByte());
        JWBleDevice.Brand brand = JWBleDevice.Brand.fromId(reader.readByte());
        String board = reader.readLengthAndString();
        String config = reader.readLengthAndString();
        String firmware = reader.readLengthAndString();
        String hardware = reader.readLengthAndString();
        List<JWBLEAccessPointAuxInfo> auxInfoList = new LinkedList<>();

        try {
            // aux info may be absent from the response
            byte auxInfoNumber = reader.readByte();

            for (int i = 0; i < auxInfoNumber; i++) {
                // The index is read unsigned, giving 0 to 255, and is paired with a
                // length-prefixed string.
                int idx = reader.readUnsignedByte();
                String value = reader.readLengthAndString();
                auxInfoList.add(new JWBLEAccessPointAuxInfo(idx, value));
            }
        } catch (Exception e) {
        }

        // Built after the aux loop so the list is complete; the access index is the one read by
        // the base class.
        this.info = new JWBLEAccessPointInfo(this.getAccessIdx(), accessId, category, brand, board, config, firmware, hardware, auxInfoList);

        // The radio flag is read only when isProtocolVersionGreater(6) holds, and outside the try,
        // so a missing byte here is not swallowed; otherwise isRadioPresent stays false from the
        // constructor.
        if (this.isProtocolVersionGreater(6)) {
            this.isRadioPresent = reader.readBoolean();
        }
    }

    public JWBLEAccessPointInfo getAccessPointInfo() {
        return info;
    }

    public boolean isRadioPresent() {
        return isRadioPresent;
    }
}
