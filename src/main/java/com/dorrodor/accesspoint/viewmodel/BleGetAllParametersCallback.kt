/*
 * Takes the parameters and commands read over BLE, stores them on the handler and registers the
 * commands. It then checks all checksums: a mismatch repeats the full BLE reload, and a match
 * finishes the reload with no error.
 */
package com.dorrodor.accesspoint.viewmodel

import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointParameter

class BleGetAllParametersCallback(
    private val handler: AccessPointMaintenanceHandler
) : (MutableList<AccessPointParameter>, MutableList<AccessPointCommand>) -> Unit {

    override fun invoke(parameters: MutableList<AccessPointParameter>, commands: MutableList<AccessPointCommand>) {
        handler.parameters = parameters
        handler.registerCommands(commands, forParameters = false)
        // A false result means some checksum did not match, so the whole BLE read runs again.
        handler.checkAllChecksum { result ->
            if (!result) {
                handler.reloadAllParametersUsingBLE()
            } else {
                handler.onParametersReloaded(false)
            }
        }
    }
}
