/*
 * Groups six small endpoint interfaces: interventions, messages, documents, third-party smart-home
 * links, the support line, and customer validation. Each method maps one HTTP call. All but the
 * document download return an RxJava Single; downloadDocumentFile returns a Retrofit Call. Request
 * bodies here are typed request classes rather than maps.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.cisco.EngageAssistanceRequest
import com.brivemex.sdk.api.services.accessautomation.request.cisco.SendMessageRequest
import com.brivemex.sdk.api.services.accessautomation.request.intervantion.InterventionRequest
import com.brivemex.sdk.api.services.accessautomation.response.cisco.model.EngageAssistanceDTO
import com.brivemex.sdk.api.services.accessautomation.response.cisco.model.LoginDTO
import com.brivemex.sdk.api.services.accessautomation.response.cisco.model.SatInfoDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.FolderGroupDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.HelperInfoDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.homeassistant.ThirdPartySessionDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.brivemex.sdk.api.services.accessautomation.response.messages.MessagesDTO
import com.brivemex.sdk.api.services.digitalservice.request.CustomerToValidateRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Reports of the installer's interventions on access points.
 */
interface InterventionServiceDao {
    /**
     * Every filter is nullable and dropped from the URL when null, so draft and pending are sent
     * only when given; (null, null, "ap1", true, null, 0, 10) requests
     * interventions?accessPointId=ap1&draft=true&page=0&pageSize=10.
     */
    @GET("interventions")
    fun getInterventions(
        @Query("maintainer") maintainer: String?,
        @Query("customer") customer: String?,
        @Query("accessPointId") accessPointId: String?,
        @Query("draft") draft: Boolean?,
        @Query("pending") pending: Boolean?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<InterventionDTO>>

    @GET("interventions/{id}")
    fun getIntervention(@Path("id") interventionId: String): Single<ResponseItem<InterventionDTO>>

    @POST("interventions")
    fun createIntervention(@Body request: InterventionRequest): Single<ResponseItem<InterventionDTO>>

    /**
     * PUT with a full InterventionRequest, the same type createIntervention posts.
     */
    @PUT("interventions/{id}")
    fun updateIntervention(@Path("id") interventionId: String, @Body request: InterventionRequest): Single<ResponseItem<InterventionDTO>>

    @DELETE("interventions/{id}")
    fun deleteDraftIntervention(@Path("id") interventionId: String): Single<Response>
}

/**
 * The installer's messages.
 */
interface MessagesServiceDao {
    /**
     * Paging values are sent, but the reply is a single ResponseItem wrapping MessagesDTO rather
     * than ResponsePaginatedItems.
     */
    @GET("messages")
    fun getAll(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponseItem<MessagesDTO>>

    @DELETE("messages/{id}")
    fun delete(@Path("id") messageId: String): Single<Response>
}

/**
 * Documentation: folders of documents, and their files.
 */
interface DocumentsServiceDao {
    /**
     * parent is dropped when null; getDocuments below returns the same FolderGroupDTO pages and
     * adds a search term, also dropped when null.
     */
    @GET("documents/folders")
    fun getFolders(@Query("parent") parent: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<FolderGroupDTO>>

    @GET("documents")
    fun getDocuments(@Query("search") search: String?, @Query("parent") parent: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<FolderGroupDTO>>

    /**
     * Returns an InstallationDocumentDTO for the id rather than the file content.
     */
    @GET("documents/{id}/url")
    fun getDocumentUrl(@Path("id") documentId: String?): Single<ResponseItem<InstallationDocumentDTO>>

    @GET
    fun downloadDocumentFile(@Url url: String?): Call<ResponseBody>

    @GET("documents/helper")
    fun getHelperInfo(): Single<ResponseItem<HelperInfoDTO>>
}

/**
 * Smart-home assistants linked to the user's access points.
 */
interface HomeAssistantServiceDao {
    @get:GET("third-party")
    val thirdPartyList: Single<ResponseItems<ThirdPartySessionDTO>>

    @POST("third-party/authorize")
    fun authorizeThirdParty(@Query("mobileId") userId: String?, @Query("provider") provider: String?): Single<Response>

    /**
     * Path values bind by name, not position: ("m1", "p") requests third-party/p/m1, even though
     * mobileId comes first.
     */
    @DELETE("third-party/{provider}/{mobileId}")
    fun deleteThirdParty(@Path("mobileId") mobileId: String, @Path("provider") provider: String): Single<Response>

    @POST("third-party/sync")
    fun forceSync(): Single<Response>

    /**
     * The automationId argument is sent under the query name accessPointId; every argument is
     * omitted when null.
     */
    @POST("third-party/token-not-recognized")
    fun thirdPartyTokenNotRecognized(@Query("mobileId") mobileId: String?, @Query("accessPointId") automationId: String?, @Query("sessionToken") sessionToken: String?): Single<Response>
}

/**
 * The support line: video and chat assistance.
 */
interface CiscoServiceDao {
    @POST("support/login")
    fun login(): Single<ResponseItem<LoginDTO>>

    /**
     * country is omitted from the URL when null.
     */
    @GET("support/info")
    fun getSatInfo(@Query("country") country: String?): Single<ResponseItem<SatInfoDTO>>

    @POST("support/assistance")
    fun engageAssistance(@Body request: EngageAssistanceRequest): Single<ResponseItem<EngageAssistanceDTO>>

    @POST("support/messages")
    fun sendMessage(@Body request: SendMessageRequest): Single<Response>
}

/**
 * Checks of the customers allowed to buy.
 */
interface AllowListServiceDao {
    @POST("customers/to-validate")
    fun postCustomerToValidate(@Body request: CustomerToValidateRequest): Single<Response>
}
