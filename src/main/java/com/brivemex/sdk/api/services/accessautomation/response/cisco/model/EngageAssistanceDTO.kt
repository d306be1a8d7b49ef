/*
 * Holds the guest user identifier returned for an engage-assistance request.
 */
package com.brivemex.sdk.api.services.accessautomation.response.cisco.model

data class EngageAssistanceDTO(
    val guestUserId: String,
)
