/*
 * Immutable request pairing an access point id with a name, both nullable.
 */
package com.brivemex.sdk.api.services.accessautomation.request.accesspoint

data class AccessPointCreateConfigurationRequest(
    val accessPointId: String?,
    val name: String?
)
