/*
 * Holds one access right: its access point, an optional expiry warning, a count and a display
 * flag, each of which may be null.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO

data class AutomationViewAccessRightDTO(
	val accessPoint: AccessPointDTO?,
	val expirationWarning: ExpirationWarningDTO?,
	val qtyAccessRight: Int?,
	val showAutomationData: Boolean?
) {
	/**
	 * Both fields default to null, so the warning can be built empty.
	 */
	data class ExpirationWarningDTO(val substatus: ServiceSubStatusDTO? = null, val date: String? = null)
}
