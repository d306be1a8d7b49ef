/*
 * Builds a SET_PARAMETERS request for one page of an access point's parameters, with flags for the
 * last page and for a full send.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter;
import java.util.List;

/**
 * Sends one page of parameter values of one access point.
 */
public class SetParametersRequestMessage extends RequestMessage<SetParametersRequestPayload>
{
	/**
	 * The arguments are reordered: password is fourth here but last in the payload constructor,
	 * after isLast and isSendingAllParameters, so keep them in step when editing either signature.
	 */
	public SetParametersRequestMessage(int accessIdx, int pageIndex, List<JWBLEParameter> parameters, String password, boolean isLast, boolean isSendingAllParameters)
	{
		super(Code.SET_PARAMETERS, new SetParametersRequestPayload(accessIdx, pageIndex, parameters, isLast, isSendingAllParameters, password));
	}
}
