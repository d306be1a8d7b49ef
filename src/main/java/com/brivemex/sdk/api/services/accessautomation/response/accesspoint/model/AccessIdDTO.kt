/*
 * Wraps a single non-null access identifier string as an immutable data value.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessIdDTO(
        val accessId: String
)
