/*
 * Declares the calls for radio transmitters on access points, their radios and radio
 * configuration, as RxJava Singles. RTXService implements the interface by delegating to the
 * object JWService.create builds for the RADIOTX type, unlike the services built for the SERVICES
 * type. It overrides only the list-taking getRadiosForAutomation, which wraps the ids in a
 * GetRadiosRequest and posts them to the radios/search endpoint. Several methods share one path
 * and differ only in the query parameters they send or how the reply is typed.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.GetRadiosRequest
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.AddRTXRequest
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.EditRTXRequest
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXAutomationDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXAutomationSearchResultDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RadioTypeDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Radio transmitters (remote controls) and their buttons on access points.
 */
@JvmSuppressWildcards
interface RTXServiceDao {

    /**
     * Each filter is dropped when null; simplyIds is sent once per element, so ["a", "b"] becomes
     * simplyIds=a&simplyIds=b. Only page and pageSize are always present.
     */
    @GET("access-points/{id}/rtx")
    fun getAccessPointRTXList(
        @Path("id") accessPointId: String,
        @Query("firmware") firmware: String?,
        @Query("boardType") boardType: String?,
        @Query("radioType") radioType: RadioTypeDTO?,
        @Query("description") description: String?,
        @Query("tbIdx") tbIdx: Int?,
        @Query("cmdIdx") cmdIdx: Int?,
        @Query("rtxIdx") rtxIdx: Int?,
        @Query("simplyIds") simplyIds: List<String>?,
        @Query("idTx") idTx: String?,
        @Query("status") status: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<RTXPaginatedResponse>

    /**
     * Same path as getAccessPointRTXList with only the status filter, and here status is required.
     */
    @GET("access-points/{id}/rtx")
    fun getRTXForAutomationByStatus(@Path("id") accessPointId: String, @Query("status") status: RTXStatusDTO, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<RTXPaginatedResponse>

    /**
     * Unpaginated: returns every match in a single ResponseItems.
     */
    @GET("access-points/{id}/rtx/all")
    fun getAllRTXForAutomationByStatus(@Path("id") automationId: String, @Query("status") status: RTXStatusDTO): Single<ResponseItems<AccessPointRTXDTO>>

    @GET("access-points/{id}/rtx/{idx}")
    fun getRTXForAutomationByIdx(@Path("id") accessPointId: String, @Path("idx") idx: Int): Single<ResponseItem<AccessPointRTXDTO>>

    @DELETE("access-points/{id}/rtx/{idx}")
    fun deleteAccessPointRTX(@Path("id") automationId: String, @Path("idx") rtxIdx: Int): Single<Response>

    /**
     * Convenience overload with no HTTP annotation. force defaults to null, which leaves it out of
     * the query. RTXService posts the ids as a GetRadiosRequest body.
     */
    fun getRadiosForAutomation(automationId: String, simplyIds: List<String>, force: Boolean? = null): Single<ResponseItems<AccessPointRadioDTO>>

    /**
     * Reads radios with POST, with the ids in the body; ("ap1", GetRadiosRequest(["a"]), null)
     * posts to access-points/ap1/radios/search with no force parameter.
     */
    @POST("access-points/{id}/radios/search")
    fun getRadiosForAutomation(@Path("id") automationId: String, @Body request: GetRadiosRequest, @Query("force") force: Boolean?): Single<ResponseItems<AccessPointRadioDTO>>

    @GET("rtx/automations/by-simply-id/{simplyId}")
    fun getRTXAutomationsBySimplyId(@Path("simplyId") simplyId: String): Single<ResponseItems<RTXAutomationSearchResultDTO>>

    @POST("access-points/{id}/radios")
    fun addRTXForAutomation(@Path("id") automationId: String, @Body addRTXRequest: AddRTXRequest): Single<ResponseItems<AccessPointRadioDTO>>

    /**
     * Same PUT path and body as the overload below, plus radioType, which is dropped when null;
     * with null both overloads send the same request.
     */
    @PUT("access-points/{id}/radios")
    fun editRTXForAutomation(@Path("id") automationId: String, @Query("radioType") radioType: RadioTypeDTO?, @Body editRTXRequest: EditRTXRequest): Single<ResponseItem<AccessPointRadioDTO>>

    @PUT("access-points/{id}/radios")
    fun editRTXForAutomation(@Path("id") automationId: String, @Body editRTXRequest: EditRTXRequest): Single<ResponseItem<AccessPointRadioDTO>>

    @POST("access-points/{id}/radio/adjust")
    fun radioAdjust(@Path("id") automationId: String): Single<Response>

    /**
     * force is required here and always sent as true or false.
     */
    @POST("access-points/{id}/radio/clear")
    fun radioClearAll(@Path("id") automationId: String, @Query("force") force: Boolean): Single<Response>

    @POST("access-points/{id}/radio/restore")
    fun radioRestore(@Path("id") automationId: String): Single<Response>

    /**
     * page and pageSize are always sent; every other filter is dropped when null.
     */
    @GET("rtx/automations")
    fun getRTXAutomationsList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("query") query: String?,
        @Query("clientId") clientId: String?,
        @Query("siteId") siteId: String?,
        @Query("address") address: String?,
        @Query("fullMemoryOnly") fullMemoryOnly: Boolean?
    ): Single<ResponsePaginatedItems<RTXAutomationDTO>>

    @GET("rtx/configuration")
    fun getConfigurationByType(@Query("firmware") firmware: String?, @Query("boardType") boardType: String?, @Query("radioType") radioType: RadioTypeDTO?): Single<ResponseItem<AccessPointRTXConfigurationDTO>>
}

/**
 * A page of an access point's transmitter buttons; total counts them all, totalRegistered the
 * active ones.
 */
class RTXPaginatedResponse : ResponsePaginatedItems<AccessPointRTXDTO>() {
    /**
     * Stays null unless the response body sets it; the items and total come from
     * ResponsePaginatedItems.
     */
    var totalRegistered: Int? = null
}

/**
 * Every member except the overload below forwards to the RADIOTX delegate, created once when the
 * service is constructed.
 */
class RTXService : RTXServiceDao by JWService.create(JWService.Type.RADIOTX, RTXServiceDao::class.java) {
    /**
     * Kotlin forbids restating the default in an override, so force still defaults to null as
     * declared on the interface.
     */
    override fun getRadiosForAutomation(automationId: String, simplyIds: List<String>, force: Boolean?): Single<ResponseItems<AccessPointRadioDTO>> =
        getRadiosForAutomation(automationId, GetRadiosRequest(simplyIds), force)
}
