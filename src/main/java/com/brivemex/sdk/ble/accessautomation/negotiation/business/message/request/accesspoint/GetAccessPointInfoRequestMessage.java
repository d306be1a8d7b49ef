/*
 * Builds a GET_ACCESS_POINT_INFO request whose payload holds only the access point index. When it
 * is sent, the negotiator adds the protocol version, and the user id once set, before framing it.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for the information of one access point.
 */
public class GetAccessPointInfoRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetAccessPointInfoRequestMessage(int accessIdx)
	{
		super(Code.GET_ACCESS_POINT_INFO, new AccessPointIdxRequestPayload(accessIdx));
	}
}
