/*
 * Builds a SELECT_NETWORK_MODE request from a NetworkMode value.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode;

/**
 * Selects how the device reaches the network.
 */
public class SelectNetworkModeRequestMessage extends RequestMessage<SelectNetworkModeRequestPayload>
{
	public SelectNetworkModeRequestMessage(NetworkMode mode)
	{
		// The enum is passed whole; NetworkMode maps each value to the one-byte id that goes on
		// the wire.
		super(Code.SELECT_NETWORK_MODE, new SelectNetworkModeRequestPayload(mode));
	}
}
