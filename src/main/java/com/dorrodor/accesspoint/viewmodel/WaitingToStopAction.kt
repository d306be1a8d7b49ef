/*
 * Moves the handler to WAITING_TO_STOP and arms a timeout that runs executeOnStopped. The timeout
 * is given the three pending maintenance statuses and WORKING, and scheduleTimeout decides how
 * they are used.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO.MaintenanceStatus.END_MAINTENANCE_PENDING
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO.MaintenanceStatus.MAINTENANCE_PARAMETERS_PENDING
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO.MaintenanceStatus.SAVING_PARAMETERS
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO.MaintenanceStatus.WORKING
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandler.State

internal class WaitingToStopAction(
    private val silent: Boolean,
    private val handler: AccessPointMaintenanceHandler
) : () -> Unit {
    override fun invoke() {
        // A silent action sets the state field directly instead of going through updateState, so
        // that notification path is skipped.
        if (!silent) handler.updateState(State.WAITING_TO_STOP)
        else handler.state = State.WAITING_TO_STOP

        handler.scheduleTimeout(
            State.WAITING_TO_STOP, listOf(
                END_MAINTENANCE_PENDING,
                MAINTENANCE_PARAMETERS_PENDING,
                SAVING_PARAMETERS
            ), WORKING
        ) { handler.executeOnStopped() }
    }
}
