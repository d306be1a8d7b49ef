/*
 * Declares the public-key calls as RxJava Singles. Keys are addressed either by mobile id on the
 * mobile/{mobileId} paths, or by a caller-given type and id on the {type}/{id} paths. The optional
 * mobileId filter of getPublicKeys is dropped from the URL when null.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.PublicKeyDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The public keys of the user's phones and browsers, which access points trust.
 */
@JvmSuppressWildcards
interface PublicKeyServiceDao {
    @GET("public-keys")
    fun getPublicKeys(@Query("mobileId") mobileId: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<PublicKeyDTO>>

    @GET("public-keys/mobile/{mobileId}")
    fun getPublicKey(@Path("mobileId") mobileId: String): Single<ResponseItem<PublicKeyDTO>>

    @POST("public-keys")
    fun insertPublicKey(@Body publicKeyRequest: PublicKeyRequest): Single<ResponseItem<PublicKeyDTO>>

    @PUT("public-keys/mobile/{mobileId}")
    fun updatePublicKey(@Path("mobileId") mobileId: String, @Body publicKeyRequest: PublicKeyRequest): Single<ResponseItem<PublicKeyDTO>>

    /**
     * POST with no body; the mobile id in the path is the only input.
     */
    @POST("public-keys/mobile/{mobileId}/default")
    fun setDefaultPublicKey(@Path("mobileId") mobileId: String): Single<Response>

    /**
     * Path values bind by name, so id "k1" with type "t" requests public-keys/t/k1, though id is
     * the first parameter.
     */
    @GET("public-keys/{type}/{id}")
    fun getPublicKeyWithType(@Path("id") id: String, @Path("type") type: String): Single<ResponseItem<PublicKeyDTO>>

    /**
     * Pages through the access points tied to the key, not the key itself.
     */
    @GET("public-keys/{type}/{id}/access-points")
    fun getPublicKeyDetailWithType(@Path("id") id: String, @Path("type") type: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointsResponse>

    @DELETE("public-keys/{type}/{id}")
    fun deletePublicKeyWithType(@Path("id") id: String, @Path("type") type: String): Single<Response>
}
