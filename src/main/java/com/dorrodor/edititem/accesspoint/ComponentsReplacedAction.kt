/*
 * On success, resets the edit checkers and notifies onComponentsReplaced, if set, with the
 * possibly null intervention id; on error, only the completion receives it.
 */
package com.dorrodor.edititem.accesspoint

internal class ComponentsReplacedAction(private val throwable: Throwable?, private val viewModel: AccessPointEditItemViewModel, private val interventionScId: String?, private val completion: (Throwable?) -> Unit) : () -> Unit {
	override fun invoke() {
		if (throwable == null) {
			viewModel.resetDidEditCheckers()
			viewModel.onComponentsReplaced?.invoke(interventionScId)
		} else {
			completion(throwable)
		}
	}
}
