/*
 * Implements the send use case's APIs with two SDK services, the access point service and the
 * radio transmitter service. Each call is forwarded and the service's Single is returned. Only
 * getRadiosForAutomation adds anything of its own: a fixed third argument. The services default to
 * the shared JWServicesFactory instances.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.AddRTXRequest
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.EditRTXRequest
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The send use case's calls (add, edit, delete a radio transmitter), handed on to the SDK's
 * shared services.
 */
class SendRTXDefaultAPIs(
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService,
    private val rtxService: RTXServiceDao = JWServicesFactory.AccessAutomation.radioTXService
) : SendRTXUseCase.APIs {

    /**
     * The third argument is fixed at false, so callers of this interface cannot choose it.
     */
    override fun getRadiosForAutomation(automationId: String, simplyIds: List<String>): Single<ResponseItems<AccessPointRadioDTO>> =
        rtxService.getRadiosForAutomation(automationId, simplyIds, false)

    /**
     * Goes to the access point service, with the plugin passed on as given.
     */
    override fun sendAccessPointMqttMessage(
        id: String,
        uuidm: String,
        requestPayload: MqttRequestPayload,
        endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
    ): Single<Response> = accessPointService.sendAccessPointMqttMessage(id, uuidm, requestPayload, endToEndSecurityPlugin)

    /**
     * Adding returns ResponseItems, a list, while editing returns a single ResponseItem.
     */
    override fun addRTXForAutomation(automationId: String, addRTXRequest: AddRTXRequest): Single<ResponseItems<AccessPointRadioDTO>> =
        rtxService.addRTXForAutomation(automationId, addRTXRequest)

    override fun editRTXForAutomation(automationId: String, editRTXRequest: EditRTXRequest): Single<ResponseItem<AccessPointRadioDTO>> =
        rtxService.editRTXForAutomation(automationId, editRTXRequest)

    /**
     * Deletes by the transmitter's index in the automation, rtxIdx, not by its position.
     */
    override fun deleteAccessPointRTX(automationId: String, rtxIdx: Int): Single<Response> =
        rtxService.deleteAccessPointRTX(automationId, rtxIdx)
}
