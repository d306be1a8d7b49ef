/*
 * Declares the HTTP calls for access points as methods with Retrofit annotations that return
 * RxJava Singles, plus a few methods without annotations that take plain arguments.
 * AccessPointService, at the end, is the implementation the factory hands out. It forwards every
 * method it does not override to the client JWService.create builds for the SERVICES server. It
 * implements each method without annotations by turning its arguments (a File, or a payload with a
 * plugin) into what an annotated method takes, then calling that method. The small classes after
 * the interface are response shapes used by some of its methods.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.GenericMapResponse
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentReplacementRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointCreateConfigurationRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointHandleJPBoxRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointHandlePairInstallerRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointPairInstallerRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUpdateResponse
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUserRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddAccessRightToDeviceRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.ChangeWarrantyRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.CreateMaintenanceReportRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EditWhitelistRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.EvalBlockedFlagForFirmwareRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttMessageRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RadioInfoRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUpdateRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetUpdateFirmwareMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointRemoteControlSettingsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.SendOTKRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointCommandsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointComponentStandardTypeResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointComponentsReplacementResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointInstallationStatusResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointOnlineStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointParametersPaginatedResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointTypeResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointTypesResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointWhitelistItemResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsNewResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.CheckNonDorroDorPointComponentsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.EvalBlockedFlagForFirmwareResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.NewIdResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.PairInstallerDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.RemoveUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessIdDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommandGroupDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointMonitoringPageDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointNotificationDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterGroupDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterHistoryItemDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointPostInstallationFieldDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MaintenanceReportDetailDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.MyWhitelistedUserAndUuidmDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.PaginatedWhitelistUserDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.SynchWhitelistForAccessPointResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserAndUuidmsDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUuidmAndPublicKeyDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXConfigurationDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentResponse
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.user.request.DeleteUser
import io.reactivex.rxjava3.core.Single
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Access points: their data, components, documents, whitelist (who may open them), and the
 * commands the cloud relays to them.
 */
@JvmSuppressWildcards
interface AccessPointServiceDao : AccessPointTypesDao {

    @GET("access-points")
    fun getAccessPoints(
        @Query("searchPattern") searchPattern: String? = null,
        @Query("category") category: AccessPointDTO.Category? = null,
        @Query("typology") typology: AccessPointDTO.Typology? = null,
        @Query("isDisabled") isDisabled: Boolean? = null,
        @Query("inError") inError: Boolean? = null,
        @Query("isOnline") isOnline: Boolean? = null,
        @Query("isSmart") isSmart: Boolean? = null,
        @Query("installationStatus") installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = null,
        @Query("clientId") clientId: String? = null,
        @Query("siteId") siteId: String? = null,
        @Query("deviceId") deviceId: String? = null,
        @Query("organizationId") organizationId: String? = null,
        @Query("dateFrom") dateFrom: String? = null,
        @Query("dateTo") dateTo: String? = null,
        @Query("isOnlyManager") isOnlyManager: Boolean? = null,
        @Query("description") description: String? = null,
        @Query("supplierName") supplierName: String? = null,
        @Query("manufacturer") manufacturer: AccessPointDTO.Manufacturer? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("radius") radius: Int? = null,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 0
    ): Single<AccessPointsResponse>

    /**
     * The access points of the installer's warranties list: by name, warranty started or not,
     * customer, access point name and site. isInternetNeeded is the SDK's own flag (whether the
     * call may wait for the network), not sent.
     */
    fun getAccessPoints(
        name: String?,
        isInternetNeeded: Boolean,
        isWarrantyStarted: Boolean?,
        page: Int,
        size: Int,
        customerIds: String?,
        accessPointNames: String?,
        siteId: String?
    ): Single<AccessPointsResponse>

    /**
     * Target of the warranties overload of getAccessPoints. Free text goes in searchPattern, while
     * the access point name goes in a separate name key. Null filters are omitted; page and
     * pageSize are always sent.
     */
    @GET("access-points")
    fun getAccessPointsForWarranties(
        @Query("searchPattern") searchPattern: String?,
        @Query("isWarrantyStarted") isWarrantyStarted: Boolean?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("clientId") clientId: String?,
        @Query("name") accessPointName: String?,
        @Query("siteId") siteId: String?
    ): Single<AccessPointsResponse>

