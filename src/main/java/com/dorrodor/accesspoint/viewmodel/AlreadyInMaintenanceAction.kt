/*
 * Action that publishes the handler's reset state through updateState when invoked.
 */
package com.dorrodor.accesspoint.viewmodel

internal class AlreadyInMaintenanceAction(private val handler: AccessPointMaintenanceHandler) : () -> Unit {
    override fun invoke() = handler.updateState(handler.resetState())
}
