package com.brivemex.sdk.api.services.accessautomation.response.organization.model

/**
 * An installer or organization near an access point.
 */
class NearbyInstallerOrOrganizationDTO(
    val id: String?,
    val name: String?,
    val email: String?,
    val address: String?,
    val type: Type?,
    val distance: Double?
) {
    enum class Type {
        installer,
        organization
    }
}
