package com.brivemex.sdk.api.services.authentication

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.authentication.request.Login
import com.brivemex.sdk.api.services.authentication.request.ResetPassword
import com.brivemex.sdk.api.services.authentication.request.Signup
import com.brivemex.sdk.api.session.JWSessionManager
import com.dorrodor.AppLaunch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account rules through the SDK against the cloud stand-in: the e-mail verification link,
 * a forgotten password reset through its mail, and log-out ending the session on both sides.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    private lateinit var launch: AppLaunch
    /**
     * Read from the current launch on each access, so it always points at the cloud of the running
     * test and never at one stopped in an earlier test.
     */
    private val cloud get() = launch.cloud
    private val auth get() = JWServicesFactory.authenticationService
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        launch = AppLaunch.prepare()
        // Signing up here, before any test runs, is what puts the verification mail into the store
        // that the first test reads.
        auth.signup(Signup().apply {
            email = "ada@example.com"
            password = "Secret-123"
        }).blockingGet()
    }

    @After
    fun tearDown() = launch.stop()

    /**
     * Picks the newest mail of the given type. Kotlin's last with a predicate throws
     * NoSuchElementException when no mail of that type exists, so a missing mail fails the test
     * right here.
     */
    private fun mailOf(type: String) = cloud.store().children("mails").last { it.get("type").asString == type }

    /**
     * RxJava's blockingGet wraps checked exceptions in a RuntimeException, so the
     * ResponseException is looked for on the error and then on its cause. A call that succeeds
     * leaves error null and fails with "not refused: null".
     */
    private fun errorOf(call: io.reactivex.rxjava3.core.Single<*>): ResponseException {
        val error = runCatching { call.blockingGet() }.exceptionOrNull()
        return (error as? ResponseException ?: error?.cause as? ResponseException) ?: throw AssertionError("not refused: $error")
    }

    private fun login(password: String) = auth.login(Login().apply {
        identifier = "ada@example.com"
        this.password = password
    })

    @Test
    fun signUpMailsAVerificationLinkThatVerifiesTheAddress() {
        // A lambda, so each call fetches the profile again instead of reusing the first answer.
        // The != true check accepts both null and false before verification.
        val profile = { JWServicesFactory.userService.getUserProfile(false).blockingGet().item }
        assertTrue(profile().emailVerified != true)
        val link = mailOf("verify-email").get("link").asString
        // The mailed link is a path relative to the cloud host, so it is opened without the SDK,
        // as from a mail client.
        val opened = http.newCall(Request.Builder().url("http://${cloud.host}/$link").build()).execute()
        assertEquals(200, opened.code)
        assertEquals(true, profile().emailVerified)
        // A link works once.
        assertEquals(404, http.newCall(Request.Builder().url("http://${cloud.host}/$link").build()).execute().code)
    }

    @Test
    fun forgottenPasswordIsResetThroughItsMail() {
        // An unknown address is refused before any mail is written, so the mailOf call below can
        // only find the mail for ada.
        assertEquals(ErrorCode.JW_NOT_EXISTING_USER, errorOf(auth.resetPassword(ResetPassword("nobody@example.com"))).jwErrorCode)
        auth.resetPassword(ResetPassword("ada@example.com")).blockingGet()
        val mail = mailOf("reset-password")
        assertEquals("ada@example.com", mail.get("to").asString)
        // The code from the mail and the new password go straight to the cloud's password
        // endpoint, as the page behind the mail would send them.
        val body = """{"code":"${mail.get("code").asString}","password":"Other-456"}""".toRequestBody("application/json".toMediaType())
        assertEquals(200, http.newCall(Request.Builder().url("http://${cloud.host}/auth/v2/password/new").post(body).build()).execute().code)

        // The old password must now fail and the new one must succeed, which shows the reset
        // replaced the password rather than adding a second one.
        assertEquals(ErrorCode.JW_INVALID_CREDENTIALS, errorOf(login("Secret-123")).jwErrorCode)
        assertNotNull(login("Other-456").blockingGet().item.user)
    }

    @Test
    fun logOutEndsTheSessionOnBothSides() {
        login("Secret-123").blockingGet()
        // The token is kept before logout so that it can be replayed against the cloud afterwards.
        val token = JWSessionManager.getAuthenticationToken()
        assertNotNull(token)
        auth.logout().blockingGet()
        assertNull(JWSessionManager.getAuthenticationToken())
        val profile = Request.Builder().url("http://${cloud.host}/auth/v2/user/profile").header("Authorization", "Bearer $token").build()
        // Replaying the old token directly gets 401. This shows the cloud revoked the session, and
        // not only the SDK forgetting the token locally.
        assertEquals(401, http.newCall(profile).execute().code)
    }
}
