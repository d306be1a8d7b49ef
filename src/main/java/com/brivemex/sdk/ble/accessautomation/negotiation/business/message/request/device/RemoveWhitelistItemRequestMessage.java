/*
 * Builds a REMOVE_WHITELIST_ITEM request that names the user to remove by uuidm.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Removes one user from the device's whitelist.
 */
public class RemoveWhitelistItemRequestMessage extends RequestMessage<RemoveWhitelistItemRequestPayload>
{
	public RemoveWhitelistItemRequestMessage(String uuidm)
	{
		// The uuidm string goes into the payload unchanged.
		super(Code.REMOVE_WHITELIST_ITEM, new RemoveWhitelistItemRequestPayload(uuidm));
	}
}
