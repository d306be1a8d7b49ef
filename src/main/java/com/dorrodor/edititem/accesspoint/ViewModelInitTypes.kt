/*
 * Callback delegating to the fragment to set up its types spinner.
 */
package com.dorrodor.edititem.accesspoint

class ViewModelInitTypes(
	private val fragment: AccessPointEditItemFragment
) : () -> Unit {

	override fun invoke() {
		fragment.initTypesSpinner()
	}
}
