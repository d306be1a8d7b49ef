package com.brivemex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivemex.sdk.api.common.ErrorCode;
import com.brivemex.sdk.api.common.exceptions.NullResponseException;
import com.brivemex.sdk.api.common.exceptions.ResponseErrorWith4xxException;
import com.brivemex.sdk.api.common.exceptions.ResponseException;
import com.brivemex.sdk.api.services.authentication.request.Login;
import com.brivemex.sdk.api.services.authentication.request.Signup;
import com.brivemex.sdk.api.session.JWSessionManager;
import com.brivemex.stubs.cloud.CloudServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's session and error rules, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JWSessionTest {

    private CloudServer cloud;
    private final List<Boolean> expired = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start();
        JWSdkAPI.Configuration.Builder builder = new JWSdkAPI.Configuration.Builder();
        builder.scope(JWSdkAPI.Scope.ACCESS_AUTOMATION);
        // Every flag the listener receives is kept, so tests can check both whether it fired and
        // with what value.
        builder.onSessionExpiredListener(expired::add);
        builder.environment(false, "127.0.0.1", String.valueOf(cloud.getPort()), null);
        JWSdkAPI.INSTANCE.init(RuntimeEnvironment.getApplication(), builder.build(), true);
        Signup signup = new Signup();
        signup.setEmail("ada@example.com");
        signup.setPassword("Secret-123");
        // blockingGet makes the sign-up finish before any test body runs.
        JWServicesFactory.INSTANCE.getAuthenticationService().signup(signup).blockingGet();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private Throwable errorOf(io.reactivex.rxjava3.core.Single<?> call) {
        try {
            call.blockingGet();
        } catch (RuntimeException e) {
            // blockingGet wraps checked exceptions
            return e.getCause() != null ? e.getCause() : e;
        }
        // Reached only when blockingGet returned normally, so a failure the test expected but
        // didn't get fails the test.
        throw new AssertionError("the call succeeded");
    }

    @Test
    public void wrongPasswordIsRefusedWithInvalidCredentials() {
        Login login = new Login();
        login.setIdentifier("ada@example.com");
        login.setPassword("wrong");
        Throwable error = errorOf(JWServicesFactory.INSTANCE.getAuthenticationService().login(login));
        assertTrue(error instanceof ResponseErrorWith4xxException);
        assertEquals(ErrorCode.JW_INVALID_CREDENTIALS, ((ResponseException) error).getJwErrorCode());
        assertEquals(400, ((ResponseException) error).getStatusCode());
    }

    @Test
    public void expiredOrRefusedTokenIsRefreshedOnce() {
        String token = JWSessionManager.INSTANCE.getAuthenticationToken();
        // Expired by the clock: refreshed before the call.
        JWSessionManager.INSTANCE.onSessionRefreshed(token, refreshTokenOf(), -60);
        // The profile must still come back with the user's e-mail, and the token must differ
        // afterwards, which shows the refresh ran before the call.
        assertEquals("ada@example.com", JWServicesFactory.INSTANCE.getUserService().getUserProfile(false).blockingGet().item.getEmail());
        String refreshed = JWSessionManager.INSTANCE.getAuthenticationToken();
        assertNotEquals(token, refreshed);
        // Refused by the server (401): refreshed, then the call is made again.
        JWSessionManager.INSTANCE.onSessionRefreshed("unknown", refreshTokenOf(), 3600);
        // With a lifetime of 3600 the token is not out of date by the clock. Only the server
        // refusing the unknown token can trigger this refresh and the repeated call.
        assertEquals("ada@example.com", JWServicesFactory.INSTANCE.getUserService().getUserProfile(false).blockingGet().item.getEmail());
        assertNotEquals("unknown", JWSessionManager.INSTANCE.getAuthenticationToken());
        // Neither recovery ended the session, so the listener never fired.
        assertTrue(expired.isEmpty());
    }

    @Test
    public void refusedRefreshEndsTheSession() {
        JWSessionManager.INSTANCE.onSessionRefreshed("unknown", "unknown-refresh", 3600);
        Throwable error = errorOf(JWServicesFactory.INSTANCE.getUserService().getUserProfile(false));
        assertEquals(401, ((ResponseException) error).getStatusCode());
        // The listener fired exactly once, with false.
        assertEquals(List.of(false), expired);
        assertNull(JWSessionManager.INSTANCE.getAuthenticationToken());
    }

    @Test
    public void errorEnvelopeAndEmptyBodyAreErrors() {
        cloud.route("GET", "i18n/vat", request -> {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", "error");
            JsonObject error = new JsonObject();
            error.addProperty("code", "country-not-supported");
            envelope.add("error", error);
            return CloudServer.Reply.json(200, envelope);
        });
        // A 204 with an empty body must make the places call fail with NullResponseException
        // rather than yield an empty page.
        cloud.route("GET", "places", request -> CloudServer.Reply.text(204, ""));
        Throwable error = errorOf(JWServicesFactory.INSTANCE.i18nService().getVat("IT", "123"));
        assertEquals(ErrorCode.COUNTRY_NOT_SUPPORTED, ((ResponseException) error).getJwErrorCode());
        assertTrue(errorOf(JWServicesFactory.AccessAutomation.INSTANCE.getPlaceService().getPlaces(null, 1, 10)) instanceof NullResponseException);
    }

    private static String refreshTokenOf() {
        // Mode 0 is Context.MODE_PRIVATE. The tests keep this stored refresh token while replacing
        // the access token.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.brivemex.sdk.api", 0).getString("authRefreshToken", null);
    }
}
