/*
 * Immutable request bundling nullable Int and Long values with two AccessPointDTO status objects,
 * so any field may be left out.
 */
package com.brivemex.sdk.api.services.accessautomation.request

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO

data class UpdateAccessPointForBLERequest(
    val lastRtxReceived: Int?,
    val modfun: Int?,
    val logicalStatus: Int?,
    val totalCyclesNumber: Long?,
    val cyclesNumber: Long?,
    val maintenanceStatus: AccessPointDTO.MaintenanceStatus?,
    val dataStatus: AccessPointDTO.DataStatusDTO?
)
