/*
 * Callback that signals a change on the components-and-details model, then hides the fragment's
 * progress dialog.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelSetAccessPointDone(
	private val model: AccessPointEditItemViewModel,
	private val fragment: AccessPointEditItemFragment
) : (() -> Unit)  {

	override fun invoke() {
		model.componentsAndDetailsViewModel.notifyChange()
		fragment.hideProgressDialog()
	}
}
