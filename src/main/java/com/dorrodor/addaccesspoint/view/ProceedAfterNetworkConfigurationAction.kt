/*
 * Runs after network configuration: hides the fragment's progress dialog, then shows its
 * ACCESS_POINTS step.
 */
package com.dorrodor.addaccesspoint.view

internal class ProceedAfterNetworkConfigurationAction(
    private val fragment: InstallForEnduserFragment,
) : (() -> Unit) {
    override fun invoke() {
            fragment.hideProgressDialog()
            fragment.showStep(InstallForEnduserFragment.Step.ACCESS_POINTS)
    }
}
