/*
 * Carries the two access tokens from a login response, plus an expiry value.
 */
package com.brivemex.sdk.api.services.accessautomation.response.cisco.model

data class LoginDTO(
    val webexAccessToken: String,
    val jwtToken: String,
    val expiresIn: Long,
)
