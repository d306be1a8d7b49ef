/*
 * Immutable data class carrying an installer's email and two permission flags.
 */
package com.brivemex.sdk.api.services.accessautomation.request.organization

data class InstallerRequest(
    val email: String,
    val installerAdmin: Boolean,
    val isAllowedToSeeAutomations: Boolean,
)
