/*
 * Applies a pushed monitoring message to a cached access point. Cycle counts, state and modfun are
 * overwritten, and the model is cached. The main listener and then each registered listener are
 * notified under the listeners lock. Last, the monitoring listener receives both the model and the
 * raw data.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.websoket.response.AccessPointPushMonitoringData
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class OnMonitoringDataPushedTask(
	private val lastAccessPointUpdate: AccessPoint,
	private val data: AccessPointPushMonitoringData
) : () -> Unit {
	override fun invoke() {
		val ap = lastAccessPointUpdate
		ap.totalCyclesNumber = data.totalCyclesNumber
		ap.cyclesNumber = data.cyclesNumber
		ap.logicalStatus = data.state
		ap.modfun = data.modfun
		AccessPointStatusSynchronizer.cache(lastAccessPointUpdate)
		AccessPointStatusSynchronizer.mainListener?.onAccessPointStatusUpdated(
			lastAccessPointUpdate
		)
		synchronized(AccessPointStatusSynchronizer.listeners) {
			for (listener in AccessPointStatusSynchronizer.listeners) {
				listener.onAccessPointStatusUpdated(lastAccessPointUpdate)
			}
		}
		AccessPointStatusSynchronizer.monitoringV2Listener?.onMonitoringPushedMQTT(
			lastAccessPointUpdate,
			data
		)
	}
}
