/*
 * Retrofit interface that posts the push token and an optional mobileId as form fields, answering
 * with a Single<Response>.
 */
package com.brivemex.sdk.api.services.notifications

import com.brivemex.sdk.api.common.Response
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Keeps Kotlin from adding wildcard types to the Java signatures Retrofit reads.
 */
@JvmSuppressWildcards
interface NotificationsServiceDao {
    /**
     * Registers this phone's push token for the signed-in user.
     */
    @FormUrlEncoded
    @POST("push-notification/register")
    fun register(@Field("token") token: String, @Field("mobileId") mobileId: String?): Single<Response>
}
