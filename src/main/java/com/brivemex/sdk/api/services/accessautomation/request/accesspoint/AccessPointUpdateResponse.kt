/*
 * Pairs a Choice of ON_SITE, REFUSED or PLANNED with optional dateForUpdate.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class AccessPointUpdateResponse(
    val choice: Choice,
    val dateForUpdate: String?
) {
    enum class Choice {
        ON_SITE, REFUSED, PLANNED
    }
}
