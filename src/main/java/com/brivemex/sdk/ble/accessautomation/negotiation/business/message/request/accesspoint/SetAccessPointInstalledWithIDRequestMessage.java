/*
 * Builds a SET_ACCESS_POINT_INSTALLED_WITH_ID request from an access index and an id.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Marks one access point installed under the given id.
 */
public class SetAccessPointInstalledWithIDRequestMessage extends RequestMessage<SetAccessPointIdRequestPayload>
{
	public SetAccessPointInstalledWithIDRequestMessage(int accessIdx, String accessId)
	{
		// Uses the same payload type as SetAccessPointIdRequestMessage, so the two requests differ
		// on the wire only by their code.
		super(Code.SET_ACCESS_POINT_INSTALLED_WITH_ID, new SetAccessPointIdRequestPayload(accessIdx, accessId));
	}
}
