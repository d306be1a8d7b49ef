package com.brivemex.sdk.api.services.authentication.response

/**
 * A session opened by log-in, sign-up or a role change: its tokens and the user.
 */
class LoginDTO {
    var token: String? = null
    var refreshToken: String? = null
    var tokenExpiresIn: Int = 0
    lateinit var user: UserDTO
}
