/*
 * Wraps a string value in a save-maintenance payload and returns it as a set-command payload. It
 * can then stand wherever a set-command payload factory is expected.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSaveMaintenanceMqttRequestPayload
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetCommandMqttRequestPayload

object SaveMaintenancePayloadFactory : (String) -> AccessPointSetCommandMqttRequestPayload {

    override fun invoke(value: String): AccessPointSetCommandMqttRequestPayload = AccessPointSaveMaintenanceMqttRequestPayload(value)
}
