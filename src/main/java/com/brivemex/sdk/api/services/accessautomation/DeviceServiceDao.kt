/*
 * Declares the cloud's device endpoints as a Retrofit interface, with a DeviceService class that
 * gets the annotated methods from JWService.create and implements the three unannotated overloads
 * itself. Each call returns an RxJava Single of the parsed reply, and Retrofit fills @Path, @Query
 * and @Body from the arguments. The convenience overloads build a request object or multipart part
 * from plain arguments, then call the matching annotated overload.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointComponentRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.CheckTemporaryUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.DevicePendingCommandRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.DeviceRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.GenerateUuidmRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.PairEndUserRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.ReInstallDeviceRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.SendOTKRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.SimServiceRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.XMBDevicesRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.APNConfigurationResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.BrokerConfigurationResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.CheckAccessIdsRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.CheckTemporaryUuidmResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.DeviceResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.InstallDeviceResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.MakeMeEndUserRequest
import com.brivemex.sdk.api.services.accessautomation.response.device.PairResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.AllDeviceAccessPointsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.CheckAccessIdsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceDetailsDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceFirmwareDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.DeviceUpdateFirmwareDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.GenerateUuidmDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmsToRemoveAndAddDTO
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
 * Devices (the boards that link access points to the cloud): pairing, phones' keys (uuidm),
 * firmware, network and SIM.
 */
@JvmSuppressWildcards
interface DeviceServiceDao {

