package com.dorrodor.business.mappers

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetStatusResponsePayload
import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * Applies a status read from the device over BLE: cycle counters, logical status and function
 * mode, maintenance (in or out), people counts, and the inputs and outputs by position. A board
 * that reports its cloud connection is online.
 */
fun AccessPoint.updateStatus(payload: GetStatusResponsePayload) {
    totalCyclesNumber = payload.totalCyclesCount
    cyclesNumber = payload.relativeCyclesCount
    logicalStatus = payload.logicalStatus
    modfun = payload.modfun
    if (payload.hasMqttConnection()) isOnline = true
    updateMaintenanceFieldsFromEvent(
        payload.maintenanceUuidm,
        if (payload.isInMaintenance) AccessPointDTO.MaintenanceStatus.MAINTENANCE else AccessPointDTO.MaintenanceStatus.WORKING
    )
    currentPeople = payload.currentPeople
    maxPeople = payload.maxPeople
    payload.inputs.forEachIndexed { index, value -> if (index < inputs.size) inputs[index] = value }
    payload.outputs.forEachIndexed { index, value -> if (index < outputs.size) outputs[index] = value }
    // The radio index (the last transmitter the receiver stored), where radio info exists.
    payload.radioIdx?.let { radioInfo = radioInfo?.copy(lastRtxReceived = it) }
}

/**
 * Applies a status the cloud pushed: as over BLE, plus whether the board is connected and since
 * when. Inputs and outputs come as 1 and 0; a missing one stays unknown.
 */
fun AccessPoint.updateStatus(data: AccessPointStatusChangedData) {
    modfun = data.modfun
    totalCyclesNumber = data.totalCyclesNumber
    cyclesNumber = data.cyclesNumber
    logicalStatus = data.logicalStatus
    lastConnectionOn = data.lastConnectionOn.toDateTime() ?: lastConnectionOn
    isOnline = data.online
    data.maintenanceStatus?.let { updateMaintenanceFieldsFromEvent(data.maintenanceUuidm, it) }
    data.currentPeople?.let { currentPeople = it }
    data.maxPeople?.let { maxPeople = it }
    data.inputs?.forEachIndexed { index, value -> if (index < inputs.size) inputs[index] = value?.let { it != 0 } }
    data.outputs?.forEachIndexed { index, value -> if (index < outputs.size) outputs[index] = value?.let { it != 0 } }
    data.out1?.let { outputs[0] = it }
    data.out2?.let { outputs[1] = it }
    data.radioidx?.let { radioInfo = radioInfo?.copy(lastRtxReceived = it) }
}
