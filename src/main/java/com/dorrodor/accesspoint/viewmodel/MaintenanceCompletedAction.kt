/*
 * Action that forwards a completed maintenance to the handler's onStopped.
 */
package com.dorrodor.accesspoint.viewmodel

internal class MaintenanceCompletedAction(private val handler: AccessPointMaintenanceHandler) : () -> Unit {
    override fun invoke() = handler.onStopped()
}
