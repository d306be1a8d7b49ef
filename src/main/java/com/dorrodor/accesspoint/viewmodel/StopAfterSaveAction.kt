/*
 * Runs after a save and calls handler.stop(false) only when thenStop is set. Otherwise it does
 * nothing.
 */
package com.dorrodor.accesspoint.viewmodel

class StopAfterSaveAction(
    private val thenStop: Boolean,
    private val handler: AccessPointMaintenanceHandler
) : () -> Unit {

    override fun invoke() {
        if (thenStop) {
            handler.stop(false)
        }
    }
}
