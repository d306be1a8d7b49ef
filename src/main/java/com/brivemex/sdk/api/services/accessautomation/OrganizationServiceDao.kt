/*
 * Declares the HTTP calls for organizations, their installers, invitations and join requests, each
 * returning an RxJava Single typed by the response it parses. OrganizationService implements the
 * interface by Kotlin delegation to the object JWService.create builds for the SERVICES type. It
 * overrides just the two overloads that take plain values. One packs an email and two flags into
 * an InstallerRequest, the other wraps a File in a multipart part named logo. Both then call the
 * annotated overload, which is not overridden and so reaches the delegate. Null @Query arguments
 * are left out of the URL, as Retrofit does.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.GenericMapResponse
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.organization.ChangeInstallerPermissionPurchaseRequest
import com.brivemex.sdk.api.services.accessautomation.request.organization.InstallerRequest
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationRequest
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationResponse
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.OrganizationDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import io.reactivex.rxjava3.core.Single
import java.io.File
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Installers' organizations, their members and join requests.
 */
@JvmSuppressWildcards
interface OrganizationServiceDao {

    @GET("organizations")
    fun getOrganizations(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<OrganizationDTO>>

    @GET("organizations/{id}")
    fun getOrganization(@Path("id") organizationId: String): Single<OrganizationResponse>

    /**
     * Same endpoint as getOrganization; only the type the body is parsed into differs,
     * GenericMapResponse instead of OrganizationResponse.
     */
    @GET("organizations/{id}")
    fun getOrganizationMap(@Path("id") organizationId: String): Single<GenericMapResponse>

    @POST("organizations")
    fun createOrganizations(@Body organization: Map<String, Any?>): Single<OrganizationResponse>

    /**
     * Sends the same map-shaped body as createOrganizations with PUT to the id's path; nothing
     * here checks which keys the map holds.
     */
    @PUT("organizations/{id}")
    fun saveOrganizations(@Path("id") organizationId: String, @Body organization: Map<String, Any?>): Single<OrganizationResponse>

    @DELETE("organizations/{id}")
    fun deleteOrganization(@Path("id") organizationId: String): Single<Response>

    /**
     * Carries no HTTP annotation. OrganizationService implements it by turning the file into the
     * part named logo and calling the multipart overload below.
     */
    fun uploadLogoPicture(organizationId: String, logo: File): Single<ResponseItem<String>>

    /**
     * Sent as multipart form data with the single part passed in; the part's name and content come
     * from whoever built it, JWService.filePart in OrganizationService.
     */
    @Multipart
    @POST("organizations/{id}/logo")
    fun uploadLogoPicture(@Path("id") organizationId: String, @Part logo: MultipartBody.Part): Single<ResponseItem<String>>

    @DELETE("organizations/{id}/logo")
    fun deleteLogoPicture(@Path("id") organizationId: String): Single<Response>

    @POST("organizations/{id}/import-data")
    fun importData(@Path("id") organizationId: String): Single<Response>

    /**
     * role and query are optional filters dropped when null, while page and pageSize are always
     * sent; ("o1", null, "x", 0, 20) requests
     * organizations/o1/installers?query=x&page=0&pageSize=20.
     */
    @GET("organizations/{id}/installers")
    fun getInstallers(
        @Path("id") organizationId: String,
        @Query("role") role: String?,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<UserDTO>>

    /**
     * query and organizationId are each omitted from the URL when null, so passing both as null
     * sends only the paging values.
     */
    @GET("installers")
    fun searchInstallers(
        @Query("query") query: String?,
        @Query("organizationId") organizationId: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<UserDTO>>

    /**
     * Only radius is required; latitude and longitude are omitted when null. The reply is a flat
     * ResponseItems list, not a page.
     */
    @GET("installers/nearby")
    fun getNearbyInstallersAndOrganizations(
        @Query("radius") radiusInKilometers: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<ResponseItems<NearbyInstallerOrOrganizationDTO>>

    @GET("installers/uuidms-to-delete")
    fun getInstallerUuidmsToDelete(@Query("userId") userId: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<InstallerUuidmToDeleteDTO>>

    /**
     * Convenience overload with no HTTP annotation; OrganizationService packs the email and both
     * flags, in this order, into an InstallerRequest and posts it with the overload below.
     */
    fun addInstaller(organizationId: String, email: String, organizationOwner: Boolean, dataAccess: Boolean): Single<Response>

    @POST("organizations/{id}/installers")
    fun addInstaller(@Path("id") organizationId: String, @Body request: InstallerRequest): Single<Response>

    @DELETE("organizations/{id}/installers/{userId}")
    fun deleteInstaller(@Path("id") organizationId: String, @Path("userId") userId: String): Single<Response>

    /**
     * installerAdmin is always sent as true or false; isAllowedToSeeAutomations is sent only when
     * non-null, so null leaves it out of the request.
     */
    @PATCH("organizations/{id}/installers/{userId}/role")
    fun changeInstallerRole(
        @Path("id") organizationId: String,
        @Path("userId") userId: String,
        @Query("installerAdmin") installerAdmin: Boolean,
        @Query("isAllowedToSeeAutomations") isAllowedToSeeAutomations: Boolean?
    ): Single<Response>

    @PATCH("organizations/{id}/installers/{userId}/owner")
    fun changeInstallerAdminOwner(@Path("id") organizationId: String, @Path("userId") userId: String): Single<Response>

    @PATCH("organizations/{id}/installers/{userId}/purchase-permissions")
    fun changeInstallerPermissionPurchase(@Path("id") organizationId: String, @Path("userId") userId: String, @Body request: ChangeInstallerPermissionPurchaseRequest): Single<Response>

    /**
     * The new visibility travels as a query flag on the PATCH, not in a body.
     */
    @PATCH("organizations/{id}/installers/{userId}/visibility")
    fun makeAllSitesAndAutomationsVisible(@Path("id") organizationId: String, @Path("userId") userId: String, @Query("visible") visible: Boolean): Single<Response>

    @GET("organizations/{id}/pending-installers")
    fun getPendingInstallers(@Path("id") organizationId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<OrganizationDTO>>

    /**
     * The id here is an invitation id on the organization-invitations path, not an organization
     * id.
     */
    @DELETE("organization-invitations/{id}")
    fun revokeInstallerInvitation(@Path("id") invitationId: String): Single<Response>

    @GET("organizations/{id}/requests")
    fun getRequestsOrganization(@Path("id") organizationId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<OrganizationRequest>>

    /**
     * Takes the id of an organization request on the organization-requests path, not an
     * organization id.
     */
    @POST("organization-requests/{id}/resend")
    fun resendInvite(@Path("id") requestId: String): Single<Response>
}

/**
 * A phone (uuidm) an installer leaving an organization must be removed from, on an access point.
 */
class InstallerUuidmToDeleteDTO(val accessPointId: String, val uuidmToRemove: List<String>)

/**
 * Every member not overridden here forwards to the delegate from JWService.create, which is
 * evaluated once when the service is constructed.
 */
class OrganizationService : OrganizationServiceDao by JWService.create(JWService.Type.SERVICES, OrganizationServiceDao::class.java) {
    /**
     * Calls the InstallerRequest overload on this, which is not overridden and therefore reaches
     * the delegate.
     */
    override fun addInstaller(organizationId: String, email: String, organizationOwner: Boolean, dataAccess: Boolean): Single<Response> =
        addInstaller(organizationId, InstallerRequest(email, organizationOwner, dataAccess))

    /**
     * The part name "logo" is the form field name the multipart endpoint receives.
     */
    override fun uploadLogoPicture(organizationId: String, logo: File): Single<ResponseItem<String>> =
        uploadLogoPicture(organizationId, JWService.filePart("logo", logo))
}
