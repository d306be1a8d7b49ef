/*
 * Immutable value of a nullable whitelisted user, an access-right count and the expiry warning
 * type nested in AutomationViewAccessRight.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.accesspoint.WhitelistedUser

data class AutomationViewUserAccessRight(
    val whitelist: WhitelistedUser?,
    val expirationWarning: AutomationViewAccessRight.ExpirationWarning?,
    val qtyAccessRight: Int?
)
