/*
 * Immutable view of an access point with an optional expiry warning, an access-right count and a
 * display flag.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.business.model.accesspoint.AccessPoint

data class AutomationViewAccessRight(
    val accessPoint: AccessPoint?,
    val expirationWarning: ExpirationWarning?,
    val qtyAccessRight: Int?,
    val showAutomationData: Boolean
) {

    /**
     * AutomationViewUserAccessRight reuses this warning type, and both of its fields may be null.
     */
    data class ExpirationWarning(
        val substatus: ServiceSubStatus?,
        val date: String?
    )
}
