/*
 * Monitoring area keyed by number; its command list can be reassigned and may be null.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

data class AccessPointMonitoringAreaDTO(
    val areaNumber: Int,
    var commands: List<AccessPointMonitoringCommandObjectDTO>?,
    val areaTitle: String?,
)
