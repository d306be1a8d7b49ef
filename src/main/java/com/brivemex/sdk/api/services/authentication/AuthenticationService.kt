/*
 * Implements the authentication calls on top of the endpoints JWService builds, and keeps the
 * session in JWSessionManager in step with the answers. Every call is wrapped in Single.defer, so
 * the endpoints are fetched and the bearer token read only when the Single is subscribed. Calls
 * that open a session pass the returned LoginDTO to saveSession. Calls that act on the signed-in
 * user go through authenticated, which hands the request to JWSessionManager.executeRequest.
 * Log-out clears the session once its call ends, and also when the subscription is disposed.
 */
package com.brivemex.sdk.api.services.authentication

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.authentication.endpoints.AuthenticationEndPoints
import com.brivemex.sdk.api.services.authentication.request.Login
import com.brivemex.sdk.api.services.authentication.request.LoginWithSN
import com.brivemex.sdk.api.services.authentication.request.RefreshTokenRequest
import com.brivemex.sdk.api.services.authentication.request.ResetPassword
import com.brivemex.sdk.api.services.authentication.request.SessionsList
import com.brivemex.sdk.api.services.authentication.request.Signup
import com.brivemex.sdk.api.services.authentication.request.SignupWithSN
import com.brivemex.sdk.api.services.authentication.response.LoginDTO
import com.brivemex.sdk.api.services.authentication.response.LoginResponse
import com.brivemex.sdk.api.services.authentication.response.PagedUserSessionsResponse
import com.brivemex.sdk.api.services.authentication.response.RefreshTokenResponse
import com.brivemex.sdk.api.services.authentication.response.UserResponse
import com.brivemex.sdk.api.session.JWSessionManager
import io.reactivex.rxjava3.core.Single

class AuthenticationService : AuthenticationServiceDao {

    /**
     * A getter, not a stored field: each read calls JWService.create again, so this class caches
     * no endpoint proxy.
     */
    private val endPoints: AuthenticationEndPoints
        get() = JWService.create(JWService.Type.USER_AUTHENTICATION, AuthenticationEndPoints::class.java, false)

    /**
     * Read afresh on each access, so a request built later sees a token stored after a log-in; it
     * may be null.
     */
    private val token: String? get() = JWSessionManager.getBearerAuthenticationToken()

    /**
     * The outer defer delays executeRequest until subscription. The inner one delays the call
     * lambda, and with it the read of token, until executeRequest subscribes to it, and again on
     * each resubscription.
     */
    private fun <T : Response> authenticated(call: () -> Single<T>): Single<T> =
        Single.defer { JWSessionManager.executeRequest(true, Single.defer(call)) }

    override fun login(login: Login): Single<LoginResponse> =
        Single.defer { endPoints.login(login) }.doOnSuccess { saveSession(it.item) }

    override fun loginWithSN(login: LoginWithSN): Single<LoginResponse> =
        Single.defer { endPoints.loginWithSN(login) }.doOnSuccess { saveSession(it.item) }

    override fun signup(signup: Signup): Single<UserResponse> =
        Single.defer { endPoints.signup(signup) }.map { response ->
            saveSession(response.item)
            // The session is saved before the user is read. A null item gives a UserResponse with
            // a null item; reading a lateinit user that was never set throws, which fails the
            // Single while the tokens stay stored.
            UserResponse().apply {
                setup(response)
                item = response.item?.user
            }
        }

    override fun signUpWithSN(signupWithSN: SignupWithSN): Single<LoginResponse> =
        Single.defer { endPoints.signUpWithSN(signupWithSN) }.doOnSuccess { saveSession(it.item) }

    /**
     * Sends the current bearer token with the request but does not go through authenticated, and
     * nothing here stores the tokens it returns.
     */
    override fun refreshToken(request: RefreshTokenRequest): Single<RefreshTokenResponse> =
        Single.defer { endPoints.refreshToken(token, request) }

    /**
     * The session is cleared whatever the server answers.
     */
    override fun logout(pushToken: String?): Single<Response> =
        Single.defer { endPoints.logout(token, pushToken) }.doFinally { JWSessionManager.clear() }

    override fun resetPassword(resetPassword: ResetPassword): Single<Response> =
        Single.defer { endPoints.resetPassword(resetPassword) }

    override fun closeSessions(sessionIds: List<String>): Single<Response> =
        authenticated { endPoints.closeSessions(token, SessionsList(sessionIds)) }

    override fun getSessionsPaged(page: Int, pageSize: Int): Single<PagedUserSessionsResponse> =
        authenticated { endPoints.getSessionsPaged(token, page, pageSize) }

    override val sessionIds: Single<ResponseItems<String>>
        get() = authenticated { endPoints.getSessionIds(token) }

    override fun resendVerificationEmail(): Single<Response> =
        authenticated { endPoints.resendEmailVerification(token) }

    companion object {
        /**
         * Stores the tokens of a session just opened.
         */
        internal fun saveSession(login: LoginDTO?) {
            val token = login?.token
            val refreshToken = login?.refreshToken
            // Stores only when both tokens are non-empty, so a null login or an answer missing
            // either token leaves the current session untouched; for example, token "a" with
            // refreshToken null stores nothing.
            if (!token.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                JWSessionManager.onSessionRefreshed(token, refreshToken, login.tokenExpiresIn)
            }
        }
    }
}
