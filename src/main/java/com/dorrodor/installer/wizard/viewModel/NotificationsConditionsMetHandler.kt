/*
 * Handles the step chosen once notification conditions are met: a step clears the notification
 * check and loads it, and null calls onNotPush only when push is false.
 */
package com.dorrodor.installer.wizard.viewModel

internal class NotificationsConditionsMetHandler(
    private val push: Boolean,
    private val onNotPush: () -> Unit,
    private val viewModel: AccessPointWizardViewModel
) : (Int?) -> Unit {
    override fun invoke(step: Int?) {
        if (step != null) {
            viewModel.needToCheckNotifications = false
            viewModel.loadStep(step)
        } else if (!push) {
            onNotPush()
        }
    }
}
