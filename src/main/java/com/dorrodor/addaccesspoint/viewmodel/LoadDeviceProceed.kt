/*
 * Picks the step after a device load: while clearingDevice is set, it clears the flag, so the next
 * call reaches addMe, and then fetches device info; otherwise it calls addMe.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class LoadDeviceProceed(val installViewModel: InstallViewModel) : () -> Unit {

    override fun invoke() {
        when (installViewModel.clearingDevice) {
            true -> {
                installViewModel.clearingDevice = false
                installViewModel.getDeviceInfo()
                return
            }
            false -> installViewModel.addMe()
        }
    }
}
