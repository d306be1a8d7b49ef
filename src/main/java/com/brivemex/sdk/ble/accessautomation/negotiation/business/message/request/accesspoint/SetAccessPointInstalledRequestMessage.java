/*
 * Builds a SET_ACCESS_POINT_INSTALLED request whose payload is just the access-index payload.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Marks one access point installed.
 */
public class SetAccessPointInstalledRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public SetAccessPointInstalledRequestMessage(int accessIdx)
	{
		// No id is sent here, unlike SetAccessPointInstalledWithIDRequestMessage.
		super(Code.SET_ACCESS_POINT_INSTALLED, new AccessPointIdxRequestPayload(accessIdx));
	}
}
