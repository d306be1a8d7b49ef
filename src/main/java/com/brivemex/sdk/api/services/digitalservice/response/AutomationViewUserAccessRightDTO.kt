/*
 * Pairs a whitelisted user with a count and reuses the expiry warning type nested in
 * AutomationViewAccessRightDTO; every field may be null.
 */
package com.brivemex.sdk.api.services.digitalservice.response

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO

data class AutomationViewUserAccessRightDTO (
	val whitelist: WhitelistedUserDTO?,
	val expirationWarning: AutomationViewAccessRightDTO.ExpirationWarningDTO?,
	val qtyAccessRight: Int?
)
