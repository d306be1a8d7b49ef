/*
 * AuthenticationService fulfils this contract. In that implementation each returned Single sends
 * nothing until it is subscribed.
 */
package com.brivemex.sdk.api.services.authentication

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.authentication.request.Login
import com.brivemex.sdk.api.services.authentication.request.LoginWithSN
import com.brivemex.sdk.api.services.authentication.request.RefreshTokenRequest
import com.brivemex.sdk.api.services.authentication.request.ResetPassword
import com.brivemex.sdk.api.services.authentication.request.Signup
import com.brivemex.sdk.api.services.authentication.request.SignupWithSN
import com.brivemex.sdk.api.services.authentication.response.LoginResponse
import com.brivemex.sdk.api.services.authentication.response.PagedUserSessionsResponse
import com.brivemex.sdk.api.services.authentication.response.RefreshTokenResponse
import com.brivemex.sdk.api.services.authentication.response.UserResponse
import io.reactivex.rxjava3.core.Single

/**
 * Sign-up, log-in and log-out, and the user's sessions. Log-in and sign-up store the session they
 * open; log-out clears it.
 */
interface AuthenticationServiceDao {
    fun login(login: Login): Single<LoginResponse>
    fun loginWithSN(login: LoginWithSN): Single<LoginResponse>
    fun signup(signup: Signup): Single<UserResponse>
    fun signUpWithSN(signupWithSN: SignupWithSN): Single<LoginResponse>
    fun refreshToken(request: RefreshTokenRequest): Single<RefreshTokenResponse>
    /**
     * The null default applies to every call made through this interface; Kotlin overrides inherit
     * it and cannot declare their own.
     */
    fun logout(pushToken: String? = null): Single<Response>
    fun resetPassword(resetPassword: ResetPassword): Single<Response>
    /**
     * The ids are wrapped in a SessionsList body before sending; an empty list is sent as it is.
     */
    fun closeSessions(sessionIds: List<String>): Single<Response>
    fun getSessionsPaged(page: Int, pageSize: Int): Single<PagedUserSessionsResponse>
    /**
     * Declared as a property, yet in AuthenticationService its getter builds a new Single on each
     * read, so two reads give two separate requests.
     */
    val sessionIds: Single<ResponseItems<String>>
    fun resendVerificationEmail(): Single<Response>
}
