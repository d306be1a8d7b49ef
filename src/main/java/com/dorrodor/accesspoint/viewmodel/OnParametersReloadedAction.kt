/*
 * Ends a parameter reload. Unless silent, it either puts the handler in error or goes back, and it
 * flags the send-parameters report.
 */
package com.dorrodor.accesspoint.viewmodel

class OnParametersReloadedAction(
    private val silent: Boolean,
    private val withError: Boolean,
    private val handler: AccessPointMaintenanceHandler
) : () -> Unit {

    override fun invoke() {
        if (!silent) {
            if (withError) {
                handler.updateState(AccessPointMaintenanceHandler.State.IN_ERROR)
            } else {
                handler.back()
            }
            handler.updateSendParametersReport(true)
        }
        // The stored completion runs before it is cleared, so it fires once per reload, and the
        // retry counter starts again from zero.
        handler.reloadAllParametersCompletion?.invoke()
        handler.reloadAllParametersRetryCount = 0
        handler.reloadAllParametersCompletion = null
    }
}
