/*
 * Maps an scId to a start-maintenance MQTT payload, typed as the general set-command payload so
 * start and stop factories are interchangeable.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointStartMaintenanceMqttRequestPayload

internal object StartMaintenancePayloadFactory : (String) -> AccessPointSetCommandMqttRequestPayload {
    override fun invoke(scId: String) = AccessPointStartMaintenanceMqttRequestPayload(scId)
}
