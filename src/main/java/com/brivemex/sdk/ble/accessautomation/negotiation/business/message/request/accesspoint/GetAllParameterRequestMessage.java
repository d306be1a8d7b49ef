package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Asks for every parameter of one access point; the values come in pages.
 */
public class GetAllParameterRequestMessage extends RequestMessage<AccessPointIdxRequestPayload>
{
	public GetAllParameterRequestMessage(int accessIdx)
	{
		super(Code.GET_ALL_PARAMETERS, new AccessPointIdxRequestPayload(accessIdx));
	}
}
