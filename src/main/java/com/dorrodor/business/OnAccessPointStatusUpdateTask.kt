/*
 * Applies a status payload read from an access point to the cached model, reports part of it to
 * the server and notifies observers. Fields are copied onto lastAccessPointUpdate, which is cached
 * before the update request is built from the same payload and keyed by accessPoint.scId. The
 * success and failure callbacks given to handleCall have empty bodies, so the server reply changes
 * nothing here. Listeners are then notified. A real-time payload also yields a monitor sample.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.request.UpdateAccessPointForBLERequest
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetRealTimeStatusResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetStatusResponsePayload
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.commands.toMonitorSample
import com.dorrodor.utils.handleCall

internal class OnAccessPointStatusUpdateTask(
	private val lastAccessPointUpdate: AccessPoint,
	private val payload: GetStatusResponsePayload,
	private val accessPoint: AccessPoint
) : () -> Unit {
	override fun invoke() {
		// This is checked once at the start and decides whether the monitor sample is sent at the
		// end, where the cast relies on it.
		val realTime = payload is GetRealTimeStatusResponsePayload
		lastAccessPointUpdate.totalCyclesNumber = payload.totalCyclesCount
		lastAccessPointUpdate.cyclesNumber = payload.relativeCyclesCount
		lastAccessPointUpdate.logicalStatus = payload.logicalStatus
		lastAccessPointUpdate.modfun = payload.modfun
		lastAccessPointUpdate.isOnline = payload.hasMqttConnection()
		// isInMaintenance maps to MAINTENANCE and anything else to WORKING; the same value goes to
		// both the model and the request.
		val maintenanceStatus = if (payload.isInMaintenance) {
			AccessPointDTO.MaintenanceStatus.MAINTENANCE
		} else {
			AccessPointDTO.MaintenanceStatus.WORKING
		}
		lastAccessPointUpdate.updateMaintenanceFieldsFromEvent(
			maintenanceUuidm = payload.maintenanceUuidm,
			maintenanceStatus = maintenanceStatus
		)
		lastAccessPointUpdate.currentPeople = payload.currentPeople
		lastAccessPointUpdate.maxPeople = payload.maxPeople
		// Copies by index, so payload.outputs must not be longer than the model's outputs, and
		// slots past the payload's length keep their old values.
		payload.outputs.forEachIndexed { index, b -> lastAccessPointUpdate.outputs[index] = b }
		payload.inputs.forEachIndexed { index, b -> lastAccessPointUpdate.inputs[index] = b }
		// The radio index (the last transmitter the receiver stored) is updated only when radio
		// info already exists.
		lastAccessPointUpdate.radioInfo = lastAccessPointUpdate.radioInfo?.copy(
			lastRtxReceived = payload.radioIdx
		)
		AccessPointStatusSynchronizer.cache(lastAccessPointUpdate)
		val updateRequest = UpdateAccessPointForBLERequest(
			lastRtxReceived = payload.radioIdx,
			modfun = payload.modfun,
			logicalStatus = payload.logicalStatus,
			totalCyclesNumber = payload.totalCyclesCount,
			cyclesNumber = payload.relativeCyclesCount,
			maintenanceStatus = maintenanceStatus,
			dataStatus = null
		)
		AccessPointStatusSynchronizer.accessPointService.updateAccessPointForBleFields(
			automationId = this.accessPoint.scId!!,
			request = updateRequest
		).handleCall(
			UpdateAccessPointForBleFieldsSuccess,
			UpdateAccessPointForBleFieldsFailure
		)
		AccessPointStatusSynchronizer.mainListener?.onAccessPointStatusUpdated(lastAccessPointUpdate)
		synchronized(AccessPointStatusSynchronizer.listeners) {
			for (listener in AccessPointStatusSynchronizer.listeners) {
				listener.onAccessPointStatusUpdated(lastAccessPointUpdate)
			}
		}
		if (realTime) {
			AccessPointStatusSynchronizer.onRealTimeStatusUpdated?.invoke(
				lastAccessPointUpdate,
				(payload as GetRealTimeStatusResponsePayload).toMonitorSample()
			)
		}
	}
}
