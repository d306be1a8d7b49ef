/*
 * Applies a BLE monitoring push to the last known access point state. It copies the total and
 * relative cycle counts, the logical status and modfun, caches the result, notifies the main
 * listener and the registered listeners, and finally hands the raw payload to the monitoring V2
 * listener.
 */
package com.dorrodor.business

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.PushMonitoringResponsePayload
import com.dorrodor.business.model.accesspoint.AccessPoint

internal class OnAccessPointMonitoringPushTask(private val lastAccessPointUpdate: AccessPoint, private val payload: PushMonitoringResponsePayload) :
    Function0<Unit> {
    override fun invoke() {
        lastAccessPointUpdate.totalCyclesNumber = payload.totalCyclesCount
        lastAccessPointUpdate.cyclesNumber = payload.relativeCyclesCount
        lastAccessPointUpdate.logicalStatus = payload.logicalStatus
        lastAccessPointUpdate.modfun = payload.modfun

        AccessPointStatusSynchronizer.cache(lastAccessPointUpdate)

        AccessPointStatusSynchronizer.mainListener?.onAccessPointStatusUpdated(lastAccessPointUpdate)
        synchronized(AccessPointStatusSynchronizer.listeners) {
            AccessPointStatusSynchronizer.listeners.forEach {
                it.onAccessPointStatusUpdated(lastAccessPointUpdate)
            }
        }

        // This runs after the status listeners, so it gets the access point already updated and
        // cached, together with the payload.
        AccessPointStatusSynchronizer.monitoringV2Listener?.onMonitoringPushedBLE(lastAccessPointUpdate, payload)
    }
}
