package com.brivemex.sdk.api.services.authentication.request

/**
 * Asks the server to send a password reset to this address.
 */
class ResetPassword(val email: String)
