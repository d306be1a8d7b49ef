/*
 * Runs a wizard button's action for the target step it is given. It checks saveAndStop, then stop,
 * then sendCommands, and only the first match acts. The two stop cases store the step in
 * stepAfterStop instead of loading it. A command button runs its command codes at once and then
 * loads the step.
 */
package com.dorrodor.installer.wizard.viewModel

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO

internal class ButtonClickHandler(
    private val button: AccessPointWizardDTO.Step.Button,
    private val viewModel: AccessPointWizardViewModel
) : (Int?) -> Unit {
    override fun invoke(step: Int?) {
        when {
            button.saveAndStop == true -> {
                viewModel.maintenanceHandler.save(true)
                viewModel.stepAfterStop = step
            }
            button.stop == true -> {
                viewModel.maintenanceHandler.stop()
                viewModel.stepAfterStop = step
            }
            !button.sendCommands.isNullOrEmpty() -> {
                viewModel.maintenanceHandler.executeNow(
                    button.sendCommands!!.map { it.code },
                    true
                )
                // A null step loads nothing.
                step?.let { viewModel.loadStep(step) }
            }
            else -> step?.let { viewModel.loadStep(step) }
        }
    }
}