    /**
     * Returns the same response type as getAccessPoints, read from the whitelisted sub-path. All
     * four arguments are required, but a null searchPattern or isDisabled is left out of the
     * query.
     */
    @GET("access-points/whitelisted")
    fun getWhitelistedAccessPoints(
        @Query("searchPattern") searchPattern: String?,
        @Query("isDisabled") isDisabled: Boolean?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<AccessPointsResponse>

    /**
     * Unlike the other lists, this one answers with AccessPointsNewResponse.
     */
    @GET("access-points/new")
    fun getAccessPointsNew(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointsNewResponse>

    /**
     * The path itself selects the access points without a place; only paging is sent.
     */
    @GET("access-points/without-place")
    fun getAccessPointsWithoutPlace(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointsResponse>

    @GET("access-points/{id}")
    fun getAccessPoint(@Path("id") accessPointId: String): Single<AccessPointDetailsResposne>

    @POST("access-points")
    fun insertAccessPoint(@Body request: AccessPointRequest): Single<AccessPointDetailsResposne>

    /**
     * This sends the same AccessPointRequest body as insertAccessPoint and gets the same details
     * response. Only the path differs.
     */
    @POST("access-points/non-smart")
    fun insertNonDorroDorPoint(@Body request: AccessPointRequest): Single<AccessPointDetailsResposne>

    /**
     * Changes only the remote-control settings, but takes a whole AccessPointRequest as the body.
     * accessPointId is nullable in the signature, yet Retrofit cannot fill {id} with null, so
     * callers need a real id.
     */
    @PATCH("access-points/{id}/remote-control-settings")
    fun updateAccessPointRemoteControlSettings(@Path("id") accessPointId: String?, @Body request: AccessPointRequest): Single<AccessPointDetailsResposne>

    /**
     * A POST with no body. The new access id arrives as the item, and getAccessPointByAccessId
     * below looks an access point up by such an id.
     */
    @POST("access-ids")
    fun generateAccessId(): Single<ResponseItem<AccessIdDTO>>

    @GET("access-points/by-access-id/{accessId}")
    fun getAccessPointByAccessId(@Path("accessId") accessId: String): Single<AccessPointDetailsResposne>

    /**
     * PUT sends the full AccessPointRequest for the access point. The PATCH calls nearby each
     * change one aspect only.
     */
    @PUT("access-points/{id}")
    fun updateAccessPoint(@Path("id") accessPointId: String, @Body request: AccessPointRequest): Single<AccessPointDetailsResposne>

    /**
     * siteId travels as a query value. When it is null the request carries no siteId at all.
     */
    @PATCH("access-points/{id}/site")
    fun updateAccessPointSite(@Path("id") accessPointId: String, @Query("siteId") siteId: String?): Single<AccessPointDetailsResposne>

    /**
     * automationId and accessPointId fill the same {id} segment across these methods.
     */
    @PATCH("access-points/{id}/ble-fields")
    fun updateAccessPointForBleFields(@Path("id") automationId: String, @Body request: UpdateAccessPointForBLERequest): Single<Response>

    /**
     * hasRadio is a non-null Boolean, so it is always sent, as hasRadio=true or hasRadio=false.
     */
    @PATCH("access-points/{id}/radio-presence")
    fun updateAccessPointRadioPresence(@Path("id") accessPointId: String, @Query("hasRadio") hasRadio: Boolean): Single<Response>

    @PATCH("access-points/{id}/radio-info")
    fun updateAccessPointRadioInfo(@Path("id") automationId: String, @Body request: RadioInfoRequest): Single<Response>

    /**
     * Sends the full AccessPointRequest with the transformed-to-smart notice and returns the
     * updated details.
     */
    @POST("access-points/{id}/transformed-to-smart")
    fun notifyNonSmartTransformedToSmart(@Path("id") accessPointId: String, @Body request: AccessPointRequest): Single<AccessPointDetailsResposne>

    /**
     * A POST with no body: only the id in the path goes out.
     */
    @POST("access-points/{id}/installation-completed")
    fun notifyAccessPointInstallationCompleted(@Path("id") accessPointId: String): Single<Response>

    @GET("access-points/{id}/installation-status")
    fun getAccessPointInstallationStatus(@Path("id") accessPointId: String): Single<AccessPointInstallationStatusResponse>

    /**
     * The online status arrives as the single item of the envelope.
     */
    @GET("access-points/{id}/status")
    fun getAccessPointStatus(@Path("id") accessPointId: String): Single<ResponseItem<AccessPointOnlineStatusDTO>>

    /**
     * The body's type is AccessPointUpdateResponse even though it is sent. The reply is a bare
     * Response.
     */
    @POST("access-points/{id}/firmware-update-authorization")
    fun authorizeAccessPointUpdate(@Path("id") accessPointId: String, @Body request: AccessPointUpdateResponse): Single<Response>

    /**
     * Board and accessory firmwares come from sibling paths. accessoryCode is left out when null,
     * and each page arrives inside ResponsePaginatedItems.page.
     */
    @GET("access-points/{id}/available-firmwares/board")
    fun getAccessPointAvailableFirmwaresForBoard(@Path("id") accessPointId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<AccessPointAvailableFirmwareDTO>>

    @GET("access-points/{id}/available-firmwares/accessories")
    fun getAccessPointAvailableFirmwaresForAccessory(@Path("id") accessPointId: String, @Query("accessoryCode") accessoryCode: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<AccessPointAvailableFirmwareDTO>>

    /**
     * Same body type as requestAccessPointFirmware below, but this one returns only a bare
     * Response. The firmware itself comes from requestAccessPointFirmware, as the urlPayloads of
     * FirmwarePayloadsDTO.
     */
    @POST("access-points/{id}/firmware-update")
    fun requestAccessPointUpdate(@Path("id") accessPointId: String, @Body request: AccessPointUpdateRequest): Single<Response>

    /**
     * urlPayloads is nullable in FirmwarePayloadsDTO, so an empty answer may come as null rather
     * than as an empty list.
     */
    @POST("access-points/{id}/firmware")
    fun requestAccessPointFirmware(@Path("id") accessPointId: String, @Body request: AccessPointUpdateRequest): Single<ResponseItem<FirmwarePayloadsDTO>>

    @get:GET("access-points/remote-control-settings")
    val accessPointsRemoteControlSettings: Single<ResponseItems<AccessPointRemoteControlSettingsDTO>>

    /**
     * Sends the firmware details in the body and reads back the evaluated blocked flag.
     */
    @POST("access-points/firmware-blocked-flag")
    fun evalBlockedFlagForFirmware(@Body request: EvalBlockedFlagForFirmwareRequest): Single<EvalBlockedFlagForFirmwareResponse>

    // Types, components and documents

    @GET("access-point-types/{id}")
    fun getAccessPointType(@Path("id") typeId: String): Single<ResponseItem<AccessPointTypeDTO>>

    /**
     * Overloads the by-id getAccessPointType. This one searches by category, board type,
     * configuration and firmware, omits each null value, and returns one match as the item.
     */
    @GET("access-point-types/search")
    fun getAccessPointType(
        @Query("category") category: String?,
        @Query("boardType") boardType: String?,
        @Query("configuration") configuration: String?,
        @Query("firmware") firmware: String?
    ): Single<ResponseItem<AccessPointTypeDTO>>

    /**
     * The wizard for an access point arrives as a single item.
     */
    @GET("access-points/{id}/wizard")
    fun getAccessPointWizard(@Path("id") accessPointId: String): Single<ResponseItem<AccessPointWizardDTO>>

    /**
     * typology and category are Strings here, not the AccessPointDTO enums that getAccessPoints
     * takes. Null ones are left out.
     */
    @GET("access-point-types/non-smart")
    fun getNonSmartTypes(@Query("typology") typology: String?, @Query("category") category: String?): Single<AccessPointTypeResponse>

    /**
     * The component type names come back as plain strings in items.
     */
    @GET("access-points/{id}/component-types")
    fun getComponentTypesForAutomation(@Path("id") accessPointId: String): Single<ResponseItems<String>>

    /**
     * A null code or onlyProductCode is left out of the query.
     */
    @GET("components/standard-type")
    fun getAccessPointComponentStandardType(@Query("code") code: String?, @Query("onlyProductCode") onlyProductCode: Boolean?): Single<AccessPointComponentStandardTypeResponse>

    /**
     * Adding and deleting a component both answer with the installation status, so the caller gets
     * the updated status in the same round trip.
     */
    @POST("access-points/{id}/components")
    fun insertAccessPointComponent(@Path("id") accessPointId: String, @Body request: AccessPointComponentRequest): Single<AccessPointInstallationStatusResponse>

    @DELETE("access-points/{id}/components/{componentId}")
    fun deleteAccessPointComponent(@Path("id") accessPointId: String, @Path("componentId") componentId: String): Single<AccessPointInstallationStatusResponse>

    /**
     * Replacements go in one request body and come back as their own response type.
     */
    @POST("access-points/{id}/components-replacement")
    fun replaceAccessPointComponents(@Path("id") accessPointId: String, @Body request: AccessPointComponentReplacementRequest): Single<AccessPointComponentsReplacementResponse>

    /**
     * Both checks pass the configuration to test as a query value. The configuration check answers
     * with a bare Boolean item.
     */
    @GET("access-points/{id}/non-smart-components-check")
    fun checkNonSmartComponents(@Path("id") accessPointId: String, @Query("configuration") configuration: String?): Single<ResponseItem<CheckNonDorroDorPointComponentsDTO>>

    @GET("access-points/{id}/non-smart-configuration-check")
    fun checkNonSmartConfiguration(@Path("id") accessPointId: String, @Query("configuration") configuration: String?): Single<ResponseItem<Boolean>>

    /**
     * Has no annotation; AccessPointService implements it by wrapping the File into a multipart
     * part and calling the annotated overload below.
     */
    fun uploadAccessPointComponentPicture(accessPointId: String, componentId: String, picture: File): Single<AccessPointInstallationStatusResponse>

    @Multipart
    @POST("access-points/{id}/components/{componentId}/picture")
    fun uploadAccessPointComponentPicture(@Path("id") accessPointId: String, @Path("componentId") componentId: String, @Part picture: MultipartBody.Part): Single<AccessPointInstallationStatusResponse>

    /**
     * Has no annotation; AccessPointService builds the part from the File and calls the annotated
     * overload below.
     */
    fun uploadAccessPointPicture(accessPointId: String, picture: File): Single<Response>

    /**
     * The multipart form upload that the File overload above ends in.
     */
    @Multipart
    @POST("access-points/{id}/pictures")
    fun uploadAccessPointPicture(@Path("id") accessPointId: String, @Part picture: MultipartBody.Part): Single<Response>

    /**
     * position is an Int path segment. Example: position 2 deletes access-points/{id}/pictures/2.
     */
    @DELETE("access-points/{id}/pictures/{position}")
    fun deleteAccessPointPicture(@Path("id") accessPointId: String, @Path("position") position: Int): Single<Response>

    /**
     * index is sent as the defaultPictureIndex query value.
     */
    @PATCH("access-points/{id}/default-picture")
    fun setAccessPointDefaultPicture(@Path("id") accessPointId: String, @Query("defaultPictureIndex") index: Int): Single<Response>

    /**
     * A PATCH with no body. Only the path's id and action are sent.
     */
    @PATCH("access-points/{id}/ignore-available-firmwares")
    fun ignoreAccessPointAvailableFirmwares(@Path("id") accessPointId: String): Single<Response>

    /**
     * Disabling is a bodiless PATCH, while deleteAccessPoint below removes the resource with
     * DELETE.
     */
    @PATCH("access-points/{id}/disabled")
    fun disableAccessPoint(@Path("id") accessPointId: String): Single<Response>

    @DELETE("access-points/{id}")
    fun deleteAccessPoint(@Path("id") accessPointId: String): Single<Response>

    /**
     * The radio configuration arrives as a single item.
     */
    @GET("access-points/{id}/radio-configuration")
    fun getAccessPointRadioConfiguration(@Path("id") accessPointId: String): Single<ResponseItem<AccessPointRTXConfigurationDTO>>

    /**
     * Has no annotation; fileName and mimeType, both nullable, are passed on to JWService.filePart
     * with the part name document.
     */
    fun uploadAccessPointDocument(accessPointId: String, document: File, fileName: String?, mimeType: String?): Single<Response>

    /**
     * The multipart upload that the File overload above ends in.
     */
    @Multipart
    @POST("access-points/{id}/documents")
    fun uploadAccessPointDocument(@Path("id") accessPointId: String, @Part document: MultipartBody.Part): Single<Response>

    @DELETE("access-points/{id}/documents/{documentId}")
    fun deleteAccessPointDocument(@Path("id") accessPointId: String, @Path("documentId") documentId: String): Single<Response>

    /**
     * Installation documents come in their own response type. The general document list below uses
     * the generic paginated envelope.
     */
    @GET("access-points/{id}/installation-documents")
    fun getAccessPointInstallationDocuments(@Path("id") accessPointId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<InstallationDocumentResponse>

    @GET("access-points/{id}/documents")
    fun getAccessPointsDocuments(@Path("id") accessPointId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<CommonDocumentDTO>>

    /**
     * The post-installation fields come back as a list, and saveAccessPointPostInstallationFields
     * sends them back as a map.
     */
    @GET("access-points/{id}/post-installation-fields")
    fun getAccessPointPostInstallationFields(@Path("id") accessPointId: String): Single<ResponseItems<AccessPointPostInstallationFieldDTO>>

    @PUT("access-points/{id}/post-installation-fields")
    fun saveAccessPointPostInstallationFields(@Path("id") accessPointId: String, @Body fields: Map<String, Any?>): Single<Response>

    // Parameters, commands and monitoring

    @GET("access-points/{id}/parameters")
    fun getAccessPointParameters(@Path("id") accessPointId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointParametersPaginatedResponse>

    /**
     * Overload that takes no access point: the parameters for a board type and firmware, in the
     * same paginated response type as the per-access-point call.
     */
    @GET("parameters")
    fun getAccessPointParameters(@Query("boardType") boardType: String?, @Query("firmware") firmware: String?): Single<AccessPointParametersPaginatedResponse>

    /**
     * Returns ParametersHistoryResponse, declared below the interface.
     */
    @GET("access-points/{id}/parameters-history")
    fun getAccessPointParametersHistory(@Path("id") accessPointId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ParametersHistoryResponse>

    /**
     * Groups are requested per manufacturer. A null manufacturer is left out of the query.
     */
    @GET("parameter-groups")
    fun getAccessPointParameterGroups(@Query("manufacturer") manufacturer: AccessPointDTO.Manufacturer?): Single<ResponseItems<AccessPointParameterGroupDTO>>

    /**
     * A null group leaves that filter out, and every group's commands are requested.
     */
    @GET("access-points/{id}/commands")
    fun getAccessPointCommands(@Path("id") accessPointId: String, @Query("group") group: String?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<AccessPointCommandsResponse>

    /**
     * Like the parameters overload, this command list needs no access point: boardType and
     * firmware select it.
     */
    @GET("commands")
    fun getAccessPointCommands(@Query("boardType") boardType: String?, @Query("firmware") firmware: String?): Single<AccessPointCommandsResponse>

    /**
     * Command groups follow the same per-manufacturer query as parameter groups.
     */
    @GET("command-groups")
    fun getAccessPointCommandGroups(@Query("manufacturer") manufacturer: AccessPointDTO.Manufacturer?): Single<ResponseItems<AccessPointCommandGroupDTO>>

    /**
     * deviceFirmware is a third filter beside the board's firmware. Each null one is left out.
     */
    @GET("monitoring")
    fun getAccessPointMonitoring(@Query("boardType") boardType: String?, @Query("firmware") firmware: String?, @Query("deviceFirmware") deviceFirmware: String?): Single<ResponseItems<AccessPointMonitoringPageDTO>>

    /**
     * A null onlyActive leaves the filter out of the query.
     */
    @GET("access-points/{id}/notifications")
    fun getAccessPointNotifications(@Path("id") accessPointId: String, @Query("onlyActive") onlyActive: Boolean?, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<AccessPointNotificationDTO>>

    /**
     * Sends [payload] to the access point through the cloud, as the phone [uuidm], sealed by
     * [endToEndSecurityPlugin] when there is one.
     */
    fun sendAccessPointMqttMessage(id: String, uuidm: String?, payload: MqttRequestPayload, endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?): Single<Response>

    /**
     * As sendAccessPointMqttMessage, for a third party's command with its session token.
     */
    fun sendAccessPointMqttMessage(id: String, uuidm: String?, payload: MqttRequestPayload, endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?, sessionToken: String?): Single<Response>

    /**
     * The annotated form that the two overloads above end in. It posts the finished
     * MqttMessageRequest to the access point's mqtt path.
     */
    @POST("access-points/{id}/mqtt")
    fun sendAccessPointMqttMessage(@Path("id") id: String, @Body request: MqttMessageRequest): Single<Response>

    // Maintenance reports, configurations, warranty

    @POST("access-points/{id}/maintenance-reports")
    fun createMaintenanceReport(@Path("id") accessPointId: String, @Body request: CreateMaintenanceReportRequest): Single<Response>

    /**
     * The reports list is paged. getMaintenanceReport below reads one report's detail by reportId
     * under the same access point.
     */
    @GET("access-points/{id}/maintenance-reports")
    fun getMaintenanceReports(@Path("id") accessPointId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<MaintenanceReportDTO>>

    @GET("access-points/{id}/maintenance-reports/{reportId}")
    fun getMaintenanceReport(@Path("id") accessPointId: String, @Path("reportId") reportId: String): Single<ResponseItem<MaintenanceReportDetailDTO>>

    /**
     * Every filter defaults to null and is omitted when null. page and pageSize have no default
     * and come after the defaulted ones, so a Kotlin caller names them. Example:
     * getAccessPointConfigurations(siteScId = "s1", page = 1, pageSize = 20) sends
     * siteId=s1&page=1&pageSize=20. Several Kotlin names differ from their keys, such as
     * firmwareRevision, which is sent as firmware.
     */
    @GET("configurations")
    fun getAccessPointConfigurations(
        @Query("name") name: String? = null,
        @Query("date") date: String? = null,
        @Query("siteId") siteScId: String? = null,
        @Query("accessPointId") accessPointScId: String? = null,
        @Query("clientId") clientScId: String? = null,
        @Query("manufacturer") manufacturer: AccessPointDTO.Manufacturer? = null,
        @Query("category") category: AccessPointDTO.Category? = null,
        @Query("typology") accessPointType: AccessPointDTO.Typology? = null,
        @Query("boardType") boardType: String? = null,
        @Query("configuration") configuration: String? = null,
        @Query("firmware") firmwareRevision: String? = null,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<ResponsePaginatedItems<AccessPointConfigurationDTO>>

    /**
     * Creates a configuration from its request body, separately from the import upload below.
     */
    @POST("configurations")
    fun createAccessPointConfiguration(@Body request: AccessPointCreateConfigurationRequest): Single<Response>

    /**
     * scId fills the {id} path segment of the configuration to delete.
     */
    @DELETE("configurations/{id}")
    fun deleteAccessPointConfiguration(@Path("id") scId: String): Single<Response>

    /**
     * Has no annotation. fileName goes into the file part, while name is sent as a query value.
     */
    fun uploadAccessPointConfiguration(accessPointId: String, file: File, fileName: String?, name: String?): Single<Response>

    /**
     * accessPointId is a query value here, not a path segment, because the import path is not
     * under an access point.
     */
    @Multipart
    @POST("configurations/import")
    fun uploadAccessPointConfiguration(@Query("accessPointId") accessPointId: String, @Query("name") name: String?, @Part file: MultipartBody.Part): Single<Response>

    /**
     * Returns a raw Call<ResponseBody> instead of a Single. The caller runs it with execute or
     * enqueue, reads the exported bytes, and closes the ResponseBody afterwards, as OkHttp
     * requires.
     */
    @GET("configurations/{id}/export-json")
    fun exportJSONAccessPointConfiguration(@Path("id") id: String?, @Query("language") languageCode: String?): Call<ResponseBody>

    /**
     * Same as the JSON export, but for a PDF. languageCode is sent as language and omitted when
     * null.
     */
    @GET("configurations/{id}/export-pdf")
    fun exportPDFAccessPointConfiguration(@Path("id") id: String?, @Query("language") languageCode: String?): Call<ResponseBody>

    /**
     * The new warranty date travels in ChangeWarrantyRequest; closing and the warranty event below
     * send no body.
     */
    @PATCH("access-points/{id}/warranty")
    fun changeWarrantyDate(@Path("id") accessPointId: String, @Body request: ChangeWarrantyRequest): Single<Response>

    @POST("access-points/{id}/warranty/close")
    fun closeWarranty(@Path("id") accessPointId: String): Single<Response>

    @POST("access-points/{id}/warranty/event")
    fun createWarrantyEvent(@Path("id") accessPointId: String): Single<Response>

    /**
     * Has no annotation. The File becomes a part named picture, while componentIds and isSell stay
     * query values.
     */
    fun uploadComponentsWarrantyPicture(accessPointId: String, componentIds: List<String>, picture: File, isSell: Boolean): Single<Response>

    @Multipart
    @POST("access-points/{id}/components/warranty-picture")
    fun uploadComponentsWarrantyPicture(@Path("id") accessPointId: String, @Query("componentIds") componentIds: List<String>, @Query("isSell") isSell: Boolean, @Part picture: MultipartBody.Part): Single<Response>

    /**
     * A PUT of an AccessPointComponentRequest, either to one component's documents or, below, to
     * all the components' documents at once.
     */
    @PUT("access-points/{id}/components/{componentId}/documents")
    fun loadComponentDocuments(@Path("id") accessPointId: String, @Path("componentId") componentId: String, @Body component: AccessPointComponentRequest): Single<Response>

    @PUT("access-points/{id}/components/documents")
    fun loadComponentsDocuments(@Path("id") accessPointId: String, @Body request: AccessPointComponentRequest): Single<Response>

    // Whitelist and users

    @GET("access-points/{id}/whitelist")
    fun getWhitelist(
        @Path("id") accessPointId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchPattern") searchPattern: String?,
        @Query("withMyUser") withMyUser: Boolean?
    ): Single<ResponseItem<PaginatedWhitelistUserDTO>>

    /**
     * Adds an entry by posting a PublicKeyRequest. Edits below use an AccessPointUserRequest or an
     * EditWhitelistRequest instead.
     */
    @POST("access-points/{id}/whitelist")
    fun addAccessPointWhitelistItem(@Path("id") accessPointId: String, @Body publicKeyRequest: PublicKeyRequest): Single<AccessPointWhitelistItemResponse>

    @PUT("access-points/{id}/whitelist")
    fun editAccessPointWhitelistItem(@Path("id") scId: String, @Body request: AccessPointUserRequest): Single<AccessPointWhitelistItemResponse>

    /**
     * The organization-wide edit has its own path and EditWhitelistRequest body.
     */
    @PUT("access-points/{id}/whitelist/organization")
    fun editAccessPointWhitelistForOrganization(@Path("id") scId: String, @Body request: EditWhitelistRequest): Single<AccessPointWhitelistItemResponse>

    /**
     * Removal names the entry under the access point. deleteWhitelistedUserMobile works on a
     * whitelist id and a phone, without the access point in the path.
     */
    @DELETE("access-points/{id}/whitelist/{whitelistId}")
    fun removeAccessPointsWhiteListItem(@Path("id") accessPointId: String, @Path("whitelistId") whitelistId: String): Single<RemoveUserForAccessPointResponse>

    /**
     * withPublicKeys is a non-null Boolean and always sent. mobileId and browserId are left out
     * when null.
     */
    @GET("access-points/{id}/whitelist/mine")
    fun getMyWhitelistedUserAndUuidm(
        @Path("id") accessPointId: String,
        @Query("mobileId") mobileId: String?,
        @Query("browserId") browserId: String?,
        @Query("withPublicKeys") withPublicKeys: Boolean
    ): Single<ResponseItem<MyWhitelistedUserAndUuidmDTO>>

    /**
     * Asks by bleMacAddress instead of mobileId, and answers with a list of
     * WhitelistedUuidmAndPublicKeyDTO items.
     */
    @GET("access-points/{id}/whitelist/mine/uuidms")
    fun getMyUuidmAndPublicKey(
        @Path("id") accessPointId: String,
        @Query("bleMacAddress") bleMacAddress: String?,
        @Query("browserId") browserId: String?,
        @Query("withPublicKeys") withPublicKeys: Boolean
    ): Single<ResponseItems<WhitelistedUuidmAndPublicKeyDTO>>

    /**
     * One page of a whitelisted user's phones. skipExcluded: this phone's id, returned apart as
     * myDevice; findMobile / findAuthorized / findNotAssociatedAr narrow the list to phones, to
     * authorized ones, to those without an access right; skipMobiles is what the callers name
     * withPublicKeys (sent as such): each phone's public key with it (the trusted devices list passes true).
     */
    @GET("access-points/{id}/whitelist/{userId}/uuidms")
    fun getUuidms(
        @Path("id") accessPointId: String,
        @Path("userId") userId: String?,
        @Query("page") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("skipExcluded") skipExcluded: String? = null,
        @Query("findMobile") findMobile: Boolean? = null,
        @Query("findAuthorized") findAuthorized: Boolean? = null,
        @Query("findNotAssociatedAr") findNotAssociatedAr: Boolean? = null,
        @Query("withPublicKeys") skipMobiles: Boolean? = null
    ): Single<ResponseItem<WhitelistedUserAndUuidmsDTO>>

    /**
     * The organization's uuidms come back as plain strings in a page.
     */
    @GET("access-points/{id}/organizations/{organizationId}/uuidms")
    fun getOrganizationUuidms(@Path("id") accessPointId: String, @Path("organizationId") organizationId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<String>>

    /**
     * The result's removeUuidmFromDevice is a nullable Boolean, so callers handle null as well as
     * true and false.
     */
    @DELETE("whitelist/{whitelistId}/uuidms/{uuidm}")
    fun deleteWhitelistedUserMobile(@Path("whitelistId") whitelistId: String, @Path("uuidm") uuidm: String): Single<ResponseItem<AccessPointRemoveUuidmResult>>

    /**
     * Access rights hang off a whitelist entry and one of its uuidms. Removal names the right by
     * productId in the path.
     */
    @POST("whitelist/{whitelistId}/uuidms/{uuidm}/access-rights")
    fun addAccessRightToDevice(@Path("whitelistId") whitelistId: String, @Path("uuidm") uuidm: String, @Body request: AddAccessRightToDeviceRequest): Single<Response>

    @DELETE("whitelist/{whitelistId}/uuidms/{uuidm}/access-rights/{productId}")
    fun deleteAccessRightFromDevice(@Path("whitelistId") whitelistId: String, @Path("uuidm") uuidm: String, @Path("productId") productId: String): Single<Response>

    /**
     * role is a non-null UserDTO.Role and is always sent as a query value.
     */
    @POST("access-points/{id}/sync/user/{userId}")
    fun syncUserForAccessPoint(@Path("id") accessPointId: String, @Path("userId") userId: String?, @Query("role") role: UserDTO.Role): Single<SynchUserForAccessPointResponse>

    /**
     * idOrg fills the {organizationId} segment.
     */
    @POST("access-points/{id}/sync/organization/{organizationId}")
    fun syncOrganizationForAccessPoint(@Path("id") accessPointId: String, @Path("organizationId") idOrg: String): Single<SynchUserForAccessPointResponse>

    /**
     * A POST with no body that syncs the whole whitelist of the access point.
     */
    @POST("access-points/{id}/sync/whitelist")
    fun synchAllWhitelist(@Path("id") accessPointId: String): Single<SynchWhitelistForAccessPointResponse>

    @HTTP(method = "DELETE", path = "access-points/{id}/end-users", hasBody = true)
    fun removeEndUserFromAccessPoint(@Path("id") scId: String, @Body request: AccessPointUserRequest): Single<RemoveUserForAccessPointResponse>

    /**
     * Same DELETE-with-body form as above, on the installer-manager path.
     */
    @HTTP(method = "DELETE", path = "access-points/{id}/end-users/by-installer-manager", hasBody = true)
    fun removeEndUserFromAccessPointForInstallerManager(@Path("id") scId: String, @Body request: AccessPointUserRequest): Single<RemoveUserForAccessPointResponse>

    // Installers

    @HTTP(method = "DELETE", path = "access-points/{id}/installers", hasBody = true)
    fun deleteInstaller(@Path("id") accessPointId: String, @Body user: DeleteUser): Single<NewIdResponse>

    @DELETE("access-points/{id}/installers/{installerId}")
    fun removeInstallerFromAccessPoint(@Path("id") scId: String, @Path("installerId") installerId: String?): Single<Response>

    /**
     * The pairing answer arrives as a PairInstallerDTO item.
     */
    @POST("access-points/{id}/installers")
    fun pairInstallerToAccessPoint(@Path("id") accessPointId: String, @Body request: AccessPointPairInstallerRequest): Single<ResponseItem<PairInstallerDTO>>

    /**
     * Sends a SendOTKRequest body for the installer of this access point.
     */
    @POST("access-points/{id}/installers/otk")
    fun sendOtkInstallerForAccessPoint(@Path("id") accessPointId: String, @Body request: SendOTKRequest): Single<Response>

    /**
     * Answers with PairInstallerOnSiteDTO, declared below, whose newDeviceId defaults to null when
     * absent.
     */
    @POST("access-points/{id}/installers/pair-on-site")
    fun handlePairInstallerOnSiteForAccessPoint(@Path("id") accessPointId: String, @Body request: AccessPointHandlePairInstallerRequest): Single<ResponseItem<PairInstallerOnSiteDTO>>

    /**
     * mobileId is left out of the query when null.
     */
    @POST("access-points/{id}/installers/pair-finalize")
    fun finalizePairInstaller(@Path("id") accessPointId: String, @Query("mobileId") mobileId: String?): Single<Response>

    /**
     * Requesting and forfeiting the installer-manager role share one path and are told apart by
     * POST and DELETE. Removing another user's role adds the userId segment.
     */
    @POST("access-points/{id}/installer-manager")
    fun requestInstallerManagerRole(@Path("id") scId: String): Single<Response>

    @DELETE("access-points/{id}/installer-manager")
    fun forfeitInstallerManagerRole(@Path("id") scId: String): Single<Response>

    @DELETE("access-points/{id}/installer-manager/{userId}")
    fun removeInstallerManager(@Path("id") scId: String, @Path("userId") idUser: String?): Single<Response>

    /**
     * Sends the AccessPointHandleJPBoxRequest body and reads back a bare Response.
     */
    @POST("access-points/{id}/jp-box")
    fun handleJPBoxRequest(@Path("id") accessPointId: String, @Body handleJPBoxRequest: AccessPointHandleJPBoxRequest): Single<Response>
}

/**
 * The ids an on-site installer pairing hands out.
 */
class PairInstallerOnSiteDTO(val temporaryUuidm: String?, val uuidm: String?, val newAccessPointId: String?, val newDeviceId: String? = null)

/**
 * The firmware to send to an access point, as the commands that carry it.
 */
class FirmwarePayloadsDTO(val urlPayloads: List<SetUpdateFirmwareMqttRequestPayload>?)

/**
 * Whether the phone removed from a whitelist must also be removed from the device itself.
 */
class AccessPointRemoveUuidmResult(val removeUuidmFromDevice: Boolean?)

/**
 * The typed paginated response of getAccessPointParametersHistory.
 */
class ParametersHistoryResponse : ResponsePaginatedItems<AccessPointParameterHistoryItemDTO>() {
    var total: Int? = null
}

/**
 * With delegation by, JWService.create runs once, when this object is constructed. Every method
 * not overridden here, including all annotated ones, is forwarded to that client. Calls inside the
 * overrides, such as getAccessPointsForWarranties, go through this object and so reach the same
 * client. Each method without annotations that this interface declares is overridden below.
 */
class AccessPointService : AccessPointServiceDao by JWService.create(JWService.Type.SERVICES, AccessPointServiceDao::class.java) {

    /**
     * Maps the SDK-side arguments onto the warranties query: name goes out as searchPattern, size
     * as pageSize, customerIds as clientId and accessPointNames as name. Example: ("acme", true,
     * null, 1, 20, "c1", null, null) requests
     * access-points?searchPattern=acme&page=1&pageSize=20&clientId=c1.
     */
    override fun getAccessPoints(
        name: String?,
        isInternetNeeded: Boolean,
        isWarrantyStarted: Boolean?,
        page: Int,
        size: Int,
        customerIds: String?,
        accessPointNames: String?,
        siteId: String?
    ): Single<AccessPointsResponse> =
        getAccessPointsForWarranties(name, isWarrantyStarted, page, size, customerIds, accessPointNames, siteId)

    /**
     * Passes a null session token, so the four-argument form is the five-argument one without a
     * third party's token.
     */
    override fun sendAccessPointMqttMessage(id: String, uuidm: String?, payload: MqttRequestPayload, endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?): Single<Response> =
        sendAccessPointMqttMessage(id, uuidm, payload, endToEndSecurityPlugin, null)

    /**
     * Single.defer runs MqttMessageRequest.create only when the Single is subscribed, and again on
     * every resubscription such as a retry. The request, with the plugin and token given to
     * create, is therefore built afresh each time, and anything create throws reaches the
     * subscriber as an error instead of the caller.
     */
    override fun sendAccessPointMqttMessage(id: String, uuidm: String?, payload: MqttRequestPayload, endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?, sessionToken: String?): Single<Response> =
        Single.defer { sendAccessPointMqttMessage(id, MqttMessageRequest.create(uuidm, payload, endToEndSecurityPlugin, sessionToken)) }

    /**
     * JWService.filePart builds the part under the name picture, with no file name or MIME type
     * given, and the annotated overload sends it.
     */
    override fun uploadAccessPointComponentPicture(accessPointId: String, componentId: String, picture: File): Single<AccessPointInstallationStatusResponse> =
        uploadAccessPointComponentPicture(accessPointId, componentId, JWService.filePart("picture", picture))

    /**
     * Same wrapping as the component picture: a picture part built from the File.
     */
    override fun uploadAccessPointPicture(accessPointId: String, picture: File): Single<Response> =
        uploadAccessPointPicture(accessPointId, JWService.filePart("picture", picture))

    /**
     * The nullable fileName and mimeType are passed on to JWService.filePart under the part name
     * document.
     */
    override fun uploadAccessPointDocument(accessPointId: String, document: File, fileName: String?, mimeType: String?): Single<Response> =
        uploadAccessPointDocument(accessPointId, JWService.filePart("document", document, fileName, mimeType))

    /**
     * name becomes the query value, while fileName goes into the part. This overload gives
     * filePart no MIME type.
     */
    override fun uploadAccessPointConfiguration(accessPointId: String, file: File, fileName: String?, name: String?): Single<Response> =
        uploadAccessPointConfiguration(accessPointId, name, JWService.filePart("file", file, fileName))

    /**
     * Only the order changes: isSell moves before the part to match the annotated method's
     * parameters.
     */
    override fun uploadComponentsWarrantyPicture(accessPointId: String, componentIds: List<String>, picture: File, isSell: Boolean): Single<Response> =
        uploadComponentsWarrantyPicture(accessPointId, componentIds, isSell, JWService.filePart("picture", picture))
}
