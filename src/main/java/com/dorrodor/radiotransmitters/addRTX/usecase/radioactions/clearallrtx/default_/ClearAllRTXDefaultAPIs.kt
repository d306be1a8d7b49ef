/*
 * Implements the clear-all use case's APIs by forwarding each call unchanged to the SDK's access
 * point, radio transmitter or device service and returning its Single. By default the services are
 * the shared instances from JWServicesFactory.AccessAutomation, and other instances can be given
 * through the constructor. Unlike the adjust set, there is no radio info update here.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.default_

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.DeviceServiceDao
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.device.DevicePendingCommandRequest
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.clearallrtx.ClearAllRTXUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The clear-all use case's calls, handed on to the SDK's shared services.
 */
class ClearAllRTXDefaultAPIs(
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService,
    private val rtxService: RTXServiceDao = JWServicesFactory.AccessAutomation.radioTXService,
    private val deviceService: DeviceServiceDao = JWServicesFactory.AccessAutomation.deviceService
) : ClearAllRTXUseCase.APIs {

    /**
     * The force flag is passed on exactly as the use case gives it.
     */
    override fun radioClearAll(automationId: String, force: Boolean): Single<Response> =
        rtxService.radioClearAll(automationId, force)

    /**
     * Named arguments keep the id and the request matched to the service's parameters.
     */
    override fun updateAccessPointForBleFields(automationId: String, request: UpdateAccessPointForBLERequest): Single<Response> =
        accessPointService.updateAccessPointForBleFields(automationId = automationId, request = request)

    /**
     * Goes to the access point service, with the plugin passed on as given, even when it is null.
     */
    override fun sendAccessPointMqttMessage(
        id: String,
        uuidm: String,
        requestPayload: MqttRequestPayload,
        endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
    ): Single<Response> = accessPointService.sendAccessPointMqttMessage(id, uuidm, requestPayload, endToEndSecurityPlugin)

    /**
     * Pending commands are set and removed through the device service.
     */
    override fun setPendingCommand(request: DevicePendingCommandRequest): Single<Response> =
        deviceService.setPendingCommand(request)

    override fun removePendingCommand(request: DevicePendingCommandRequest): Single<Response> =
        deviceService.removePendingCommand(request)
}
