/*
 * Action that delegates to the handler's executeOnStarted when invoked.
 */
package com.dorrodor.accesspoint.viewmodel

internal class ExecuteOnStartedAction(private val handler: AccessPointMaintenanceHandler) : () -> Unit {
    override fun invoke() = handler.executeOnStarted()
}
