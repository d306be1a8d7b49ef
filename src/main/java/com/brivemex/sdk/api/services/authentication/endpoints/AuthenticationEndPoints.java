/*
 * Retrofit interface for the authentication HTTP calls, each returning an RxJava Single that emits
 * one parsed response or an error. Login and signup each have two methods posting to the same
 * path, differing only in the body type: password credentials or social-network credentials. Calls
 * made on behalf of a signed-in user take the token string as the raw Authorization header value,
 * so the caller supplies any prefix. Paths are relative and resolve against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.brivemex.sdk.api.services.authentication.endpoints;

import com.brivemex.sdk.api.common.Response;
import com.brivemex.sdk.api.common.ResponseItems;
import com.brivemex.sdk.api.services.authentication.request.Login;
import com.brivemex.sdk.api.services.authentication.request.LoginWithSN;
import com.brivemex.sdk.api.services.authentication.request.RefreshTokenRequest;
import com.brivemex.sdk.api.services.authentication.request.ResetPassword;
import com.brivemex.sdk.api.services.authentication.request.SessionsList;
import com.brivemex.sdk.api.services.authentication.request.Signup;
import com.brivemex.sdk.api.services.authentication.request.SignupWithSN;
import com.brivemex.sdk.api.services.authentication.response.LoginResponse;
import com.brivemex.sdk.api.services.authentication.response.PagedUserSessionsResponse;
import com.brivemex.sdk.api.services.authentication.response.RefreshTokenResponse;
import com.brivemex.sdk.api.services.authentication.response.UserSessionResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthenticationEndPoints {

    @POST("login")
    Single<LoginResponse> login(@Body Login login);

    /**
     * Same "login" path as login(); the server can tell the two apart only by the fields in the
     * body.
     */
    @POST("login")
    Single<LoginResponse> loginWithSN(@Body LoginWithSN login);

    @POST("signup")
    Single<LoginResponse> signup(@Body Signup signup);

    @POST("signup")
    Single<LoginResponse> signUpWithSN(@Body SignupWithSN signupWithSN);

    @POST("refresh")
    @Headers("JW_FAST_TIMEOUT: true")
    Single<RefreshTokenResponse> refreshToken(@Header("Authorization") final String t,
                                                  @Body RefreshTokenRequest request);

    /**
     * Logout is a GET with the push token as a query parameter; Retrofit leaves out a query
     * parameter whose value is null.
     */
    @GET("logout")
    Single<Response> logout(@Header("Authorization") String t, @Query("pushToken") String pushToken);

    @POST("password/reset")
    Single<Response> resetPassword(@Body ResetPassword resetPassword);

    @POST("user/sessions/close")
    Single<Response> closeSessions(@Header("Authorization") final String t, @Body SessionsList sessionsList);

    @GET("user/sessions")
    Single<UserSessionResponse> getSessions(@Header("Authorization") final String t);

    /**
     * page and pageSize are boxed, so passing null drops them from the URL.
     */
    @GET("user/sessions-paged")
    Single<PagedUserSessionsResponse> getSessionsPaged(@Header("Authorization") final String t, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * Returns only the session id strings wrapped in ResponseItems, unlike getSessions which
     * returns full session data.
     */
    @GET("user/sessions-ids")
    Single<ResponseItems<String>> getSessionIds(@Header("Authorization") final String t);

    @POST("user/resend-email-verification")
    Single<Response> resendEmailVerification(@Header("Authorization") final String t);


}
