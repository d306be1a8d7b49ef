/*
 * Handles the step chosen once variable conditions are met: a step clears the variable check and
 * loads it, and null with push false clears the check and calls onForceAbort if set.
 */
package com.dorrodor.installer.wizard.viewModel

internal class VariablesConditionsMetHandler(
    private val push: Boolean,
    private val viewModel: AccessPointWizardViewModel
) : (Int?) -> Unit {
    override fun invoke(step: Int?) {
        if (step != null) {
            viewModel.needToCheckVariables = false
            viewModel.loadStep(step)
        } else if (!push) {
            viewModel.needToCheckVariables = false
            viewModel.onForceAbort?.invoke()
        }
    }
}
