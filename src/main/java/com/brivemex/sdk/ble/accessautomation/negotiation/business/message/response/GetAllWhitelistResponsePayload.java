/*
 * Reply listing whitelist entries: a count byte, then for each entry a length-prefixed uuidm
 * followed by a key type id byte. Public keys are neither written nor read, so parsed items have a
 * null key. isLast is true when the list is empty, and a static fake() builds a sample list.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class GetAllWhitelistResponsePayload extends ResponsePayload {

    private List<JWBLEWhitelistItem> whitelist = new LinkedList<>();

    GetAllWhitelistResponsePayload() {
    }

    public GetAllWhitelistResponsePayload(List<JWBLEWhitelistItem> whitelist) {
        // A null argument keeps the empty default list.
        if (whitelist != null) {
            this.whitelist = whitelist;
        }
    }

    @Override
    public boolean isLast() {
        return this.whitelist.isEmpty();
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray byteArray = new ByteArray(super.toBytes());
        byte num = (byte) this.whitelist.size();

        byteArray.add(num);

        for (JWBLEWhitelistItem item : this.whitelist) {
            byteArray.addLengthAndData(item.getUuidm());
            // Every item must carry a key type; an item built with the one-argument constructor
            // has none and fails here.
            byteArray.add(item.getKeyType().getId());
        }

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if(!isACK()) {
            return;
        }

        byte num = reader.readByte();

        for (int i = 0; i < num; i++) {
            String uuidm = reader.readLengthAndString();
            // An unrecognised id gives a null key type rather than an error.
            JWBLEWhitelistItem.KeyType keyType = JWBLEWhitelistItem.KeyType.fromId(reader.readByte());
            JWBLEWhitelistItem item = new JWBLEWhitelistItem(uuidm, null, keyType);
            this.whitelist.add(item);
        }
    }

    public static ResponsePayload fake() {
        List<JWBLEWhitelistItem> list = new LinkedList<>();
        // The loop runs for i from 1 to 7, giving seven entries with random UUID strings, no
        // public key and the PUBLIC_KEY type.
        for (int i=1; i<8; i++) {
            list.add(new JWBLEWhitelistItem(UUID.randomUUID().toString(), null, JWBLEWhitelistItem.KeyType.PUBLIC_KEY));
        }

        return new GetAllWhitelistResponsePayload(list);
    }

    public List<JWBLEWhitelistItem> getWhitelist() {
        return whitelist;
    }
}
