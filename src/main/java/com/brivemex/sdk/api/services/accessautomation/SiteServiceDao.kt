/*
 * Declares the calls for installer sites and clients as RxJava Singles. SiteService delegates
 * every member to the object JWService.create builds for the SERVICES type. It overrides only the
 * File variant of uploadPicture, turning the file into a multipart part named picture for the
 * annotated overload. Client details can be read typed, through getClient, or as a generic map,
 * through getClientMap, from the same path.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.GenericMapResponse
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.request.site.SiteRequest
import com.brivemex.sdk.api.services.accessautomation.response.site.ClientResponse
import com.brivemex.sdk.api.services.accessautomation.response.site.ClientsResponse
import com.brivemex.sdk.api.services.accessautomation.response.site.SiteDetailsResponse
import com.brivemex.sdk.api.services.accessautomation.response.site.SiteResponse
import com.brivemex.sdk.api.services.accessautomation.response.site.SitesResponse
import io.reactivex.rxjava3.core.Single
import java.io.File
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The installer's sites and clients.
 */
interface SiteServiceDao {
    /**
     * All filters default to null and are then left out of the URL. Because they come before page
     * and pageSize, Kotlin callers must name those two; getSites(page = 0, pageSize = 20) requests
     * sites?page=0&pageSize=20.
     */
    @GET("sites")
    fun getSites(
        @Query("query") query: String? = null,
        @Query("clientId") clientId: String? = null,
        @Query("lat") lat: Double? = null,
        @Query("lng") lng: Double? = null,
        @Query("radius") radius: Int? = null,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<SitesResponse>

    @GET("sites/{id}")
    fun getSite(@Path("id") siteId: String): Single<SiteDetailsResponse>

    @POST("sites")
    fun saveSite(@Body request: SiteRequest): Single<SiteResponse>

    @DELETE("sites/{id}")
    fun deleteSite(@Path("id") siteId: String): Single<Response>

    /**
     * No HTTP annotation; SiteService implements it through the multipart overload below.
     */
    fun uploadPicture(siteId: String, picture: File): Single<SiteResponse>

    @Multipart
    @POST("sites/{id}/picture")
    fun uploadPicture(@Path("id") siteId: String, @Part picture: MultipartBody.Part): Single<SiteResponse>

    /**
     * The Kotlin parameter size is sent as pageSize; type and query default to null and are then
     * omitted.
     */
    @GET("clients")
    fun getClients(
        @Query("page") page: Int,
        @Query("pageSize") size: Int,
        @Query("type") type: String? = null,
        @Query("query") query: String? = null
    ): Single<ClientsResponse>

    @GET("clients/{id}")
    fun getClient(@Path("id") clientId: String): Single<ClientResponse>

    @GET("clients/{id}")
    fun getClientMap(@Path("id") clientId: String): Single<GenericMapResponse>

    @POST("clients")
    fun saveClient(@Body client: Map<String, @JvmSuppressWildcards Any?>): Single<ClientResponse>

    @DELETE("clients/{id}")
    fun deleteClient(@Path("id") clientId: String): Single<Response>
}

class SiteService : SiteServiceDao by JWService.create(JWService.Type.SERVICES, SiteServiceDao::class.java) {
    override fun uploadPicture(siteId: String, picture: File): Single<SiteResponse> =
        uploadPicture(siteId, JWService.filePart("picture", picture))
}
