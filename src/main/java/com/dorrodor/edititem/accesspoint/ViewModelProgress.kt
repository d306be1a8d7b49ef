/*
 * Callback mapping true to showing the fragment's progress dialog and false to hiding it.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelProgress(
	private val fragment: AccessPointEditItemFragment
) : (Boolean) -> Unit {

	override fun invoke(show: Boolean) {
		if (show) {
			fragment.showProgressDialog()
		} else {
			fragment.hideProgressDialog()
		}
	}
}
