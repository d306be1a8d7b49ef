/*
 * Action that forwards to the handler's onStarted when invoked.
 */
package com.dorrodor.accesspoint.viewmodel

internal class MaintenanceStartedAction(private val handler: AccessPointMaintenanceHandler) : () -> Unit {
    override fun invoke() = handler.onStarted()
}
