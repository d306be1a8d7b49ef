/*
 * Sends one page of a whitelist: the page index, the total page count and an item count, each as a
 * single byte, then each item's uuidm, public key and key type id. parse reads the same layout
 * back into a new LinkedList of JWBLEWhitelistItem.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public class SendWhitelistPageRequestPayload extends UuidmRequestPayload {

    private int pageIndex;
    private int totalPages;
    private List<JWBLEWhitelistItem> items;

    public SendWhitelistPageRequestPayload() {
    }

    SendWhitelistPageRequestPayload(int pageIndex, int totalPages, List<JWBLEWhitelistItem> items) {
        this.pageIndex = pageIndex;
        this.totalPages = totalPages;
        this.items = items;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {

        ByteArray byteArray = new ByteArray(super.toBytes());
        // The casts keep only the low 8 bits, so the index, the total and the item count must each
        // fit in one byte; for example, 300 would be sent as 44.
        byteArray.add((byte) this.pageIndex);
        byteArray.add((byte) this.totalPages);

        // A null list is sent as an item count of 0, so parse yields an empty list rather than
        // null.
        if (this.items == null) {
            byteArray.add((byte) 0);
        } else {
            byteArray.add((byte) this.items.size());
            for (JWBLEWhitelistItem whiteListItem : this.items) {
                byteArray.addLengthAndData(whiteListItem.getUuidm());
                byteArray.addLengthAndData(whiteListItem.getPublicKey());
                // Each item needs a non-null key type here, since its id byte is written without a
                // check.
                byteArray.add(whiteListItem.getKeyType().getId());
            }
        }

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        this.pageIndex = reader.readByte();
        this.totalPages = reader.readByte();

        // The count is held in a byte and the loop runs that many times; for example, a count of 3
        // reads three sets of uuidm, key and type.
        byte size = reader.readByte();
        this.items = new LinkedList<>();
        for (int i = 0; i < size; i++) {
            String uuidm = reader.readLengthAndString();
            byte[] publicKey = reader.readLengthAndBytes();
            JWBLEWhitelistItem.KeyType keyType = JWBLEWhitelistItem.KeyType.fromId(reader.readByte());
            JWBLEWhitelistItem whiteListItem = new JWBLEWhitelistItem(uuidm, publicKey, keyType);
            this.items.add(whiteListItem);
        }
    }

    public List<JWBLEWhitelistItem> getItems() {
        return items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
