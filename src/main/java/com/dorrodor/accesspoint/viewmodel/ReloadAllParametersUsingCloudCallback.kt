/*
 * Handles the checksum result of a cloud reload. A valid checksum ends the reload without error
 * and keeps the silent flag, and an invalid one repeats the cloud reload.
 */
package com.dorrodor.accesspoint.viewmodel

class ReloadAllParametersUsingCloudCallback(
    private val handler: AccessPointMaintenanceHandler,
    private val silent: Boolean
) : (Boolean) -> Unit {

    override fun invoke(checksumValid: Boolean) {
        if (checksumValid) {
            handler.onParametersReloaded(false, silent)
        } else {
            handler.reloadAllParametersUsingCloud(silent = silent)
        }
    }
}
