/*
 * Wraps handler.executeOnParametersSaved as a no-argument action, so it can be passed as a
 * callback.
 */
package com.dorrodor.accesspoint.viewmodel

class ExecuteOnParametersSavedAction(
    private val handler: AccessPointMaintenanceHandler
) : () -> Unit {

    override fun invoke() {
        handler.executeOnParametersSaved()
    }
}
