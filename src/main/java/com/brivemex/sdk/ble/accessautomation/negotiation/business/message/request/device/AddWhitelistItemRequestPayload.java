/*
 * Serializes a single whitelist entry (its uuidm, public key and key type) after the parent
 * payload's bytes, and on parse rebuilds a JWBLEWhitelistItem from them.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class AddWhitelistItemRequestPayload extends UuidmRequestPayload {

	private JWBLEWhitelistItem whitelistItem;

	public AddWhitelistItemRequestPayload() {
	}

	public AddWhitelistItemRequestPayload(JWBLEWhitelistItem whitelistItem) {
		this.whitelistItem = whitelistItem;
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		// Needs whitelistItem to be set, which the no-argument constructor leaves null until parse
		// runs.
		ByteArray byteArray = new ByteArray(super.toBytes());
		byteArray.addLengthAndData(whitelistItem.getUuidm());
		byteArray.addLengthAndData(whitelistItem.getPublicKey());
		// The key type is a single id byte with no length prefix, and it is left out when the item
		// has no key type.
		if(whitelistItem.getKeyType() != null) {
			byteArray.add(whitelistItem.getKeyType().getId());
		}

		return byteArray.toBytes();
	}

	@Override
	public void parse(ByteArrayReader reader) {
		super.parse(reader);
		String uuidm = reader.readLengthAndString();
		byte[] publicKey = reader.readLengthAndBytes();
		JWBLEWhitelistItem.KeyType keyType = JWBLEWhitelistItem.KeyType.fromId(reader.readByte());
		this.whitelistItem = new JWBLEWhitelistItem(uuidm, publicKey, keyType);
	}

	public JWBLEWhitelistItem getWhitelistItem() {
		return whitelistItem;
	}
}
