/*
 * Keeps the signed-in session usable for SDK requests by wrapping each request in executeRequest.
 * For authenticated requests, it refreshes first when the stored expiry has passed, or refreshes
 * and retries once after a 401. Concurrent refreshes share one replayed refresh call, guarded by
 * isRefreshing. A successful refresh writes the new tokens to JWSessionStorage and restarts the
 * web socket. A 401 from the refresh itself clears storage and reports expiry through the
 * listener, and init must run first so that storage and the listener are set.
 */
package com.brivemex.sdk.api.session

import android.content.Context
import com.brivemex.sdk.api.JWSdkAPI
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.exceptions.ResponseErrorWith4xxException
import com.brivemex.sdk.api.services.authentication.AuthenticationServiceDao
import com.brivemex.sdk.api.services.authentication.request.RefreshTokenRequest
import com.brivemex.sdk.api.services.authentication.response.RefreshTokenResponse
import com.brivemex.sdk.api.websoket.JWWebSocket
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object JWSessionManager {
    /**
     * Holds the current shared refresh stream; the first refreshSession call always assigns it,
     * because isRefreshing starts false.
     */
    private lateinit var refreshTokenObservable: Flowable<RefreshTokenResponse>
    internal var storage: JWSessionStorage? = null
    /**
     * True while a refresh call is in flight; refreshSession sets it under the lock, and the
     * refresh callbacks or clear reset it.
     */
    internal var isRefreshing = false
    private val authenticationService: AuthenticationServiceDao =
        JWServicesFactory.getAuthenticationService()
    internal lateinit var onSessionExpiredListener: JWSdkAPI.Configuration.OnSessionExpiredListener

    /**
     * Initialize the session manager
     * @param context The application context
     * @param onSessionExpiredListener The listener to be called when the session is expired
     */
    fun init(
        context: Context,
        onSessionExpiredListener: JWSdkAPI.Configuration.OnSessionExpiredListener
    ) {
        storage = JWSessionStorage(context)
        this.onSessionExpiredListener = onSessionExpiredListener
        // The listener must be assigned before this call, because migration invokes it when the
        // stored version is 0.
        migration()
    }

    // Sessions stored before versioning are dropped once and the version is bumped
    private fun migration() {
        // version is read once when the storage is built and defaults to 1 when nothing is stored,
        // so only a stored 0 reaches this branch.
        if (storage?.version == 0L) {
            onSessionExpiredListener.onSessionExpired(true)
            storage?.increaseVersion()
        }
    }

    /**
     * Save the refreshed session and restart the web socket
     * @param token The authentication token
     * @param refreshToken The refresh token
     * @param tokenExpiresInSeconds The authentication token lifetime in seconds
     */
    fun onSessionRefreshed(
        token: String,
        refreshToken: String,
        tokenExpiresInSeconds: Int
    ) {
        // Expiry is stored as an absolute time: a lifetime of 3600 seconds saved at time t gives t
        // + 3,600,000 ms.
        storage?.saveAuthentication(
            token,
            refreshToken,
            System.currentTimeMillis() + tokenExpiresInSeconds * 1000
        )
        JWWebSocket.restart(true)
    }

    private fun checkIfSessionIsExpired(): Boolean {
        println("Checking if session is expired...")
        val currentTimeMillis = System.currentTimeMillis()
        val authenticationTokenExpirationTimestampInMillis =
            storage?.authenticationTokenExpirationTimestampInMillis
        print(
            "\t currentTimeMillis = [$currentTimeMillis], " +
                    " > authenticationTokenExpirationTimestampInMillis = [${authenticationTokenExpirationTimestampInMillis}]}"
        )
        // A missing expiry counts as not expired, so such requests go out directly and rely on the
        // 401 path to refresh.
        return authenticationTokenExpirationTimestampInMillis?.let { currentTimeMillis > it }
            ?: false
    }

    /**
     * Clear the session
     */
    @Synchronized
    fun clear() {
        // Resetting the flag makes the next refreshSession build a new refresh call instead of
        // returning the old stream.
        isRefreshing = false
        storage?.clear()
    }

    private fun <T> ResponseItem<T>.hasItem(): Boolean {
        // True only for an OK status with a non-null item.
        return status == Response.Status.OK && item != null
    }

    // Shares one refresh call between all callers until it completes
    @Synchronized
    private fun refreshSession(): Flowable<RefreshTokenResponse> {
        println("isRefreshing: $isRefreshing")
        // While a refresh is in flight, later callers skip this block and receive the same stream.
        if (!isRefreshing) {
            println("set isRefreshing = TRUE")
            isRefreshing = true
            // replay().autoConnect() starts the call when the first subscriber arrives and replays
            // its result to anyone who subscribes later, so one network call serves all waiting
            // requests.
            refreshTokenObservable =
                authenticationService.refreshToken(
                    RefreshTokenRequest(
                        storage?.authenticationRefreshToken
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { response ->
                        println("response: $response")
                        // Tokens are saved only when both are non-empty; otherwise nothing is
                        // stored, yet the stream still succeeds and the waiting requests still
                        // run.
                        if (response.hasItem()) {
                            response.item?.let { body ->
                                val authToken = body.token
                                val refreshToken = body.refreshToken
                                val authenticationTokenExpiresIn = body.tokenExpiresIn
                                if (!authToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                                    onSessionRefreshed(
                                        authToken,
                                        refreshToken,
                                        authenticationTokenExpiresIn
                                    )
                                }
                            }
                        }
                        println("set isRefreshing = FALSE")
                        isRefreshing = false
                    }
                    .doOnError { throwable ->
                        isRefreshing = false
                        // Only a 401 from the refresh endpoint ends the session; other errors just
                        // fail the waiting requests.
                        if (throwable is ResponseErrorWith4xxException) {
                            if (throwable.statusCode == 401) {
                                storage?.clear()
                                onSessionExpiredListener.onSessionExpired(false)
                            }
                        }
                    }
                    .toFlowable()
                    .share()
                    .replay()
                    .autoConnect()
        }
        return refreshTokenObservable
    }

    /**
     * Executes a request
     * @param authenticated If the request is authenticated
     * @param requestObservable The request observable
     * @return The response
     */
    fun <T : Response> executeRequest(
        authenticated: Boolean,
        requestObservable: Single<T>
    ): Single<T> {
        // Waits for the first refresh result and then subscribes to the request; if the refresh
        // fails, the request is never made.
        val refreshAndExecuteRequest = {
            refreshSession().firstOrError()
                .flatMap { requestObservable }
        }
        // On this path a stale token is refreshed up front, and the request that follows gets no
        // further 401 retry.
        return if (authenticated && checkIfSessionIsExpired()) refreshAndExecuteRequest.invoke()
        else requestObservable
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { requestObservableThrowable ->
                if (requestObservableThrowable is ResponseErrorWith4xxException && authenticated) {
                    when (requestObservableThrowable.statusCode) {
                        // The request is retried once after a refresh; a 401 on the retry goes
                        // back to the caller.
                        401 -> refreshAndExecuteRequest.invoke()
                        else -> Single.error(requestObservableThrowable)
                    }
                } else Single.error(requestObservableThrowable)
            }
    }

    /**
     * Get the authentication token
     * @return The authentication token
     */
    fun getAuthenticationToken() =
        storage?.authenticationToken

    /**
     * Get the authentication token
     * @param context The application context
     * @return The authentication token
     */
    fun getAuthenticationToken(context: Context) =
        JWSessionStorage(context).authenticationToken

    /**
     * Get the bearer authentication token
     * @return The bearer authentication token
     */
    fun getBearerAuthenticationToken() =
        getAuthenticationToken()?.let { "Bearer $it" }

    /**
     * Read side of the stored session, implemented by JWSessionStorage.
     */
    interface SessionDataProvider {
        val authenticationToken: String?
        val authenticationTokenExpirationTimestampInMillis: Long?
        val authenticationRefreshToken: String?
    }
}
