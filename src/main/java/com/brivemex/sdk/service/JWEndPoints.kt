/*
 * Retrofit interface in which each method builds a Call for one request whose relative path
 * resolves against the base URL, sending the argument of register and trace as the body; nothing
 * goes out until the Call is executed or enqueued.
 */
package com.brivemex.sdk.service

import com.brivemex.sdk.service.model.JWResponse
import com.brivemex.sdk.service.model.Register
import com.brivemex.sdk.service.model.RegisterRequest
import com.brivemex.sdk.service.model.SitesResponse
import com.brivemex.sdk.service.model.TraceRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The tracking service's calls, under its /v2/ base.
 */
internal interface JWEndPoints {
    @GET("sites")
    fun getSites(): Call<SitesResponse>

    @POST("register")
    fun register(@Body request: RegisterRequest): Call<Register>

    @POST("trace")
    fun trace(@Body request: TraceRequest): Call<JWResponse>
}
