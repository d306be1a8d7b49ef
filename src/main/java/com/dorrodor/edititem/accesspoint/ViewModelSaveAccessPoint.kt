/*
 * Save action: marks firstSave for new items, shows progress, then passes the item to the
 * components-and-details model with ViewModelSetAccessPointDone as callback.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelSaveAccessPoint(
	private val fragment: AccessPointEditItemFragment
) : (AccessPointEditItemViewModel) -> Unit  {

	override fun invoke(model: AccessPointEditItemViewModel) {
		if(model.isNew())
		{
			fragment.firstSave= true
		}
		fragment.showProgressDialog()

		model.componentsAndDetailsViewModel
			.setAccessPoint(
				model.item,
				ViewModelSetAccessPointDone(model,fragment)
			)
	}
}
