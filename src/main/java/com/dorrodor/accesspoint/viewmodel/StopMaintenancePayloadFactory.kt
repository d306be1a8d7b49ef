/*
 * Maps an scId to a stop-maintenance MQTT payload, typed as the general set-command payload so
 * start and stop factories are interchangeable.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointStopMaintenanceMqttRequestPayload

internal object StopMaintenancePayloadFactory : (String) -> AccessPointSetCommandMqttRequestPayload {
    override fun invoke(scId: String) = AccessPointStopMaintenanceMqttRequestPayload(scId)
}