    /**
     * status defaults to null so Kotlin callers may skip it, and Retrofit leaves null query values
     * out: getDevices(page = 2, pageSize = 20) asks for devices?page=2&pageSize=20 with no status
     * filter.
     */
    @GET("devices")
    fun getDevices(@Query("status") status: Boolean? = null, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<DeviceDTO>>

    @GET("devices/{id}")
    fun getDevice(@Path("id") deviceId: String): Single<DeviceResponse>

    /**
     * Uses the same path as getDevice but with PUT and a DeviceRequest body.
     */
    @PUT("devices/{id}")
    fun updateDevice(@Path("id") deviceId: String, @Body request: DeviceRequest): Single<DeviceResponse>

    /**
     * A fetch sent as POST so the filter can travel in the body; the count argument fills the
     * pageSize query.
     */
    @POST("devices/xmb")
    fun getXMBDevices(@Query("page") page: Int, @Query("pageSize") count: Int, @Body request: XMBDevicesRequest): Single<ResponsePaginatedItems<DeviceDetailsDTO>>

    @POST("devices/uuidm")
    fun generateUuidm(@Body request: GenerateUuidmRequest): Single<ResponseItem<GenerateUuidmDTO>>

    @POST("devices/{id}/temporary-uuidm-check")
    fun checkTemporaryUuidm(@Path("id") deviceId: String, @Body request: CheckTemporaryUuidmRequest): Single<CheckTemporaryUuidmResponse>

    /**
     * Has no HTTP annotation: DeviceService wraps accessIds in a CheckAccessIdsRequest and calls
     * the annotated overload below.
     */
    fun checkAccessIds(serialNumber: String, accessIds: List<String>): Single<ResponseItem<CheckAccessIdsDTO>>

    /**
     * The path segment is the device's serial number, not its id, as in getAPNInfo.
     */
    @POST("devices/{serialNumber}/access-ids-check")
    fun checkAccessIds(@Path("serialNumber") serialNumber: String, @Body accessIds: CheckAccessIdsRequest): Single<ResponseItem<CheckAccessIdsDTO>>

    @POST("devices/{id}/end-user")
    fun makeMeEndUser(@Path("id") deviceId: String, @Body request: MakeMeEndUserRequest): Single<Response>

    @POST("devices/{id}/pair")
    fun pair(@Path("id") deviceId: String, @Body request: PairRequest): Single<PairResponse>

    /**
     * online is a required query flag, so every call sends ?online=true or ?online=false alongside
     * the body.
     */
    @POST("devices/{id}/pair-end-user")
    fun pairEndUser(@Path("id") deviceId: String, @Query("online") online: Boolean, @Body request: PairEndUserRequest): Single<PairResponse>

    @POST("devices/{id}/pair-installer-organization")
    fun pairInstallerOrganization(@Path("id") deviceId: String, @Body request: PairRequest): Single<PairResponse>

    @POST("devices/{id}/otk")
    fun sendOTK(@Path("id") deviceId: String, @Body request: SendOTKRequest): Single<Response>

    /**
     * Both user ids are nullable queries, and a null one is left out of the URL, so passing only
     * installerId sends ?installerId=… alone.
     */
    @POST("devices/{id}/whitelist/reset")
    fun resetDeviceWhitelist(@Path("id") deviceId: String?, @Query("enduserId") enduserId: String?, @Query("installerId") installerId: String?): Single<ResponseItem<UuidmsToRemoveAndAddDTO>>

    /**
     * Shares the whitelist path with resetDeviceWhitelist, but uses DELETE and sends no body or
     * query.
     */
    @DELETE("devices/{id}/whitelist")
    fun cleanDeviceWhitelist(@Path("id") deviceId: String): Single<Response>

    @GET("devices/{serialNumber}/apn")
    fun getAPNInfo(@Path("serialNumber") serialNumber: String?): Single<APNConfigurationResponse>

    @GET("devices/{id}/broker")
    fun getBrokerConfiguration(@Path("id") deviceId: String): Single<BrokerConfigurationResponse>

    @PUT("devices/{id}/special-key")
    fun saveDeviceSpecialKey(@Path("id") deviceId: String, @Body specialKey: ByteArray?): Single<Response>

    @GET("devices/{id}/all-access-points")
    fun getAllAccessPoints(@Path("id") deviceId: String): Single<ResponseItem<AllDeviceAccessPointsDTO>>

    @POST("devices")
    fun insertDevice(@Body request: DeviceRequest): Single<InstallDeviceResponse>

    @POST("devices/{id}/replace")
    fun replace(@Path("id") scDeviceId: String): Single<Response>

    @POST("devices/reinstall")
    fun reinstall(@Body request: ReInstallDeviceRequest): Single<Response>

    @POST("devices/{id}/broker-reset")
    fun resetDeviceBroker(@Path("id") deviceId: String): Single<InstallDeviceResponse>

    /**
     * Paged like getDevices, but here page and pageSize are both required.
     */
    @GET("devices/{id}/available-firmwares")
    fun getAvailableFirmwares(@Path("id") deviceId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ResponsePaginatedItems<DeviceFirmwareDTO>>

    /**
     * version and page default to null and are then left out, so getFirmware("abc") requests
     * devices/abc/firmware with no query at all.
     */
    @GET("devices/{id}/firmware")
    fun getFirmware(@Path("id") scDeviceId: String, @Query("version") version: String? = null, @Query("page") page: Int? = null): Single<ResponseItem<DeviceUpdateFirmwareDTO>>

    @POST("devices/{id}/components")
    fun insertComponent(@Path("id") deviceId: String, @Body request: AccessPointComponentRequest): Single<DeviceResponse>

    /**
     * setPendingCommand and removePendingCommand take the same request type; removal is a POST to
     * a sub-path, with no device id in either path.
     */
    @POST("devices/pending-command")
    fun setPendingCommand(@Body request: DevicePendingCommandRequest): Single<Response>

    @POST("devices/pending-command/remove")
    fun removePendingCommand(@Body request: DevicePendingCommandRequest): Single<Response>

    /**
     * Both SIM calls send the same SimServiceRequest, and only the last path segment separates
     * pending from activate.
     */
    @POST("devices/{id}/sim/pending")
    fun setDevicePendingSim(@Path("id") deviceId: String, @Body request: SimServiceRequest): Single<Response>

    @POST("devices/{id}/sim/activate")
    fun activateDeviceSim(@Path("id") deviceId: String, @Body request: SimServiceRequest): Single<Response>

    /**
     * Warranty updates reuse AccessPointComponentRequest, the body of insertComponent; the
     * component variant adds componentId as a second path segment.
     */
    @PUT("devices/{id}/warranty")
    fun updateDeviceWarranty(@Path("id") deviceId: String, @Body request: AccessPointComponentRequest): Single<DeviceResponse>

    @PUT("devices/{id}/components/{componentId}/warranty")
    fun updateDeviceComponentWarranty(@Path("id") deviceId: String, @Path("componentId") componentId: String, @Body request: AccessPointComponentRequest): Single<DeviceResponse>

    /**
     * No HTTP annotation: DeviceService builds a part named "picture" from the File and calls the
     * multipart overload below.
     */
    fun uploadDeviceWarrantyPicture(deviceId: String, picture: File, isSell: Boolean): Single<DeviceResponse>

    @Multipart
    @POST("devices/{id}/warranty/picture")
    fun uploadDeviceWarrantyPicture(@Path("id") deviceId: String, @Query("isSell") isSell: Boolean, @Part picture: MultipartBody.Part): Single<DeviceResponse>

    fun uploadDeviceComponentWarrantyPicture(deviceId: String, componentId: String, picture: File, isSell: Boolean): Single<DeviceResponse>

    @Multipart
    @POST("devices/{id}/components/{componentId}/warranty/picture")
    fun uploadDeviceComponentWarrantyPicture(@Path("id") deviceId: String, @Path("componentId") componentId: String, @Query("isSell") isSell: Boolean, @Part picture: MultipartBody.Part): Single<DeviceResponse>
}

/**
 * Kotlin delegation forwards every method not overridden here to the object JWService.create
 * returns; each override calls an annotated overload on this, which is forwarded in turn.
 */
class DeviceService : DeviceServiceDao by JWService.create(JWService.Type.SERVICES, DeviceServiceDao::class.java) {

    /**
     * Example: checkAccessIds("SN1", listOf("a", "b")) posts CheckAccessIdsRequest(listOf("a",
     * "b")) to devices/SN1/access-ids-check.
     */
    override fun checkAccessIds(serialNumber: String, accessIds: List<String>): Single<ResponseItem<CheckAccessIdsDTO>> =
        checkAccessIds(serialNumber, CheckAccessIdsRequest(accessIds))

    /**
     * The argument order changes here: isSell moves ahead of the part to match the annotated
     * overload.
     */
    override fun uploadDeviceWarrantyPicture(deviceId: String, picture: File, isSell: Boolean): Single<DeviceResponse> =
        uploadDeviceWarrantyPicture(deviceId, isSell, JWService.filePart("picture", picture))

    /**
     * Wraps the file the same way as the whole-device upload, passing componentId through to the
     * second path segment.
     */
    override fun uploadDeviceComponentWarrantyPicture(deviceId: String, componentId: String, picture: File, isSell: Boolean): Single<DeviceResponse> =
        uploadDeviceComponentWarrantyPicture(deviceId, componentId, isSell, JWService.filePart("picture", picture))
}
