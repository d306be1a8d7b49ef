/*
 * Immutable request holding a single non-null email string.
 */
package com.brivemex.sdk.api.services.accessautomation.request

data class DelegateAccessPointManagementRequest(
    val email: String
)
