/*
 * Declares timer-profile calls as RxJava Singles on two levels. The timer-archives paths handle
 * reusable archive entries. The access-points/{id}/timer-profiles paths handle the profiles held
 * by one access point, addressed by an integer idx, and the users bound to them. Status changes
 * use a path with no access point in it, carrying their target in the body. Binding a profile to
 * users and unbinding it send the same request type, once with POST and once with a DELETE that
 * carries a body.
 */
package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.accessautomation.request.timeband.AssignTimerProfileToUserRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.ChangeAccessPointTimerProfileStatusRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.CloneTimerArchiveRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateAccessPointTimerProfileRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateTimerArchiveRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UsersAssociatedTimerProfilesRequest
import com.brivemex.sdk.api.services.accessautomation.response.AccessPointTimerProfileDTO
import com.brivemex.sdk.api.services.accessautomation.response.FunctionDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimerProfileArchiveDTO
import com.brivemex.sdk.api.services.accessautomation.response.TimerStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.UserTimerProfileDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Timer profiles: the archive of reusable ones, and the ones each access point holds (with the
 * users bound to them).
 */
@JvmSuppressWildcards
interface TimerArchiveServiceDao {

    /**
     * query is dropped when null; page and pageSize are always sent.
     */
    @GET("timer-archives")
    fun getTimerArchives(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("query") query: String?): Single<ResponsePaginatedItems<TimerProfileArchiveDTO>>

    @POST("timer-archives")
    fun addTimerArchive(@Body request: UpdateTimerArchiveRequest): Single<ResponseItem<TimerProfileArchiveDTO>>

    @PUT("timer-archives/{id}")
    fun updateTimerArchive(@Path("id") id: String, @Body request: UpdateTimerArchiveRequest): Single<ResponseItem<TimerProfileArchiveDTO>>

    /**
     * No id in the path: everything the clone needs travels in the CloneTimerArchiveRequest body.
     */
    @POST("timer-archives/clone")
    fun cloneTimerArchive(@Body request: CloneTimerArchiveRequest): Single<ResponseItem<TimerProfileArchiveDTO>>

    @DELETE("timer-archives/{id}")
    fun deleteTimerArchive(@Path("id") id: String): Single<Response>

    /**
     * Lists functions for an access-point type id, not for a single access point.
     */
    @GET("access-point-types/{typeId}/functions")
    fun getAccessPointFunctions(@Path("typeId") automationTypeId: String): Single<ResponseItems<FunctionDTO>>

    /**
     * Three GETs share the timer-profiles path. This one filters by typeId, dropped when null; the
     * next one filters by a required status.
     */
    @GET("access-points/{id}/timer-profiles")
    fun getTimerProfilesForAutomation(@Path("id") scId: String, @Query("typeId") scTypeId: String?): Single<ResponseItems<AccessPointTimerProfileDTO>>

    @GET("access-points/{id}/timer-profiles")
    fun getTimerProfilesForAutomationWithStatus(@Path("id") scId: String, @Query("status") status: TimerStatusDTO): Single<ResponseItems<AccessPointTimerProfileDTO>>

    /**
     * Status is required; the users sub-path replies with the same AccessPointTimerProfileDTO list
     * type as the access-point-level call.
     */
    @GET("access-points/{id}/timer-profiles/users")
    fun getTimerProfilesForAutomationAndUserWithStatus(@Path("id") scId: String, @Query("status") status: TimerStatusDTO): Single<ResponseItems<AccessPointTimerProfileDTO>>

    /**
     * idx is an integer in the path, so ("ap1", 3, null) requests
     * access-points/ap1/timer-profiles/3.
     */
    @GET("access-points/{id}/timer-profiles/{idx}")
    fun getTimerProfileForAutomation(@Path("id") scId: String, @Path("idx") idTimerProfile: Int, @Query("typeId") scTypeId: String?): Single<ResponseItem<AccessPointTimerProfileDTO>>

    @PUT("access-points/{id}/timer-profiles/{idx}")
    fun updateAccessPointTimerProfile(@Path("id") accessPointId: String, @Path("idx") idx: Int, @Body timerProfile: UpdateAccessPointTimerProfileRequest): Single<ResponseItem<AccessPointTimerProfileDTO>>

    @DELETE("access-points/{id}/timer-profiles/{idx}")
    fun deleteTimerProfilesForAutomation(@Path("id") accessPointId: String, @Path("idx") idx: Int): Single<Response>

    /**
     * No access point in the path; the target is carried by the request body.
     */
    @POST("timer-profiles/status")
    fun changeAccessPointTimerProfileStatus(@Body changeStatusBody: ChangeAccessPointTimerProfileStatusRequest): Single<Response>

    @POST("access-points/{id}/timer-profiles/users")
    fun assignTimerProfileToUser(@Path("id") scId: String, @Body request: AssignTimerProfileToUserRequest): Single<Response>

    @HTTP(method = "DELETE", path = "access-points/{id}/timer-profiles/users", hasBody = true)
    fun removeTimerProfileFromUser(@Path("id") scId: String, @Body request: AssignTimerProfileToUserRequest): Single<Response>

    /**
     * A search sent as POST, with the UsersAssociatedTimerProfilesRequest in the body; the reply
     * is an unpaginated list.
     */
    @POST("access-points/{id}/timer-profiles/users/search")
    fun getUsersAssociatedTimerProfiles(@Path("id") accessPointId: String, @Body request: UsersAssociatedTimerProfilesRequest): Single<ResponseItems<UserTimerProfileDTO>>
}
