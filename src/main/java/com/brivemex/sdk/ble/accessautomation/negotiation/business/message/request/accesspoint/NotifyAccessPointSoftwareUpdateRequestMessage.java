/*
 * Wraps a prebuilt software-update payload in a NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE request.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;

/**
 * Tells one access point where to download a firmware part.
 */
public class NotifyAccessPointSoftwareUpdateRequestMessage extends RequestMessage<NotifyAccessPointSoftwareUpdateRequestPayload>
{
	/**
	 * The caller builds the payload, so every field it carries is set outside this class; this
	 * constructor only pairs it with the code.
	 */
	public NotifyAccessPointSoftwareUpdateRequestMessage(NotifyAccessPointSoftwareUpdateRequestPayload payload)
	{
		super(Code.NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE, payload);
	}
}
