/*
 * Decides stop or start from cloudLiveHandler.advanced and records on the fragment whether start
 * was pressed. It then builds a chain of access point checks and passes MonitoringCheckCallback,
 * carrying the stop flag, to check. The Boolean that check returns is returned unchanged.
 */
package com.dorrodor.installer.commands.view

import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.CloudLiveHandler
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelCommon

internal class ProceedMonitoring(
    private val cloudLiveHandler: CloudLiveHandler,
    private val fragment: AccessPointCommandsFragment,
    private val viewModelMonitor: AccessPointMonitorViewModelCommon<*>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val stop = cloudLiveHandler.advanced
        // For example, advanced true gives stop true and isStartedPressed false.
        fragment.isStartedPressed = !stop

        return AccessPointActionExecutorChecker(
            fragment.viewModel.accessPoint,
            fragment.actionExecutorCheckerListener
        )
            .setCheckIsEnterpriseNotAdminInWhitelist()
            .setCheckUuidm()
            .setCheckReachable()
            .setCheckBoardReplacementNeeded()
            .setCheckDeviceIsMissing()
            .check(
                fragment.viewModel,
                MonitoringCheckCallback(cloudLiveHandler, fragment, stop, viewModelMonitor)
            )
    }
}
