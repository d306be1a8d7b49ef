package com.brivemex.sdk.api.services.user.request

/**
 * Whom to remove from an access point: a user (by id or e-mail) or an organization.
 */
class DeleteUser(
    val userScId: String? = null,
    val organizationScId: String? = null,
    val userEmail: String? = null
)
