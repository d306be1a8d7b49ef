/*
 * Builds a SET_DATE_TIME request from an access index and a timestamp in seconds.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Sets the clock of one access point.
 */
public class SetAccessPointDataTimeRequestMessage extends RequestMessage<SetAccessPointDateTimeRequestPayload>
{
	public SetAccessPointDataTimeRequestMessage(int accessIdx, long timestampInSeconds)
	{
		// Both values go unchanged into a SetAccessPointDateTimeRequestPayload, which writes the
		// timestamp after the access-index fields.
		super(Code.SET_DATE_TIME, new SetAccessPointDateTimeRequestPayload(accessIdx, timestampInSeconds));
	}
}
