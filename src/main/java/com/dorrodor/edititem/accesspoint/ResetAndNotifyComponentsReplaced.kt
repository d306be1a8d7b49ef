/*
 * Resets the edit checkers, then notifies onComponentsReplaced, if set, with the non-null
 * intervention id.
 */
package com.dorrodor.edititem.accesspoint

internal class ResetAndNotifyComponentsReplaced(private val viewModel: AccessPointEditItemViewModel, private val interventionScId: String) : () -> Unit {
	override fun invoke() {
		viewModel.resetDidEditCheckers()
		viewModel.onComponentsReplaced?.invoke(interventionScId)
	}
}
