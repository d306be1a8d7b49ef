/*
 * Callback for the access point checks: it flips the cloud live handler and refreshes the options
 * menu. It then either stops monitoring by returning the pager to its first page and stopping the
 * monitor view model, or starts the access point status listener.
 */
package com.dorrodor.installer.commands.view

import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.CloudLiveHandler
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon

internal class MonitoringCheckCallback(
    private val cloudLiveHandler: CloudLiveHandler,
    private val fragment: AccessPointCommandsFragment,
    private val stop: Boolean,
    private val viewModelMonitor: AccessPointMonitorViewModelCommon<*>
) : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(checker: AccessPointActionExecutorChecker) {
        cloudLiveHandler.switch()
        fragment.activity?.invalidateOptionsMenu()
        if (stop) {
            fragment.binding?.viewPager?.currentItem = 0
            viewModelMonitor.onStop()
            // Runs after the monitor view model has been stopped.
            fragment.viewModel.notifyChange()
        } else {
            fragment.setupListenerAccessPointStatusSynchronizer()
        }
    }
}
