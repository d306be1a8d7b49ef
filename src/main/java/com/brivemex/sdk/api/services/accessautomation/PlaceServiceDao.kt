/*
 * Declares the calls for end-user places and the access points attached to them, returning RxJava
 * Singles. PlaceService implements the interface by delegating to the object JWService.create
 * builds for the SERVICES type. It overrides only the File variant of uploadImagePlace, wrapping
 * the file in a multipart part named image before calling the annotated overload.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.request.place.ManagePlaceAccessPointsRequest
import com.brivemex.sdk.api.services.accessautomation.request.place.PlaceRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.place.PlaceResponse
import com.brivemex.sdk.api.services.accessautomation.response.place.PlacesResponse
import io.reactivex.rxjava3.core.Single
import java.io.File
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The end user's places (home, office...) and the access points in them.
 */
@JvmSuppressWildcards
interface PlaceServiceDao {
    /**
     * query defaults to null in Kotlin and is then left out of the URL; because it comes first,
     * Kotlin callers that skip it must name page and pageSize.
     */
    @GET("places")
    fun getPlaces(@Query("query") query: String? = null, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<PlacesResponse>

    @GET("places/{id}")
    fun getPlace(@Path("id") placeId: String): Single<PlaceResponse>

    @POST("places")
    fun insertPlace(@Body request: PlaceRequest): Single<PlaceResponse>

    @PUT("places/{id}")
    fun updatePlace(@Path("id") placeId: String, @Body request: PlaceRequest): Single<PlaceResponse>

    @DELETE("places/{id}")
    fun deletePlace(@Path("id") placeId: String): Single<Response>

    @GET("places/{id}/access-points")
    fun getAccessPointsForPlace(@Path("id") placeId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointsResponse>

    /**
     * Same paging and response type as getAccessPointsForPlace, but on the available-access-points
     * path.
     */
    @GET("places/{id}/available-access-points")
    fun getAvailableAccessPointsByPlace(@Path("id") placeId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointsResponse>

    /**
     * Posts a ManagePlaceAccessPointsRequest to the place's access-points collection; the reply is
     * the whole PlaceResponse, not a list of access points.
     */
    @POST("places/{id}/access-points")
    fun managePlaceAccessPoints(@Path("id") placeScId: String, @Body accessPointsRequest: ManagePlaceAccessPointsRequest): Single<PlaceResponse>

    /**
     * No HTTP annotation; PlaceService supplies it by building the part and calling the multipart
     * overload below.
     */
    fun uploadImagePlace(placeId: String, image: File): Single<PlaceResponse>

    @Multipart
    @POST("places/{id}/image")
    fun uploadImagePlace(@Path("id") placeId: String, @Part image: MultipartBody.Part): Single<PlaceResponse>
}

class PlaceService : PlaceServiceDao by JWService.create(JWService.Type.SERVICES, PlaceServiceDao::class.java) {
    /**
     * "image" is the form field name the multipart endpoint receives.
     */
    override fun uploadImagePlace(placeId: String, image: File): Single<PlaceResponse> =
        uploadImagePlace(placeId, JWService.filePart("image", image))
}
