/*
 * Adapts the SDK access-point and radio-transmitter services to the APIs interface that
 * RestoreRTXUseCase consumes. Each override forwards its arguments to one DAO and returns that
 * DAO's Single as is. No mapping, retries or error handling are added, so subscription timing and
 * failures stay with the caller. Access-point reads, BLE field updates and MQTT messages go to
 * accessPointService, while the restore command and the status-filtered transmitter list go to
 * rtxService.
 */
package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.default_

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.common.ResponseItems
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.brivemex.sdk.api.services.accessautomation.JWAccessAutomationEndToEndSecurityPlugin
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.MqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.AccessPointRTXDTO
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RTXStatusDTO
import com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx.RestoreRTXUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Both DAOs default to the instances held by JWServicesFactory.AccessAutomation. Passing other
 * implementations to the constructor replaces them without changing the use case.
 */
class RestoreRTXDefaultAPIs(
    private val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService,
    private val rtxService: RTXServiceDao = JWServicesFactory.AccessAutomation.radioTXService
): RestoreRTXUseCase.APIs {
    override fun getAccessPoint(automationId: String): Single<AccessPointDetailsResposne> {
        return accessPointService.getAccessPoint(automationId)
    }

    override fun updateAccessPointForBleFields(
        automationId: String,
        request: UpdateAccessPointForBLERequest
    ): Single<Response> {
        return accessPointService.updateAccessPointForBleFields(automationId = automationId, request = request)
    }

    override fun radioRestore(automationId: String): Single<Response> {
        return rtxService.radioRestore(automationId)
    }

    override fun sendAccessPointMqttMessage(
        id: String,
        uuidm: String,
        requestPayload: MqttRequestPayload,
        endToEndSecurityPlugin: JWAccessAutomationEndToEndSecurityPlugin?
    ): Single<Response> {
        // The end-to-end security plugin may be null and is handed to the service unchanged.
        return accessPointService.sendAccessPointMqttMessage(id, uuidm, requestPayload, endToEndSecurityPlugin)
    }

    override fun getAllRTXForAutomationByStatus(
        automationId: String,
        status: RTXStatusDTO
    ): Single<ResponseItems<AccessPointRTXDTO>> {
        // The status argument selects which of the automation's transmitters come back, wrapped in
        // ResponseItems.
        return rtxService.getAllRTXForAutomationByStatus(automationId, status)
    }
}
