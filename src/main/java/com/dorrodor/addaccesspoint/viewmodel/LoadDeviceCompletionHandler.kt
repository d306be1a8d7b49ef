/*
 * Completion callback: when clearingDevice is set, it clears the flag and calls getDeviceInfo;
 * otherwise it calls addMe on the view model.
 */
package com.dorrodor.addaccesspoint.viewmodel

class LoadDeviceCompletionHandler(private val installViewModel: InstallForEnduserViewModel) : () -> Unit {
    override fun invoke() {
        if (installViewModel.clearingDevice) {
            installViewModel.clearingDevice = false
            installViewModel.getDeviceInfo()
        } else {
            installViewModel.addMe()
        }
    }
}
