/*
 * Action that forwards to the handler's onParametersSaved when invoked.
 */
package com.dorrodor.accesspoint.viewmodel

internal class ParametersSavedAction(private val handler: AccessPointMaintenanceHandler) : () -> Unit {
    override fun invoke() = handler.onParametersSaved()
}
