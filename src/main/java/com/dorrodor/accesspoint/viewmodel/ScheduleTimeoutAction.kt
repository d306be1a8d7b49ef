/*
 * Runs when a scheduled wait ends and acts on the access point's maintenance status. It does
 * nothing unless the handler is still in conditionalState. A status in repeatStates schedules
 * another wait with repeatCount plus one, proceedState runs proceed, and any other status sets the
 * handler in error.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO

class ScheduleTimeoutAction(
    private val handler: AccessPointMaintenanceHandler,
    private val conditionalState: AccessPointMaintenanceHandler.State,
    private val repeatStates: List<AccessPointDTO.MaintenanceStatus>,
    private val repeatCount: Int,
    private val proceedState: AccessPointDTO.MaintenanceStatus,
    private val proceed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (handler.state != conditionalState) {
            // Stop waiting.
            return
        }
        when {
            handler.accessPoint.maintenanceStatus in repeatStates -> {
                // If the first wait is scheduled with repeatCount 0, checks at 0, 1 and 2
                // reschedule, and the check at 3 gives up.
                if (repeatCount == 3) {
                    // Too many retries without a state change.
                    handler.updateState(AccessPointMaintenanceHandler.State.IN_ERROR)
                    // Only a wait for the start also stops maintenance, silently. Other waits just
                    // end in error.
                    if (conditionalState == AccessPointMaintenanceHandler.State.WAITING_TO_START) {
                        handler.stop(silent = true)
                    }
                } else {
                    handler.scheduleTimeout(
                        repeatCount = repeatCount + 1,
                        conditionalState = conditionalState,
                        repeatStates = repeatStates,
                        proceedState = proceedState,
                        proceed = proceed
                    )
                }
            }
            handler.accessPoint.maintenanceStatus == proceedState -> {
                proceed()
            }
            else -> {
                // A status that is neither in repeatStates nor proceedState is an error at once,
                // with no retry.
                handler.updateState(AccessPointMaintenanceHandler.State.IN_ERROR)
            }
        }
    }
}
