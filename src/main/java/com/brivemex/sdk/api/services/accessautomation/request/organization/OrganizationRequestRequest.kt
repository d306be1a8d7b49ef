/*
 * Data class payload carrying a single description string and nothing else.
 */
package com.brivemex.sdk.api.services.accessautomation.request.organization

data class OrganizationRequestRequest(
    val description: String,
)
