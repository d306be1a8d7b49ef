/*
 * Applies a status-changed event to a cached access point and notifies observers. Fields from the
 * event overwrite those on lastAccessPointUpdate, and the result is cached. The main listener and
 * then every registered listener receive it. A monitor sample follows only when the event is
 * marked advanced.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.commands.toMonitorSample

internal class OnAccessPointStatusChangedTask(
	private val lastAccessPointUpdate: AccessPoint,
	private val data: AccessPointStatusChangedData
) : () -> Unit {
	override fun invoke() {
		val ap = lastAccessPointUpdate
		ap.totalCyclesNumber = data.totalCyclesNumber
		ap.cyclesNumber = data.cyclesNumber
		ap.logicalStatus = data.logicalStatus
		ap.modfun = data.modfun
		ap.isOnline = data.online
		ap.lastConnectionOn = data.lastConnectionOn?.toDateTime()
		// Maintenance fields from the event are only applied when no local connection is active
		val isInternal = NegotiatorsPool.getItem(lastAccessPointUpdate)?.isConnected == true
		if (!isInternal) {
			lastAccessPointUpdate.updateMaintenanceFieldsFromEvent(
				maintenanceUuidm = data.maintenanceUuidm,
				maintenanceStatus = data.maintenanceStatus
			)
		}
		ap.currentPeople = data.currentPeople
		ap.maxPeople = data.maxPeople
		// Sets the first two output slots by index, so outputs must hold at least two entries.
		ap.outputs[0] = data.out1
		ap.outputs[1] = data.out2
		// If no radio info exists yet, radioInfo stays null.
		ap.radioInfo = ap.radioInfo?.copy(
			lastRtxReceived = data.radioidx
		)
		AccessPointStatusSynchronizer.cache(lastAccessPointUpdate)
		AccessPointStatusSynchronizer.mainListener?.onAccessPointStatusUpdated(
			lastAccessPointUpdate
		)
		// The loop holds the listeners lock, so code that changes the collection under the same
		// lock cannot do so mid-iteration.
		synchronized(AccessPointStatusSynchronizer.listeners) {
			for (listener in AccessPointStatusSynchronizer.listeners) {
				listener.onAccessPointStatusUpdated(lastAccessPointUpdate)
			}
		}
		if (data.advanced == 1) {
			AccessPointStatusSynchronizer.onRealTimeStatusUpdated?.invoke(
				lastAccessPointUpdate,
				data.toMonitorSample()
			)
		}
	}
}
