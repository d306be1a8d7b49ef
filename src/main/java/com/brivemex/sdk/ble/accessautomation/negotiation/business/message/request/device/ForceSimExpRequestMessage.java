/*
 * Builds a FORCE_SIM_EXP request from an expiration period in seconds and a SIM service id.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Sets how long the device's SIM service lasts.
 */
public class ForceSimExpRequestMessage extends RequestMessage<ForceSimExpRequestPayload>
{
	public ForceSimExpRequestMessage(long simExpirationPeriodInSeconds, String simServiceId)
	{
		// Both values are passed to the payload unchanged.
		super(Code.FORCE_SIM_EXP, new ForceSimExpRequestPayload(simExpirationPeriodInSeconds, simServiceId));
	}
}
