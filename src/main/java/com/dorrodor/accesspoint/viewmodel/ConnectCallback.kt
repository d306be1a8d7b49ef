/*
 * Handles the outcome of a connection attempt. A non-null pool item becomes the view model's
 * negotiator and clears the shared connecting flag, while null is treated as a disconnect. In both
 * cases the optional hook runs, and the status refresh comes last.
 */
package com.dorrodor.accesspoint.viewmodel

import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.utils.BluetoothUtils

internal class ConnectCallback(
    private val viewModel: AccessPointDetailsViewModel,
    private val onNegotiator: ((NegotiatorsPool.Item?) -> Unit)?
) : (NegotiatorsPool.Item?) -> Unit {
    override fun invoke(item: NegotiatorsPool.Item?) {
        if (item != null) {
            // The progress dialog appears only while a retry check from before the connection is
            // still pending.
            if (BluetoothUtils.actionExecutorCheckerForRetryAfterConnection != null) {
                viewModel.listener?.showProgressDialog()
            }
            // This is assigned before onNegotiator runs, so the view model already holds the item
            // when the hook sees it.
            viewModel.negotiator = item
            onNegotiator?.invoke(item)
            AccessPointDetailsViewModel.connecting = false
        } else {
            onNegotiator?.invoke(null)
            viewModel.onDisconnected()
        }
        viewModel.onStatusUpdated()
    }
}
