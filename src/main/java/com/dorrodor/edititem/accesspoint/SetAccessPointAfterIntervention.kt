/*
 * Receives an intervention id, hands the current item to the components view model, then runs
 * ComponentsReplacedAction with that id and the stored error.
 */
package com.dorrodor.edititem.accesspoint

internal class SetAccessPointAfterIntervention(private val viewModel: AccessPointEditItemViewModel, private val throwable: Throwable?, private val completion: (Throwable?) -> Unit) : (String?) -> Unit {
	override fun invoke(interventionScId: String?) = viewModel.componentsAndDetailsViewModel.setAccessPoint(viewModel.item, ComponentsReplacedAction(throwable, viewModel, interventionScId, completion))
}
