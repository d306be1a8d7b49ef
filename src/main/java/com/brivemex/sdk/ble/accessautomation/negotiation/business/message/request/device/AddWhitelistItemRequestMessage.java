/*
 * Builds an ADD_WHITELIST_ITEM request from a JWBLEWhitelistItem that describes the user to add.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem;

/**
 * Adds one user to the device's whitelist.
 */
public class AddWhitelistItemRequestMessage extends RequestMessage<AddWhitelistItemRequestPayload>
{
	public AddWhitelistItemRequestMessage(JWBLEWhitelistItem whitelistItem)
	{
		// The item object is handed to the payload as is, so its contents at construction time are
		// what gets sent.
		super(Code.ADD_WHITELIST_ITEM, new AddWhitelistItemRequestPayload(whitelistItem));
	}
}
