/*
 * Implements the verify use case's APIs with two SDK services, forwarding each call and returning
 * its Single. The services default to the shared JWServicesFactory instances. editRTXForAutomation
 * accepts a radioType but does not pass it on, so only the automation id and the edit request
 * reach the service.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.default_

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.radiotrasmitters.EditRTXRequest
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRadioDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RadioTypeDTO
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The verify use case's calls, handed on to the SDK's shared services.
 */
class VerifyRTXDefaultAPIs(
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService,
    private val rtxService: RTXServiceDao = JWServicesFactory.AccessAutomation.radioTXService
) : VerifyRTXUseCase.APIs {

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
     * The radio transmitter is found by its position in the automation's receiver, whatever its
     * radio type.
     */
    override fun editRTXForAutomation(
        automationId: String,
        radioType: RadioTypeDTO,
        editRTXRequest: EditRTXRequest
    ): Single<ResponseItem<AccessPointRadioDTO>> = rtxService.editRTXForAutomation(automationId, editRTXRequest)
}
