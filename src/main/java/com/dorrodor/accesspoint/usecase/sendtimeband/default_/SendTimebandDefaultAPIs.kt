/*
 * Hands each cloud call of SendTimebandUseCase to one of two service DAOs. The timer profile calls
 * go to timebandService, and the MQTT message goes to accessPointService. Both DAOs default to the
 * shared JWServicesFactory.AccessAutomation instances, so a caller can pass its own. The DAO's
 * Single comes back unchanged, with no mapping, retry or threading added here.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband.default_

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.TimerArchiveServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.timeband.ChangeAccessPointTimerProfileStatusRequest
import com.brivemex.sdk.api.services.accessautomation.request.timeband.UpdateAccessPointTimerProfileRequest
import com.brivemex.sdk.api.services.accessautomation.response.AccessPointTimerProfileDTO
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The cloud calls of SendTimebandUseCase, made on the shared services unless others are given.
 */
class SendTimebandDefaultAPIs(
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService,
    private val timebandService: TimerArchiveServiceDao = JWServicesFactory.AccessAutomation.timebandService
) : SendTimebandUseCase.APIs {

    /**
     * Reads the profile in slot idx of the access point, and passes accessPointTypeId to the DAO
     * as it stands.
     */
    override fun getTimerProfileForAutomation(
        accessPointId: String,
        idx: Int,
        accessPointTypeId: String,
    ): Single<ResponseItem<AccessPointTimerProfileDTO>> =
        timebandService.getTimerProfileForAutomation(accessPointId, idx, accessPointTypeId)

    /**
     * Clears slot idx; the plain Response carries no profile back.
     */
    override fun deleteTimerProfilesForAutomation(accessPointId: String, idx: Int): Single<Response> =
        timebandService.deleteTimerProfilesForAutomation(accessPointId, idx)

    /**
     * The request's fields are forwarded as given. The rename in
     * AccessPointTimerProfileDetailViewModel calls the same DAO method directly, with only the
     * name set.
     */
    override fun updateAccessPointTimerProfile(
        accessPointId: String,
        idx: Int,
        timerProfile: UpdateAccessPointTimerProfileRequest
    ): Single<ResponseItem<AccessPointTimerProfileDTO>> =
        timebandService.updateAccessPointTimerProfile(accessPointId, idx, timerProfile)

    /**
     * The only call routed to accessPointService; a null endToEndSecurityPlugin is passed through
     * as it is.
     */
    override fun sendAccessPointMqttMessage(
        id: String,
        uuidm: String,
        requestPayload: MqttRequestPayload,
        endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
    ): Single<Response> = accessPointService.sendAccessPointMqttMessage(id, uuidm, requestPayload, endToEndSecurityPlugin)

    /**
     * The whole change travels in changeStatusBody, with no separate access point id or idx.
     */
    override fun changeAccessPointTimerProfileStatus(changeStatusBody: ChangeAccessPointTimerProfileStatusRequest): Single<Response> =
        timebandService.changeAccessPointTimerProfileStatus(changeStatusBody)
}
