/*
 * Implements the adjust use case's APIs by passing each call, with its arguments unchanged, to one
 * of three SDK services and returning that service's Single. By default the services are the
 * shared instances from JWServicesFactory.AccessAutomation, and other instances can be given
 * through the constructor. Nothing here retries or changes a response.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.default_

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.RadioInfoRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.DevicePendingCommandRequest
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.adjustrtx.AdjustRTXUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The adjust use case's calls, handed on to the SDK's shared services.
 */
class AdjustRTXDefaultAPIs(
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService,
    private val rtxService: RTXServiceDao = JWServicesFactory.AccessAutomation.radioTXService,
    private val deviceService: DeviceServiceDao = JWServicesFactory.AccessAutomation.deviceService
) : AdjustRTXUseCase.APIs {

    /**
     * The only call that goes to the radio transmitter service.
     */
    override fun radioAdjust(automationId: String): Single<Response> = rtxService.radioAdjust(automationId)

    /**
     * Goes to the access point service. The end-to-end security plugin may be null and is passed
     * on as it is.
     */
    override fun sendAccessPointMqttMessage(
        id: String,
        uuidm: String,
        requestPayload: MqttRequestPayload,
        endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
    ): Single<Response> = accessPointService.sendAccessPointMqttMessage(id, uuidm, requestPayload, endToEndSecurityPlugin)

    /**
     * Setting and removing pending commands both go to the device service and take the same
     * request type.
     */
    override fun setPendingCommand(request: DevicePendingCommandRequest): Single<Response> =
        deviceService.setPendingCommand(request)

    /**
     * The radio info update goes to the access point service.
     */
    override fun updateAccessPointRadioInfo(automationId: String, request: RadioInfoRequest): Single<Response> =
        accessPointService.updateAccessPointRadioInfo(automationId, request)

    override fun removePendingCommand(request: DevicePendingCommandRequest): Single<Response> =
        deviceService.removePendingCommand(request)

    /**
     * Named arguments keep the id and the request matched to the service's parameters.
     */
    override fun updateAccessPointForBleFields(automationId: String, request: UpdateAccessPointForBLERequest): Single<Response> =
        accessPointService.updateAccessPointForBleFields(automationId = automationId, request = request)
}
