/*
 * Refreshes the components view model with the current item, then reports the stored error through
 * ReportErrorAction.
 */
package com.dorrodor.edititem.accesspoint

internal class SetAccessPointThenReportError(private val viewModel: AccessPointEditItemViewModel, private val completion: (Throwable?) -> Unit, private val throwable: Throwable) : () -> Unit {
	override fun invoke() = viewModel.componentsAndDetailsViewModel.setAccessPoint(viewModel.item, ReportErrorAction(completion, throwable))
}
