/*
 * Receives the access-id check result. It either reports the failure to the enduser listener or
 * lets the view model ask how to proceed.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class CheckEnduserInstallationStatusHandler(
    private val viewModel: InstallForEnduserViewModel,
    private val isInstallationAllowed: Boolean,
    private val proceed: () -> Unit
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(areAllAccessIdsOfMyDevice: Boolean, error: Throwable?) {
        // An error wins, and the flag is then ignored. With no listener set, nothing happens.
        if (error != null) {
            viewModel.enduserListener?.onFailureToCheckAccessIds(viewModel)
        } else {
            viewModel.askProceedType(
                isInstallationAllowed, areAllAccessIdsOfMyDevice, proceed
            )
        }
    }
}
