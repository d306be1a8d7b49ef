/*
 * Starts a full parameter reload. It reloads Bus2Easy and intercoms, resets the retry count and
 * stores the completion. It reads over BLE when the handler falls back to BLE and cloud is not
 * forced, and over the cloud otherwise.
 */
package com.dorrodor.accesspoint.viewmodel

class ReloadAllParametersAction(
    private val handler: AccessPointMaintenanceHandler,
    private val completion: () -> Unit,
    private val forceCloud: Boolean
) : () -> Unit {

    override fun invoke() {
        handler.reloadBus2EasyAndIntercoms()
        handler.reloadAllParametersRetryCount = 0
        handler.reloadAllParametersCompletion = completion
        if (handler.fallbackToBLE() && !forceCloud) {
            handler.reloadAllParametersUsingBLE()
        } else {
            handler.reloadAllParametersUsingCloud(forceCloud)
        }
    }
}
