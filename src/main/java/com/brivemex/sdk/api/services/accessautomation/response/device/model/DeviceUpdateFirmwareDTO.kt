/*
 * Pairs one non-null access point id with a non-null list of SetUpdateFirmwareMqttRequestPayload
 * entries.
 */
package com.brivemex.sdk.api.services.accessautomation.response.device.model

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetUpdateFirmwareMqttRequestPayload

data class DeviceUpdateFirmwareDTO(
        val accessPointId: String,
        val commandPayload: List<SetUpdateFirmwareMqttRequestPayload>
)
