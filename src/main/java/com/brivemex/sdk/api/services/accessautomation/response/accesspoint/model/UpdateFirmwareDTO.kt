/*
 * Wraps a non-null list of firmware update payloads, each typed as
 * SetUpdateFirmwareMqttRequestPayload.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.SetUpdateFirmwareMqttRequestPayload

data class UpdateFirmwareDTO(
    val urlPayloads: List<SetUpdateFirmwareMqttRequestPayload>
)
