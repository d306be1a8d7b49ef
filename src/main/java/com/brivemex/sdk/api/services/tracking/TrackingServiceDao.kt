package com.brivemex.sdk.api.services.tracking

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.tracking.request.BindHistoryRequest
import com.brivemex.sdk.api.services.tracking.request.RegisterRequest
import com.brivemex.sdk.api.services.tracking.request.TraceRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Usage tracking: the app installation's registration, its traces, and its binding to users.
 */
interface TrackingServiceDao {
    @POST("tracking/register")
    fun register(@Body request: RegisterRequest): Single<ResponseItem<RegistrationDTO>>

    @POST("tracking/traces")
    fun trace(@Body request: TraceRequest): Single<Response>

    @POST("tracking/bind-history")
    fun bindHistory(@Body request: BindHistoryRequest): Single<Response>
}

/**
 * The ids the tracking server gives a registered installation.
 */
class RegistrationDTO(val deviceId: String?, val configurationId: String?)
